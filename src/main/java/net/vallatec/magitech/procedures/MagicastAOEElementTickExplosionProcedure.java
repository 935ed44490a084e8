/*
 * For the "Explosion" element, this rolls once per call for each LivingEntity in a 1-block cube
 * centred on (x + dx, y + dy, z + dz). The roll skips any entity that IsSameTeamProcedure matches
 * with the owner. On success it calls SummonMagicasterExplosionProcedure near that entity, with
 * owningEntity as owner and a radius set by the tier.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;

import net.vallatec.magitech.entity.MagicastEntity;
import net.vallatec.magitech.entity.MagislashEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MagicastAOEElementTickExplosionProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity owningEntity, double dx, double dy, double dz, String element, String tiering) {
		if (owningEntity == null || element == null || tiering == null)
			return;
		double inflictionChance = 0;
		double radius = 0;
		// A tier that matches none of the four names leaves chance and radius at 0.
		if (element.equals("Explosion")) {
			if (tiering.equals("Lesser")) {
				inflictionChance = 0.005;
				radius = 1;
			} else if (tiering.equals("Fast")) {
				inflictionChance = 0.01;
				radius = 2;
			} else if (tiering.equals("Average")) {
				inflictionChance = 0.00625;
				radius = 3;
			} else if (tiering.equals("Greater")) {
				inflictionChance = 0.01;
				radius = 4;
			}

			{
				Vec3 _center = new Vec3((x + dx), (y + dy), (z + dz));
				// Same 1 x 1 x 1 search box and distance ordering as the Anti-Magi variant.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof LivingEntity && !IsSameTeamProcedure.execute(world, entityiterator, owningEntity) && !(entityiterator instanceof MagicastEntity)
							&& !(entityiterator instanceof MagislashEntity)) {
						// The Average tier has a chance of 0.00625, about one success per 160
						// calls for each entity, and radius 3.
						if (Math.random() <= inflictionChance) {
							if (!world.m_5776_()) {
								// Each axis of the blast point takes its own Mth.m_216271_ draw
								// with bounds -4 and 4 from a new RandomSource.m_216327_(), so the
								// point varies around the entity's position rather than sitting on
								// it.
								SummonMagicasterExplosionProcedure.execute(world, entityiterator.m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -4, 4), entityiterator.m_20186_() + Mth.m_216271_(RandomSource.m_216327_(), -4, 4),
										entityiterator.m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -4, 4), owningEntity, false, radius);
							}
						}
					}
				}
			}
		}
	}
}
