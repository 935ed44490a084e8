/*
 * Applies the MT Shock element of an area spell to one cell. Living, non-spell entities in a
 * 1-block cube around the cell that IsSameTeamProcedure does not pair with the owner each roll
 * against the tier's chance. On the server, a hit hands the entity to MTShockProcedure along with
 * the tier's damage and spread. Element strings other than "MT Shock" leave everything untouched.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;

import net.vallatec.magitech.entity.MagicastEntity;
import net.vallatec.magitech.entity.MagislashEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MagicastAOEElementTickMTShockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity owningEntity, double dx, double dy, double dz, String element, String tiering) {
		if (owningEntity == null || element == null || tiering == null)
			return;
		double inflictionChance = 0;
		double damageAmount = 0;
		double spreadSize = 0;
		if (element.equals("MT Shock")) {
			if (tiering.equals("Lesser")) {
				inflictionChance = 0.01;
				// Damage doubles at each step from Lesser to Greater (2, 4, 8, 16). spreadSize
				// stays 0 for the two lowest tiers, rises to 1 and then 3, and is passed unchanged
				// to MTShockProcedure.
				damageAmount = 2;
				spreadSize = 0;
			} else if (tiering.equals("Fast")) {
				inflictionChance = 0.05;
				damageAmount = 4;
				spreadSize = 0;
			} else if (tiering.equals("Average")) {
				inflictionChance = 0.0125;
				damageAmount = 8;
				spreadSize = 1;
			} else if (tiering.equals("Greater")) {
				inflictionChance = 0.05;
				damageAmount = 16;
				spreadSize = 3;
			}
			{
				Vec3 _center = new Vec3(x + dx, y + dy, z + dz);
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// These are the same team and spell-entity filters as the other elements,
					// written here as two nested checks.
					if (entityiterator instanceof LivingEntity && !(IsSameTeamProcedure.execute(world, entityiterator, owningEntity))) {
						if (!(entityiterator instanceof MagicastEntity) && !(entityiterator instanceof MagislashEntity)) {
							if (Math.random() <= inflictionChance) {
								if (!world.isClientSide()) {
									// The hit entity's own position is passed for both coordinate
									// triples. The owner is passed as its UUID string, not as the
									// Entity.
									MTShockProcedure.execute(world, entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), entityiterator, false, damageAmount, entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), spreadSize, owningEntity.getStringUUID());
								}
							}
						}
					}
				}
			}
		}
	}
}
