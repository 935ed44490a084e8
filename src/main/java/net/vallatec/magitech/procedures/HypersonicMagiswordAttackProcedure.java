/*
 * Runs the magisword's ranged follow-up when a target is struck: it checks that the attacker holds
 * the hypersonic magisword and passes the usage check, then plays a sonic boom and spawns a shot
 * handler at the attacker's eye position on the server. It then finds the handler nearest that eye
 * position and writes a destination 128 blocks along the attacker's look direction, plus the
 * attacker's UUID, into its persistent data. HypersonicShotHandlerOnEntityTickUpdateProcedure
 * reads those keys each tick to move the shot and attribute its damage. The damage argument is not
 * read here.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;

import net.vallatec.magitech.entity.HypersonicShotHandlerEntity;
import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class HypersonicMagiswordAttackProcedure {
	/**
	 * entity is the target that was hit and sourceentity the attacker; when the attacker is not a
	 * LivingEntity its held item counts as empty, so nothing happens.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity, boolean extraCondition, double damage) {
		// Ensure valid entities are provided
		if (entity == null || sourceentity == null)
			return;

		{
			// Get the item in the main hand of the source entity
			ItemStack mainHandItem = (sourceentity instanceof LivingEntity _livEnt) ? _livEnt.getMainHandItem() : ItemStack.EMPTY;

			// Check if the held item is the hyper magisword
			if (mainHandItem.getItem() == MagitechModItems.HYPERSONIC_MAGISWORD.get()) {
				// Check if a certain condition is met for using the sword's attack effect
				if (!UseMTProcedure.execute(sourceentity, extraCondition, 32)) {
					// The usage check is called on both client and server before the side test,
					// and a false result ends the attack before any sound, spawn or data write.
					return;
				}
				// Prevent execution on the client side
				if (world.isClientSide()) {
					// From here on, every step runs on the server only.
					return;
				}

				// Play the sonic boom sound effect
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// A null player argument makes the boom audible to every nearby player,
						// including the attacker; it plays at the attacker's block position with
						// pitch 0.9.
						_level.playSound(null, BlockPos.containing(sourceentity.getX(), sourceentity.getY(), sourceentity.getZ()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.warden.sonic_boom")), SoundSource.PLAYERS, 1, 0.9f);
					} else {
						_level.playLocalSound(sourceentity.getX(), sourceentity.getY(), sourceentity.getZ(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.warden.sonic_boom")), SoundSource.PLAYERS, 1, 0.9f, false);
					}
				}

				// Reset the invulnerable time of the target entity
				entity.invulnerableTime = 0;

				// Spawn the hypersonic shot handler entity in the world
				if (world instanceof ServerLevel _level) {
					// The handler is placed at the block containing the attacker's eyes so that
					// the lookup below, centred on the same eye position, can find it.
					Entity entitytospawn = new Object() {
						public Entity draw(Level world, BlockPos pos) {
							Entity entityToSpawn = MagitechModEntities.HYPERSONIC_SHOT_HANDLER.get().spawn(_level, pos, MobSpawnType.MOB_SUMMONED);
							return entityToSpawn;
						}
					}.draw((Level) world,
							BlockPos.containing(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ()));
					// The spawn can return null, in which case no velocity is set and the lookup
					// below may find nothing.
					if (entitytospawn != null) {
						// Zero velocity keeps the handler from drifting; the tick procedure also
						// clears its motion and moves it by teleporting.
						entitytospawn.setDeltaMovement(0, 0, 0);
					}
				}

				// Check if the hypersonic shot handler entity was found in a radius
				{
					// The box is the eye point inflated by 2 / 2d = 1, a 2×2×2 cube, and results
					// are sorted by squared distance so the closest handler comes first.
					List<HypersonicShotHandlerEntity> _entfound = world
							.getEntitiesOfClass(HypersonicShotHandlerEntity.class,
									new AABB(new Vec3(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ()),
											new Vec3(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ())).inflate(2 / 2d),
									e -> true)
							.stream().sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_x, _y, _z));
								}
							}.compareDistOf(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ())).toList();
					// Each write below repeats the same query and takes the first result, so all
					// four keys go to the nearest handler. Example: attacker at x=10, eyes at
					// y=65, z=20, looking straight along +z (look angle 0, 0, 1) gives destination
					// (10, 65, 148).
					if (!_entfound.isEmpty()) {
						// Set the destination coordinates for the hypersonic shot
						((Entity) world
								.getEntitiesOfClass(HypersonicShotHandlerEntity.class,
										new AABB(new Vec3(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ()),
												new Vec3(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ())).inflate(2 / 2d),
										e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_x, _y, _z));
									}
								}.compareDistOf(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ())).findFirst().orElse(null))
										.getPersistentData().putDouble("destinationX", sourceentity.getX() + sourceentity.getLookAngle().x * 128);
						((Entity) world
								.getEntitiesOfClass(HypersonicShotHandlerEntity.class,
										new AABB(new Vec3(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ()),
												new Vec3(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ())).inflate(2 / 2d),
										e -> true)
								.stream().sorted(new Object() {
									// The Y destination starts from eye height, matching the
									// height at which the handler was spawned.
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_x, _y, _z));
									}
								}.compareDistOf(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ())).findFirst().orElse(null))
										.getPersistentData().putDouble("destinationY", sourceentity.getEyeY() + sourceentity.getLookAngle().y * 128);
						((Entity) world
								.getEntitiesOfClass(HypersonicShotHandlerEntity.class,
										new AABB(new Vec3(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ()),
												new Vec3(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ())).inflate(2 / 2d),
										e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_x, _y, _z));
									}
								}.compareDistOf(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ())).findFirst().orElse(null))
										.getPersistentData().putDouble("destinationZ", sourceentity.getZ() + sourceentity.getLookAngle().z * 128);
						((Entity) world
								.getEntitiesOfClass(HypersonicShotHandlerEntity.class,
										new AABB(new Vec3(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ()),
												new Vec3(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ())).inflate(2 / 2d),
										e -> true)
								.stream().sorted(new Object() {
									// The tick procedure resolves this UUID to the owner; if the
									// owner cannot be found or has no health left, the handler
									// discards itself.
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_x, _y, _z));
									}
								}.compareDistOf(sourceentity.getX(), sourceentity.getEyeY(), sourceentity.getZ())).findFirst().orElse(null))
										.getPersistentData().putString("ownerUUID", sourceentity.getStringUUID());
					}
				}
			}
		}
	}
}
