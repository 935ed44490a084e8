/*
 * Applies the poison element of an area spell to one cell. Living entities in a 1-block cube
 * around the cell are considered, except spell entities and those that IsSameTeamProcedure pairs
 * with the owner. Each one rolls against the tier's chance, and the server gives a hit the vanilla
 * poison effect. Any element other than "Poison" is ignored.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;

import net.vallatec.magitech.entity.MagicastEntity;
import net.vallatec.magitech.entity.MagislashEntity;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MagicastAOEElementTickPoisonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity owningEntity, double dx, double dy, double dz, String element, String tiering) {
		if (owningEntity == null || element == null || tiering == null)
			return;
		double inflictionChance = 0;
		double duration = 0;
		double level = 0;
		if (element.equals("Poison")) {
			if (tiering.equals("Lesser")) {
				inflictionChance = 0.01;
				// level is the amplifier, so Lesser gives Poison II for 100 ticks. Fast and
				// Greater both give Poison V, for 75 and 200 ticks.
				level = 1;
				duration = 100;
			} else if (tiering.equals("Fast")) {
				inflictionChance = 0.05;
				level = 4;
				duration = 75;
			} else if (tiering.equals("Average")) {
				inflictionChance = 0.0125;
				level = 2;
				duration = 100;
			} else if (tiering.equals("Greater")) {
				inflictionChance = 0.05;
				level = 4;
				duration = 200;
			}
			{
				Vec3 _center = new Vec3(x + dx, y + dy, z + dz);
				// The caller runs this per cell, so an entity overlapping several cells' cubes is
				// rolled once per cube.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof LivingEntity && !(IsSameTeamProcedure.execute(world, entityiterator, owningEntity)) && !(entityiterator instanceof MagicastEntity) && !(entityiterator instanceof MagislashEntity)) {
						if (Math.random() <= inflictionChance) {
							// This uses the three-argument constructor, so the poison keeps its
							// default visible particles, unlike the hidden MT Overload and
							// regeneration effects.
							if (!world.isClientSide() && entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MobEffects.POISON, (int) duration, (int) level));
						}
					}
				}
			}
		}
	}
}
