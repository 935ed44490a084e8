/*
 * Carries out the three activations of the darkness magipower on the server side, chosen by
 * `value`. Activation 0 spawns a shot-handler entity, activation 1 is an instant burst around (x,
 * y, z) scaled by darkness, and activation 2 spawns a secondary shot-handler entity. A player
 * needs a zero `magipowerCooldown` and a passing `UseMTProcedure` call, while a `Mob` skips both
 * checks. Every successful branch first stores a new cooldown and syncs it, then plays its
 * effects. The spawned handlers carry the caster's UUID string under "ownerUUID", which their tick
 * procedure reads back to find the owner.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class DarknessMagipowerActivationProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double value) {
		if (entity == null)
			return;
		double temp = 0;
		// Entities without the capability are read through a fresh `PlayerVariables` from
		// `orElse`, so for them the cooldown test uses that object's field.
		if ((world.m_5776_() == false) && ((GetEntityMagipowerProcedure.execute(entity)).equals("darkness"))
				&& ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).magipowerCooldown == 0
						|| entity instanceof Mob)) {
			if (value == 0.0) {
				// `UseMTProcedure` runs before the `Mob` test in this `||`, so it is still called
				// for mobs. Here it gets whether manatricity is at least 4, plus the argument 2.
				if (UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 4, 2) || entity instanceof Mob) {
					{
						// `ifPresent` writes nothing when the capability is absent, so such an
						// entity gets no cooldown stored.
						final double _value = GetCooldownBasedOnActivationNumberProcedure.execute(world, value);
						entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.magipowerCooldown = _value;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level) {
						// The handler spawns at the caster's x and z and at the height from
						// `m_20188_`, not at `y`. It then gets zero motion and the owner's UUID
						// string, which the handler's tick code parses with `UUID.fromString`.
						Entity entityToSpawn = MagitechModEntities.DARKNESS_SHOT_HANDLER.get()
								.m_262496_(_level, BlockPos.m_274561_(x, (entity.m_20188_()), z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.m_20334_(0, 0, 0);
							entityToSpawn.getPersistentData().m_128359_("ownerUUID", entity.m_20149_());
						}
					}
				}
			} else if (value == 1.0) {
				// This activation uses the higher threshold of 16 manatricity, with argument 12.
				if (UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 16, 12) || entity instanceof Mob) {
					{
						final double _value = GetCooldownBasedOnActivationNumberProcedure.execute(world, value);
						entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.magipowerCooldown = _value;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 0.9f);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")),
									SoundSource.PLAYERS, 1, 0.9f, false);
						}
					}
					// `temp` is the burst radius, derived from 15 minus the light level at (x, y,
					// z), so darker spots give a larger raw value: light 3 gives 12 before
					// `ClampProcedure` applies its bounds of 15 and 4.
					temp = ClampProcedure.execute(15, 4, (15 - (world.m_46803_(BlockPos.m_274561_(x, y, z)))));
					Vec3 _center = new Vec3(x, y, z);
					// `(temp * 2) / 2` is just `temp`, so the box is a cube of half-width `temp`.
					// The distance test below trims it to a sphere. Sorting only fixes the order
					// in which targets are hit.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((temp * 2) / 2), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((IsSameTeamProcedure.execute(world, entityiterator, entity) == false)
								&& (DistanceToProcedure.execute(x, y, z, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()) <= temp)) {
							// Resetting the hurt-invulnerability counter lets the hit land even on
							// an entity damaged moments ago.
							entityiterator.f_19802_ = 0;
							// The anonymous `DamageSource` keeps the registry damage type with the
							// caster as source and only overrides the death message.
							entityiterator.m_6469_(new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_)
									.m_246971_(DamageTypes.f_268515_), entity) {
								@Override
								public Component m_6157_(LivingEntity _msgEntity) {
									String _translatable = "death.attack.magic";
									Component _component = null;
									Component _var0 = _msgEntity.m_5446_();
									Entity _killer = this.m_7639_();
									ItemStack _itemstack = ItemStack.f_41583_;
									Component _component2 = null;
									if (_killer != null) {
										_component = _killer.m_5446_();
									}

									if (_killer instanceof LivingEntity _entity)
										_itemstack = _entity.m_21205_();
									if (!_itemstack.m_41619_() && _itemstack.m_41788_()) {
										_component2 = _itemstack.m_41611_();
									}

									if (_killer != null && _component2 != null) {
										return Component.m_237110_(_translatable + ".player", _var0, _component, _component2);
									} else if (_killer != null) {
										return Component.m_237110_(_translatable + ".player", _var0, _component);
									} else {
										return Component.m_237110_(_translatable, _var0);
									}
								}
							}, (float) LerpProcedure.execute(6, 12, (15 - (world.m_46803_(BlockPos.m_274561_(x, y, z)))) / 15.0));
							// Both effects last 40 ticks, at amplifiers 2 and 0, and are only
							// added where the target's level is not client-side.
							if ((entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()))
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 40, 2, false, false));
							if ((entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()))
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 40, 0, false, false));
						}
					}
					// The circle effect is called (int)(temp * 5) times, each with a random angle
					// from 0 to 360 and a sixth argument growing by 0.2. For temp 10, that is 50
					// calls with the last argument at 9.8.
					for (int index0 = 0; index0 < (int) (temp * 5); index0++) {
						DarkSparkleCircleEffectProcedure.execute(world, x, y, z, Mth.m_216263_(RandomSource.m_216327_(), 0, 360), (index0) / 5d, 0.05);
					}
				}
			} else if (value == 2.0) {
				// The strongest activation checks for 32 manatricity with argument 28. Unlike the
				// other two activations, it does not swing the hand.
				if (UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 32, 28) || entity instanceof Mob) {
					{
						final double _value = GetCooldownBasedOnActivationNumberProcedure.execute(world, value);
						entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.magipowerCooldown = _value;
							capability.syncPlayerVariables(entity);
						});
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 0.5f);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")),
									SoundSource.PLAYERS, 1, 0.5f, false);
						}
					}
					// A second sound at the same low pitch is layered over the blaze shot.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS,
									1, 0.5f);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS,
									1, 0.5f, false);
						}
					}
					if (world instanceof ServerLevel _level) {
						// The spawned entity is the secondary handler, whose per-tick behaviour
						// depends on the "ownerUUID" set below.
						Entity entityToSpawn = MagitechModEntities.DARKNESS_SECONDARY_SHOT_HANDLER.get()
								.m_262496_(_level, BlockPos.m_274561_(x, (entity.m_20188_()), z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.m_20334_(0, 0, 0);
							entityToSpawn.getPersistentData().m_128359_("ownerUUID", entity.m_20149_());
						}
					}
				}
			}
		}
	}
}
