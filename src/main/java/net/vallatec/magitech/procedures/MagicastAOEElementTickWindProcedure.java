/*
 * Applies the wind element of an area spell to one cell by pushing entities in a random direction.
 * Once per call, a random unit vector is drawn and scaled by the tier's power. Every living,
 * non-spell entity in a 1-block cube around the cell that IsSameTeamProcedure does not pair with
 * the owner rolls for a hit. A hit passes the scaled vector to PutVelocityProcedure on the server.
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

public class MagicastAOEElementTickWindProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity owningEntity, double dx, double dy, double dz, String element, String tiering) {
		if (owningEntity == null || element == null || tiering == null)
			return;
		double inflictionChance = 0;
		double power = 0;
		double px = 0;
		double py = 0;
		double pz = 0;
		if (element.equals("Wind")) {
			if (tiering.equals("Lesser")) {
				inflictionChance = 0.005;
				// Power is the length of the applied vector: 0.5 for Lesser, 1.5 for Fast and
				// Average, and 2.5 for Greater.
				power = 0.5;
			} else if (tiering.equals("Fast")) {
				inflictionChance = 0.01;
				power = 1.5;
			} else if (tiering.equals("Average")) {
				inflictionChance = 0.00625;
				power = 1.5;
			} else if (tiering.equals("Greater")) {
				inflictionChance = 0.01;
				power = 2.5;
			}
			// Each component comes from a newly created RandomSource in the range -1 to 1. The
			// vector is drawn even when the tier is unmatched.
			px = Mth.nextDouble(RandomSource.create(), -1, 1);
			py = Mth.nextDouble(RandomSource.create(), -1, 1);
			pz = Mth.nextDouble(RandomSource.create(), -1, 1);
			{
				// After normalising, all entities pushed from this cell during this call share one
				// direction of length 1. Greater therefore gives a push of length 2.5.
				final Vec3 _vec = new Vec3(px, py, pz).normalize();
				Vec3 _center = new Vec3(x + dx, y + dy, z + dz);
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof LivingEntity && !(IsSameTeamProcedure.execute(world, entityiterator, owningEntity)) && !(entityiterator instanceof MagicastEntity) && !(entityiterator instanceof MagislashEntity)) {
						if (Math.random() <= inflictionChance) {
							if (!world.isClientSide()) {
								// The pushed components are the direction multiplied by power,
								// passed to PutVelocityProcedure with its flag set to true.
								PutVelocityProcedure.execute(entityiterator, true, _vec.x * power, _vec.y * power, _vec.z * power);
							}
						}
					}
				}
			}
		}
	}
}
