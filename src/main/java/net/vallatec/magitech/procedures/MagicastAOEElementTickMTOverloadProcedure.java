/*
 * Applies the MT Overload element of an area spell to one cell by giving a hidden custom effect to
 * living entities in a 1-block cube around the cell. Each candidate rolls against the tier's
 * chance, and hits are applied only on the server. Unlike the damaging elements, this targets the
 * entities that IsSameTeamProcedure pairs with the owner. The tier sets the chance, the amplifier
 * and the length in ticks, and any element other than "MT Overload" does nothing.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;

import net.vallatec.magitech.entity.MagicastEntity;
import net.vallatec.magitech.entity.MagislashEntity;
import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MagicastAOEElementTickMTOverloadProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity owningEntity, double dx, double dy, double dz, String element, String tiering) {
		if (owningEntity == null || element == null || tiering == null)
			return;
		double inflictionChance = 0;
		double duration = 0;
		double potionLevel = 0;
		if (element.equals("MT Overload")) {
			if (tiering.equals("Lesser")) {
				inflictionChance = 0.01;
				potionLevel = 0;
				duration = 100;
			} else if (tiering.equals("Fast")) {
				inflictionChance = 0.05;
				potionLevel = 3;
				duration = 50;
			} else if (tiering.equals("Average")) {
				inflictionChance = 0.0125;
				potionLevel = 2;
				duration = 100;
			} else if (tiering.equals("Greater")) {
				inflictionChance = 0.05;
				potionLevel = 3;
				duration = 200;
			}
			{
				Vec3 _center = new Vec3(x + dx, y + dy, z + dz);
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// This requires IsSameTeamProcedure to return true, so the effect lands on the
					// owner's side rather than on opponents. Spell entities are still excluded.
					if (entityiterator instanceof LivingEntity && IsSameTeamProcedure.execute(world, entityiterator, owningEntity) && !(entityiterator instanceof MagicastEntity) && !(entityiterator instanceof MagislashEntity)) {
						if (Math.random() <= inflictionChance) {
							// Both false flags make the effect neither ambient nor visible.
							if (!world.isClientSide() && entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MagitechModMobEffects.MT_OVERLOAD.get(), (int) duration, (int) potionLevel, false, false));
						}
					}
				}
			}
		}
	}
}
