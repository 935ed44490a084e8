/*
 * For the "Anti-Magi" element, this rolls once per call for each LivingEntity in a 1-block cube
 * centred on (x + dx, y + dy, z + dz). The roll skips any entity that IsSameTeamProcedure matches
 * with the owner. On success it applies ANTI_MAGI with a level and duration set by the tier. That
 * effect is what blocks manatricity regeneration in MTTickProcedureProcedure.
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

public class MagicastAOEElementTickAntiMagiProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity owningEntity, double dx, double dy, double dz, String element, String tiering) {
		if (owningEntity == null || element == null || tiering == null)
			return;
		double inflictionChance = 0;
		double duration = 0;
		double potionLevel = 0;
		// A tier that matches none of the four names leaves chance, level and duration at 0.
		if (element.equals("Anti-Magi")) {
			if (tiering.equals("Lesser")) {
				inflictionChance = 0.01;
				potionLevel = 0;
				duration = 50;
			} else if (tiering.equals("Fast")) {
				inflictionChance = 0.05;
				potionLevel = 2;
				duration = 25;
			} else if (tiering.equals("Average")) {
				inflictionChance = 0.0125;
				potionLevel = 1;
				duration = 50;
			} else if (tiering.equals("Greater")) {
				inflictionChance = 0.05;
				potionLevel = 4;
				duration = 100;
			}

			{
				Vec3 _center = new Vec3((x + dx), (y + dy), (z + dz));
				// A single-point AABB inflated by 0.5 on every side is a 1 x 1 x 1 box. The list
				// is sorted ascending by m_20238_(_center), but every match is still handled.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// Skips entities IsSameTeamProcedure matches with the owner, and also Magicast
					// and Magislash entities.
					if (entityiterator instanceof LivingEntity && !IsSameTeamProcedure.execute(world, entityiterator, owningEntity) && !(entityiterator instanceof MagicastEntity)
							&& !(entityiterator instanceof MagislashEntity)) {
						// The roll is made per entity per call: Greater succeeds 5% of the time
						// with level 4 for 100 ticks, and Lesser 1% with level 0 for 50 ticks.
						if (Math.random() <= inflictionChance) {
							if (!world.m_5776_() && entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
								_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), (int) duration, (int) potionLevel, false, false));
							}
						}
					}
				}
			}
		}
	}
}
