/*
 * Runs one activation of the electromagnetism power, chosen by activationNumber. Activation 0
 * pushes nearby entities away from the point, 1 fires ElectromagnetismBeamProcedure along the
 * caster's m_20154_ vector for 64 blocks, and 2 spawns an ELECTROMAGNETISM_SHOT_HANDLER entity and
 * writes a destination and the caster's id into its persistent data. Any activation first needs
 * GetEntityMagipowerProcedure to return "electromagnetism" and either a zero cooldown or a Mob
 * caster. Each branch then needs UseMTProcedure to pass (or a Mob caster) and m_5776_ false before
 * it stores a new cooldown, plays its sound and calls m_21011_ for the main hand.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;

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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class ElectromagnetismMagipowerActivationProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double activationNumber) {
		if (entity == null)
			return;
		double targetDistance = 0;
		Entity entityToSpawn = null;
		// When the capability is absent, orElse reads the cooldown from a fresh PlayerVariables. A
		// Mob skips the cooldown test entirely.
		if (GetEntityMagipowerProcedure.execute(entity).equals("electromagnetism") && ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).magipowerCooldown == 0
				|| entity instanceof Mob)) {
			if (activationNumber == 0) {
				// UseMTProcedure receives whether manatricity is at least 4, plus the value 2; the
				// other branches pass 16 with 12 and 32 with 28. It is evaluated before the Mob
				// and side tests, so it runs on every call that reaches this branch.
				if ((UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 4,
						2) || entity instanceof Mob)
						&& (!(world.m_5776_()))) {
					double _setval = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
					// Because of ifPresent, an entity without the capability gets no cooldown; for
					// the others the new value is also pushed out through syncPlayerVariables.
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magipowerCooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// The pitch marks the level: 2 here, 0.9 for activation 1 and 0.5 for
							// activation 2.
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("item.trident.return")), SoundSource.PLAYERS, 1, 2);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("item.trident.return")), SoundSource.PLAYERS, 1, 2, false);
						}
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					{
						final Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// Distance is measured from the activation point, and entities farther
							// than 6, or matched by IsSameTeamProcedure, are left alone.
							targetDistance = Math.sqrt(Math.pow(entityiterator.m_20185_() - x, 2) + Math.pow(entityiterator.m_20186_() - y, 2) + Math.pow(entityiterator.m_20189_() - z, 2));
							if (targetDistance <= 6 && !IsSameTeamProcedure.execute(world, entityiterator, entity)) {
								// Dividing the offset by its length and multiplying by 1.5 gives a
								// speed of 1.5 away from the point. For example, an offset of
								// (1.2, 0, 1.6) has length 2 and yields (0.9, 0, 1.2). With
								// m_20096_ true, the vertical part is made non-negative.
								PutVelocityProcedure.execute(entityiterator, true, ((entityiterator.m_20185_() - x) / targetDistance) * 1.5, entityiterator.m_20096_() ? Math.abs(((entityiterator.m_20186_() - y) / targetDistance) * 1.5) : ((entityiterator.m_20186_() - y) / targetDistance) * 1.5, ((entityiterator.m_20189_() - z) / targetDistance) * 1.5);
							}
						}
					}
				}
			} else if (activationNumber == 1) {
				if ((UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 16,
						12) || entity instanceof Mob)
						&& (!(world.m_5776_()))) {
					double _setval = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magipowerCooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("item.trident.return")), SoundSource.PLAYERS, 1, (float) 0.9);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("item.trident.return")), SoundSource.PLAYERS, 1, (float) 0.9, false);
						}
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					// The beam starts at x and z but takes m_20188_ as its height instead of y.
					ElectromagnetismBeamProcedure.execute(world, x, entity.m_20188_(), z, entity, (entity.m_20154_()).f_82479_, (entity.m_20154_()).f_82480_, (entity.m_20154_()).f_82481_, 64);
				}
			} else {
				// Numbers other than 0, 1 and 2 pass the outer gate but do nothing.
				if (activationNumber == 2) {
					if ((UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 32,
							28) || entity instanceof Mob)
							&& (!(world.m_5776_()))) {
						double _setval = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
						entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.magipowerCooldown = _setval;
							capability.syncPlayerVariables(entity);
						});
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.MAIN_HAND, true);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("item.trident.return")), SoundSource.PLAYERS, 1, (float) 0.5);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("item.trident.return")), SoundSource.PLAYERS, 1, (float) 0.5, false);
							}
						}
						// Only activation 2 adds this second sound, at volume 8, on top of the
						// trident sound.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS, 8, (float) 0.5);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS, 8, (float) 0.5, false);
							}
						}
						if (world instanceof ServerLevel _level) {
							// The shot entity is only created on a ServerLevel. Elsewhere
							// entityToSpawn stays null and no data is written.
							Entity entityToSpawn2 = MagitechModEntities.ELECTROMAGNETISM_SHOT_HANDLER.get().m_262496_(_level, BlockPos.m_274561_(x, entity.m_20188_(), z), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn2 != null) {
								entityToSpawn2.m_20334_(0, 0, 0);
							}
							entityToSpawn = entityToSpawn2;
						}
						if (entityToSpawn != null) {
							// Each coordinate comes from m_82425_ of a block clip built from
							// m_20299_(1f), m_20252_(1f) and 128, with COLLIDER and Fluid.NONE.
							// The same clip is rebuilt with identical inputs for each axis, so the
							// three values describe one block.
							entityToSpawn.getPersistentData().m_128347_("destinationX",
									entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(128)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
											.m_82425_().m_123341_());
							entityToSpawn.getPersistentData().m_128347_("destinationY",
									entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(128)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
											.m_82425_().m_123342_());
							entityToSpawn.getPersistentData().m_128347_("destinationZ",
									entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(128)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
											.m_82425_().m_123343_());
							entityToSpawn.getPersistentData().m_128359_("ownerUUID", entity.m_20149_());
						}
					}
				}
			}
		}
	}
}
