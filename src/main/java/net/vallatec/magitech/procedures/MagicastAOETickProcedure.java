/*
 * Drives an area spell entity each tick. It acts only when the entity's casting data is "AOE", and
 * it reads the tier, the element and the owner's UUID. On the server, the tier sets a radius and a
 * lifespan, and every grid offset inside that sphere is passed to MagicastAOEElementTickProcedure.
 * Offsets near the rim also get a chance of a particle. On both sides, particles are then spawned
 * at the entity's centre.
 */
package net.vallatec.magitech.procedures;

import java.util.UUID;
import java.util.function.BiFunction;

import net.vallatec.magitech.entity.MagicastEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class MagicastAOETickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity ownerEntity = null;
		String tiering = "";
		String element = "";
		double dx = 0;
		double dy = 0;
		double dz = 0;
		double dist = 0;
		double radius = 0;
		// A non-MagicastEntity reads as an empty string here, which fails the "AOE" test, so
		// nothing runs.
		if ((entity instanceof MagicastEntity _datEntGetS ? _datEntGetS.getEntityData().get(MagicastEntity.DATA_casting) : "").equals("AOE")) {
			tiering = entity instanceof MagicastEntity _datEntGetS ? _datEntGetS.getEntityData().get(MagicastEntity.DATA_tiering) : "";
			element = entity instanceof MagicastEntity _datEntGetS ? _datEntGetS.getEntityData().get(MagicastEntity.DATA_element) : "";
			// The owner can only be found on a ServerLevel. On the client, or when UUID.fromString
			// rejects the stored string, ownerEntity is null, and the dispatcher then returns at
			// once for every cell.
			ownerEntity = new BiFunction<LevelAccessor, String, Entity>() {
				@Override
				public Entity apply(LevelAccessor levelAccessor, String uuid) {
					if (levelAccessor instanceof ServerLevel _serverLevel) {
						try {
							return _serverLevel.getEntity(UUID.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					} else {
						return null;
					}
				}
			}.apply(world, entity instanceof MagicastEntity _datEntGetS ? _datEntGetS.getEntityData().get(MagicastEntity.DATA_ownerUuid) : "");
			if (!world.isClientSide()) {
				// Radius and lifespan are rewritten on every server tick: 4/200 for Lesser, 6/100
				// for Fast, 8/200 for Average and 16/400 for Greater. An unmatched tier leaves the
				// radius at 0, so the loops run zero times.
				if (tiering.equals("Lesser")) {
					radius = 4;
					if (entity instanceof MagicastEntity _datEntSetI)
						_datEntSetI.getEntityData().set(MagicastEntity.DATA_lifespan, 200);
				} else if (tiering.equals("Fast")) {
					radius = 6;
					if (entity instanceof MagicastEntity _datEntSetI)
						_datEntSetI.getEntityData().set(MagicastEntity.DATA_lifespan, 100);
				} else if (tiering.equals("Average")) {
					radius = 8;
					if (entity instanceof MagicastEntity _datEntSetI)
						_datEntSetI.getEntityData().set(MagicastEntity.DATA_lifespan, 200);
				} else if (tiering.equals("Greater")) {
					radius = 16;
					if (entity instanceof MagicastEntity _datEntSetI)
						_datEntSetI.getEntityData().set(MagicastEntity.DATA_lifespan, 400);
				}
				dx = -radius;
				// Each axis steps from -radius to radius - 1, which is 2*radius values. Lesser
				// therefore scans 8×8×8 = 512 offsets and Greater 32×32×32 = 32768, with every
				// in-sphere offset calling the dispatcher.
				for (int index0 = 0; index0 < (int) radius * 2; index0++) {
					dy = -radius;
					for (int index1 = 0; index1 < (int) radius * 2; index1++) {
						dz = -radius;
						for (int index2 = 0; index2 < (int) radius * 2; index2++) {
							// This reduces to the length of (dx, dy, dz), the offset's distance
							// from the spell centre.
							dist = Math.sqrt(Math.pow(x - (x + dx), 2) + Math.pow(y - (y + dy), 2) + Math.pow(z - (z + dz), 2));
							if (dist <= radius) {
								MagicastAOEElementTickProcedure.execute(world, x, y, z, ownerEntity, dx, dy, dz, element, tiering);
								// Only offsets in the outer one-block shell, from radius - 1 to
								// radius, get a 5% chance of a particle each tick. This outlines
								// the sphere.
								if (dist >= radius - 1) {
									if (Math.random() <= 0.05) {
										SpawnMagicastAOEParticleProcedure.execute(world, x + dx, y + dy, z + dz, 1, 0.33, 0.33, 0.33, element);
									}
								}
							}
							dz += 1;
						}
						dy += 1;
					}
					dx += 1;
				}
			}
			// This call sits outside the server check and so runs on both sides. It places
			// particles at half the entity's height, spread by a quarter of its width.
			SpawnMagicastAOEParticleProcedure.execute(world, x, y + entity.getBbHeight() / 2F, z, 1, entity.getBbWidth() / 4F, 1, entity.getBbWidth() / 4F, element);
		}
	}
}
