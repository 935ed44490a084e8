/*
 * Runs a lava caster's ability, chosen by activationNumber, on the server only. It acts when the
 * magipower string equals "lava" and either the cooldown is zero or the caster is a Mob. A
 * successful branch charges manatricity through UseMTProcedure, stores and syncs the cooldown,
 * swings and plays sounds, and then spawns. Branch 0 launches an owned arrow-like projectile.
 * Branches 1 and 2 spawn handler entities with no motion and pass them the caster's UUID through
 * persistent data, with a destination block added for branch 1.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Lava abilities by activationNumber: 0 fires a lava shot that leaves lava where it hits, 1 sends
 * a burning shot to where the caster looks, 2 spreads a ring of lava outward from the caster.
 */
public class LavaMagipowerActivationProcedure {
	/**
	 * Only an activationNumber of exactly 0, 1 or 2 does anything, because the double is compared
	 * with ==. Any other value passes the gate and leaves manatricity and cooldown untouched.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double activationNumber) {
		if (entity == null)
			return;
		// Branches 1 and 2 share this variable. It stays null when the world is not a ServerLevel
		// or the spawn fails, and the persistent-data writes are then skipped.
		Entity entityToSpawn = null;
		// Server only, lava only; players need a zero cooldown, mobs don't.
		if (!world.m_5776_() && GetEntityMagipowerProcedure.execute(entity).equals("lava")
				&& ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).magipowerCooldown == 0
						|| entity instanceof Mob)) {
			if (activationNumber == 0) {
				// Needs 4 manatricity, spends 2; mobs cast for free.
				if (UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 4, 2)
						|| entity instanceof Mob) {
					// The condition calls UseMTProcedure first for every caster, mobs included,
					// and the Mob test counts only when that call returns false. A local holds the
					// cooldown so that the lambda can capture it as effectively final.
					double _setval = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
					// Through ifPresent, an entity without the player-variables capability gets no
					// cooldown. Otherwise the value is synced as soon as it is set.
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magipowerCooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					// Branch 0 uses pitch 1, branch 1 uses 0.9, and branch 2 uses 0.5 together
					// with a blast sound.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level) {
						// An arrow-like projectile shot from just below the eyes along the look
						// vector; the caster owns it. Its hit places the lava.
						Projectile _shot = MagitechModEntities.LAVA_SHOT.get().m_20615_(_level);
						// When creation yields null nothing flies, yet the cost and the cooldown
						// already stand.
						if (_shot != null) {
							_shot.m_5602_(entity);
							// The launch point mixes the x and z arguments with the caster's eye
							// height, so it sits on the caster only if the caller passes the
							// caster's own position.
							_shot.m_6034_(x, entity.m_20188_() - 0.1, z);
							// Speed 3 along the normalised look vector, with no random spread
							// because inaccuracy is 0.
							_shot.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 3, 0);
							_level.m_7967_(_shot);
						}
					}
				}
			} else if (activationNumber == 1) {
				// Needs 16, spends 12.
				if (UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 16, 12)
						|| entity instanceof Mob) {
					double _setval = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magipowerCooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 0.9f);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 0.9f, false);
						}
					}
					if (world instanceof ServerLevel _level) {
						// The handler starts at eye height with no motion; its tick steps it
						// toward the destination stored below.
						entityToSpawn = MagitechModEntities.LAVA_SHOT_HANDLER.get().m_262496_(_level, BlockPos.m_274561_(x, entity.m_20188_(), z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null)
							entityToSpawn.m_20334_(0, 0, 0);
					}
					// The ray is traced only for a spawned handler; a failed spawn keeps the spent
					// cost and cooldown but writes nothing.
					if (entityToSpawn != null) {
						// Destination: the block the 128-block look ray hits, or the ray's end.
						BlockPos _dest = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(128)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
								.m_82425_();
						// Whole block coordinates are stored as doubles, so the target is the
						// block's minimum corner: a ray ending at (-2.3, 70.9, 5.6) stores -3, 70
						// and 5. Because fluids are ignored, looking at a lava pool targets the
						// block beneath its surface.
						entityToSpawn.getPersistentData().m_128347_("destinationX", _dest.m_123341_());
						entityToSpawn.getPersistentData().m_128347_("destinationY", _dest.m_123342_());
						entityToSpawn.getPersistentData().m_128347_("destinationZ", _dest.m_123343_());
						// The caster is saved as a UUID string, not as an entity link, so the
						// handler must look up its caster again from that string.
						entityToSpawn.getPersistentData().m_128359_("ownerUUID", entity.m_20149_());
					}
				}
			} else if (activationNumber == 2) {
				// Needs 32, spends 28.
				if (UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 32, 28)
						|| entity instanceof Mob) {
					double _setval = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magipowerCooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
					// Unlike branches 0 and 1, this branch swings no arm.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 0.5f);
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS, 1, 0.5f);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 0.5f, false);
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS, 1, 0.5f, false);
						}
					}
					if (world instanceof ServerLevel _level) {
						// The ring spreads from the caster's position; its "radius" starts unset,
						// i.e. at 0.
						entityToSpawn = MagitechModEntities.SECONDARY_LAVA_SHOT_HANDLER.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
						// A failed spawn leaves entityToSpawn null, and the owner is then not
						// written.
						if (entityToSpawn != null) {
							entityToSpawn.m_20334_(0, 0, 0);
							// Only ownerUUID is stored for the ring, with no destination keys,
							// unlike branch 1.
							entityToSpawn.getPersistentData().m_128359_("ownerUUID", entity.m_20149_());
						}
					}
				}
			}
		}
	}
}
