/*
 * Applies the frost element of an area spell to one cell. When element is "Flame" is not matched
 * but "Frost" is, living entities in a 1-block cube around the cell each get a random roll,
 * skipping spell entities and the owner's team as judged by IsSameTeamProcedure. On the server a
 * hit deals freeze damage credited to the owner and tops up the target's frozen ticks. The tier
 * fixes the chance, the damage and the freeze length, and other element strings are ignored.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;

import net.vallatec.magitech.entity.MagicastEntity;
import net.vallatec.magitech.entity.MagislashEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MagicastAOEElementTickFrostProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity owningEntity, double dx, double dy, double dz, String element, String tiering) {
		if (owningEntity == null || element == null || tiering == null)
			return;
		double inflictionChance = 0;
		double duration = 0;
		double damage = 0;
		if (element.equals("Frost")) {
			if (tiering.equals("Lesser")) {
				inflictionChance = 0.005;
				// This duration counts freeze ticks, not seconds, and runs from 100 ticks for
				// Lesser to 200 for Greater. Fast and Average both give 150 ticks but deal 1 and 2
				// damage.
				duration = 100;
				damage = 0.5;
			} else if (tiering.equals("Fast")) {
				inflictionChance = 0.025;
				duration = 150;
				damage = 1;
			} else if (tiering.equals("Average")) {
				inflictionChance = 0.00625;
				duration = 150;
				damage = 2;
			} else if (tiering.equals("Greater")) {
				inflictionChance = 0.025;
				duration = 200;
				damage = 3;
			}
			{
				Vec3 _center = new Vec3(x + dx, y + dy, z + dz);
				// An entity that overlaps the cubes of several neighbouring cells is rolled once
				// per cube, because the caller runs this for every cell.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof LivingEntity && !(IsSameTeamProcedure.execute(world, entityiterator, owningEntity)) && !(entityiterator instanceof MagicastEntity) && !(entityiterator instanceof MagislashEntity)) {
						if (Math.random() <= inflictionChance) {
							if (!world.isClientSide()) {
								entityiterator.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.FREEZE), owningEntity), (float) damage);
								// This only ever raises the freeze counter. A target already
								// frozen for 180 ticks that is hit by Fast (150) keeps its 180.
								if (entityiterator.getTicksFrozen() < duration)
									entityiterator.setTicksFrozen((int) (duration));
							}
						}
					}
				}
			}
		}
	}
}
