/*
 * Applies the flame element of an area spell to one cell of its grid. When element is "Flame",
 * every living entity touching a small cube around the cell gets its own random roll, except spell
 * entities and entities that IsSameTeamProcedure pairs with the owner. On a hit, the server deals
 * fire damage credited to the owner and sets the entity alight. The tier picks the chance, the
 * damage and the burn length, and any other element string does nothing.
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

public class MagicastAOEElementTickFlameProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity owningEntity, double dx, double dy, double dz, String element, String tiering) {
		if (owningEntity == null || element == null || tiering == null)
			return;
		double inflictionChance = 0;
		double duration = 0;
		double damage = 0;
		if (element.equals("Flame")) {
			if (tiering.equals("Lesser")) {
				// Lesser: 0.5 damage on a 0.5% roll. The duration of 2.5 is cast to int when
				// applied, so the target burns for 2 seconds, and Fast burns for 1. An unmatched
				// tier leaves all three values at 0.
				inflictionChance = 0.005;
				duration = 2.5;
				damage = 0.5;
			} else if (tiering.equals("Fast")) {
				inflictionChance = 0.025;
				duration = 1.25;
				damage = 1;
			} else if (tiering.equals("Average")) {
				inflictionChance = 0.00625;
				duration = 2.5;
				damage = 2;
			} else if (tiering.equals("Greater")) {
				inflictionChance = 0.025;
				duration = 5;
				damage = 3;
			}
			{
				// The box is a 1-block cube centred on the offset point. The caller invokes this
				// once per cell, so an entity overlapping several cells' cubes is rolled once for
				// each of them.
				Vec3 _center = new Vec3(x + dx, y + dy, z + dz);
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof LivingEntity && !(IsSameTeamProcedure.execute(world, entityiterator, owningEntity)) && !(entityiterator instanceof MagicastEntity) && !(entityiterator instanceof MagislashEntity)) {
						// Each qualifying entity rolls independently, so sorting by distance only
						// changes the order of the rolls, not their outcome.
						if (Math.random() <= inflictionChance) {
							if (!world.isClientSide()) {
								entityiterator.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.ON_FIRE), owningEntity), (float) damage);
								entityiterator.setSecondsOnFire((int) duration);
							}
						}
					}
				}
			}
		}
	}
}
