/*
 * Applies the regeneration element of an area spell to one cell. When element is "Regeneration",
 * each living, non-spell entity in a 1-block cube around the cell rolls against the tier's chance.
 * On the server a hit receives a hidden custom effect. Because there is no owner or team check,
 * the effect can reach any living entity in range, including opponents.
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

public class MagicastAOEElementTickRegenerationProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, double dx, double dy, double dz, String element, String tiering) {
		if (element == null || tiering == null)
			return;
		double inflictionChance = 0;
		double duration = 0;
		double level = 0;
		if (element.equals("Regeneration")) {
			if (tiering.equals("Lesser")) {
				inflictionChance = 0.005;
				level = 0;
				// Fast gives amplifier 2 for only 20 ticks, and Greater gives the same amplifier
				// for 100 ticks at the same 1% chance. An unmatched tier leaves the chance at 0.
				duration = 60;
			} else if (tiering.equals("Fast")) {
				inflictionChance = 0.01;
				level = 2;
				duration = 20;
			} else if (tiering.equals("Average")) {
				inflictionChance = 0.00625;
				level = 1;
				duration = 60;
			} else if (tiering.equals("Greater")) {
				inflictionChance = 0.01;
				level = 2;
				duration = 100;
			}
			{
				Vec3 _center = new Vec3(x + dx, y + dy, z + dz);
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// There is no team filter here, so friend and foe alike qualify, and only
					// spell entities are excluded.
					if (entityiterator instanceof LivingEntity && !(entityiterator instanceof MagicastEntity) && !(entityiterator instanceof MagislashEntity)) {
						if (Math.random() <= inflictionChance) {
							// Both false flags keep the effect neither ambient nor visible.
							if (!world.isClientSide() && entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MagitechModMobEffects.MAGICAST_REGENERATION.get(), (int) duration, (int) level, false, false));
						}
					}
				}
			}
		}
	}
}
