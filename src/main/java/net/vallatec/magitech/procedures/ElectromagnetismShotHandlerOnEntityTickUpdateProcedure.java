/*
 * Runs one tick of an electromagnetism shot. It reads its owner and destination from the entity's
 * persistent data, pulls nearby non-teammates toward the shot and steps the shot 3 blocks toward
 * "destinationX/Y/Z". It then checks the cells around the new point for liquids and for other
 * entities. If any trigger fires (contact, liquid, a "fireShotLifespan" of 15 or being inside a
 * solid block), it explodes, shocks entities within 5 blocks and removes itself. Otherwise it adds
 * one to "fireShotLifespan". The owner and destination keys must be written before the first tick,
 * because every tick reads them.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.BiFunction;

import net.vallatec.magitech.entity.ElectromagnetismShotHandlerEntity;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ElectromagnetismShotHandlerOnEntityTickUpdateProcedure {
	/**
	 * x, y, z are the shot's position as passed in; they centre the pull and the explosion, while
	 * the movement and the shock use the entity's own position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity owner = null;
		BlockState block = Blocks.f_50016_.m_49966_();
		boolean shouldExplode = false;
		double destinationX = 0;
		double destinationY = 0;
		double fireZ = 0;
		double fireX = 0;
		double fireY = 0;
		double destinationZ = 0;
		double fireSpeed = 0;
		double dX = 0;
		double dY = 0;
		double dZ = 0;
		double magnitude = 0;
		double radius = 0;
		double topVelocity = 0;
		double dist = 0;
		// This branch only stores the current position under oldX/oldY/oldZ; nothing in this
		// method reads those keys back.
		if (world.m_5776_()) {
			entity.getPersistentData().m_128347_("oldX", entity.m_20185_());
			entity.getPersistentData().m_128347_("oldY", entity.m_20186_());
			entity.getPersistentData().m_128347_("oldZ", entity.m_20189_());
		}
		// The two branches exclude each other, so a call either records the old position or does
		// all the movement, collision and damage below.
		if (!world.m_5776_()) {
			// speed at which nearby entities are pulled toward the shot
			topVelocity = 0.2;
			// find the owner of this entity
			owner = new BiFunction<LevelAccessor, String, Entity>() {
				@Override
				public Entity apply(LevelAccessor levelAccessor, String uuid) {
					// A level that is not a ServerLevel gives null, and so does a malformed
					// ownerUUID, because UUID.fromString throws and the catch turns that into
					// null.
					if (levelAccessor instanceof ServerLevel serverLevel) {
						try {
							return serverLevel.m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					}
					return null;
				}
			}.apply(world, entity.getPersistentData().m_128461_("ownerUUID"));
			// A missing owner, a non-living owner (its health counts as -1) or a dead one removes
			// the shot at once. The return also guarantees that owner is non-null for every later
			// use, including the shock call.
			if (owner == null || (owner instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 0) {
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
				return;
			}
			{
				// find all entities affected
				Vec3 _center = new Vec3(x, y, z);
				// The box has half-width 16 (32/2) and the results are sorted nearest first. Its
				// corners reach past 16 blocks, so the distance test below trims the box to a
				// sphere.
				List<Entity> _entfound = world
						.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(32 / 2d),
								e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// Spectators are never pulled. A server player is checked by its game mode; a
					// player in a world where m_5776_ is true is checked through the client's
					// player info, and absent info counts as not spectating.
					if (!new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer) {
								return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
							} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
								return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
							}
							return false;
						}
					}.checkGamemode(entityiterator)) {
						dist = Math.sqrt(Math.pow(x - entityiterator.m_20185_(), 2) + Math.pow(y - entityiterator.m_20186_(), 2)
								+ Math.pow(z - entityiterator.m_20189_(), 2));
						if (dist <= 16) {
							// The pull vector is the offset from the entity to the shot divided by
							// dist, which gives unit length, then scaled by 0.2. For example, an
							// entity 10 blocks west of the shot (x - 10) gets (0.2, 0, 0),
							// whatever its distance.
							if (GetEntityMagipowerProcedure.execute(entityiterator).equals("electromagnetism") || entityiterator instanceof ElectromagnetismShotHandlerEntity) {
								// electromagnetism users and other shots are not pulled
							} else if (!IsSameTeamProcedure.execute(world, entityiterator, owner)) {
								// pull entity toward fire shot
								PutVelocityProcedure.execute(entityiterator, true, ((x - entityiterator.m_20185_()) / dist) * topVelocity,
										((y - entityiterator.m_20186_()) / dist) * topVelocity, ((z - entityiterator.m_20189_()) / dist) * topVelocity);
							}
						}
					}
				}
			}
			// distance the shot travels each tick
			fireSpeed = 3;
			// disable gravity on the shot
			entity.m_20242_(true);
			// clear motion to prevent the entity from slipping or sliding
			entity.m_20256_(new Vec3(0, 0, 0));
			// get the current position coordinates
			fireX = entity.m_20185_();
			fireY = entity.m_20186_();
			fireZ = entity.m_20189_();
			// set all the proper variables
			destinationX = entity.getPersistentData().m_128459_("destinationX");
			destinationY = entity.getPersistentData().m_128459_("destinationY");
			destinationZ = entity.getPersistentData().m_128459_("destinationZ");
			// advance the shot toward its destination
			magnitude = Math.sqrt(Math.pow(destinationX - fireX, 2) + Math.pow(destinationY - fireY, 2) + Math.pow(destinationZ - fireZ, 2));
			fireX = fireX + (((destinationX - fireX) / magnitude) * fireSpeed);
			fireY = fireY + (((destinationY - fireY) / magnitude) * fireSpeed);
			fireZ = fireZ + (((destinationZ - fireZ) / magnitude) * fireSpeed);
			// spawn the zap particles at the new position
			if (world instanceof ServerLevel _level)
				_level.m_8767_(MagitechModParticleTypes.ELECTRIC_ZAP.get(), fireX, fireY, fireZ, 40, 1.98, 1.98, 1.98, 0.1);
			// check the area around the shot for collisions
			radius = 2;
			dX = radius * -1;
			dY = radius * -1;
			dZ = radius * -1;
			// The three loops visit 4×4×4 = 64 offsets, each axis running -2, -1, 0, 1 (radius*2
			// steps starting at -radius). dX varies fastest, dY next and dZ slowest, so every
			// combination comes up once.
			for (int index0 = 0; index0 < (int) (radius * 2); index0++) {
				for (int index1 = 0; index1 < (int) (radius * 2); index1++) {
					for (int index2 = 0; index2 < (int) (radius * 2); index2++) {
						// Each fire coordinate cancels, so this tests only the offset length
						// against radius/2 = 1. That passes 7 cells: the centre and its six face
						// neighbours.
						if (Math.sqrt(Math.pow((fireX + dX) - fireX, 2) + Math.pow((fireY + dY) - fireY, 2) + Math.pow((fireZ + dZ) - fireZ, 2)) <= (radius / 2)) {
							// explode if a liquid block is found
							block = world.m_8055_(BlockPos.m_274561_((fireX + dX), (fireY + dY), (fireZ + dZ)));
							if (block.m_60734_() instanceof LiquidBlock) {
								shouldExplode = true;
							}
						}
						// explode on contact with other entities
						if (!shouldExplode) {
							{
								final Vec3 _center = new Vec3((fireX + dX), (fireY + dY), (fireZ + dZ));
								List<Entity> _entfound = world
										.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1 / 2d),
												e -> true)
										.stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									// ignore the shot itself, items and teammates of the owner
									if (entity != entityiterator && !(entityiterator instanceof ItemEntity)) {
										if (!IsSameTeamProcedure.execute(world, entityiterator, owner))
											shouldExplode = true;
									}
								}
							}
						}
						// Each counter is reset to -radius after its loop ends, so the next pass
						// of the enclosing loop starts again from -2.
						dX = dX + 1;
					}
					dX = radius * -1;
					dY = dY + 1;
				}
				dY = radius * -1;
				dZ = dZ + 1;
			}
			dZ = radius * -1;
			// move the shot to its new position
			{
				Entity _ent = entity;
				// The position is set directly rather than through velocity, so the shot lands
				// exactly on the computed point each tick.
				_ent.m_6021_((fireX), (fireY), (fireZ));
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_((fireX), (fireY), (fireZ), _ent.m_146908_(), _ent.m_146909_());
			}
			// The lifespan is read before this tick's increment. If the counter starts at 0, a
			// shot that hits nothing explodes on its 16th tick at the latest. The block test uses
			// the position just set.
			if (!shouldExplode) {
				// explode after 15 ticks or when inside a solid block
				shouldExplode = (entity.getPersistentData().m_128459_("fireShotLifespan") >= 15) || world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_60815_();
			}
			// explode and shock nearby entities
			if (shouldExplode) {
				// The blast is centred on x, y, z, the position before this tick's move, with
				// power 4 and MOB interaction. The shot is passed as the direct entity of the
				// damage source and the owner as its cause.
				if (world instanceof Level _level && !_level.m_5776_())
					_level.m_254877_(owner, new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_), entity, owner) {
						// The death message uses the lightningBolt keys. The attacker comes from
						// m_7639_, or from m_7640_ when that is null. The held item's name is
						// added only when the stack is non-empty and m_41788_ holds; with no
						// attacker only the victim is named.
						@Override
						public Component m_6157_(LivingEntity _livingEntity) {
							Component _attackerName = null;
							Component _entityName = _livingEntity.m_5446_();
							Component _itemName = null;
							Entity _attacker = m_7639_();
							ItemStack _itemStack = ItemStack.f_41583_;
							if (_attacker == null)
								_attacker = m_7640_();
							if (_attacker != null)
								_attackerName = _attacker.m_5446_();
							if (_attacker instanceof LivingEntity _livingAttacker)
								_itemStack = _livingAttacker.m_21205_();
							if (!_itemStack.m_41619_() && _itemStack.m_41788_())
								_itemName = _itemStack.m_41611_();
							if (_attacker != null && _itemName != null)
								return Component.m_237110_("death.attack.lightningBolt.player", _entityName, _attackerName, _itemName);
							else if (_attacker != null)
								return Component.m_237110_("death.attack.lightningBolt.player", _entityName, _attackerName);
							return Component.m_237110_("death.attack.lightningBolt", _entityName);
						}
					}, null, x, y, z, 4, false, Level.ExplosionInteraction.MOB);
				// find all entities affected
				{
					// The box has half-width 4 (8/2) and is followed by a 5-block sphere test.
					// Along an axis the box cuts off at 4 blocks, so the 5-block limit matters
					// only off-axis, where the corners reach about 6.9.
					Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
					List<Entity> _entfound = world
							.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8 / 2d),
									e -> true)
							.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						dist = Math.sqrt(Math.pow(entity.m_20185_() - entityiterator.m_20185_(), 2) + Math.pow(entity.m_20186_() - entityiterator.m_20186_(), 2)
								+ Math.pow(entity.m_20189_() - entityiterator.m_20189_(), 2));
						if (dist <= 5) {
							// Teammates of the owner and items are spared; spectators and other
							// shots are not filtered here.
							if (!IsSameTeamProcedure.execute(world, entityiterator, owner) && !(entityiterator instanceof ItemEntity)) {
								// reset the hurt cooldown so the shock always lands
								entityiterator.f_19802_ = 0;
								// The shock gets the target's own position twice, strength 6, 0
								// and the owner's m_20149_ value. owner is non-null because of the
								// early return when it is missing.
								MTShockProcedure.execute(world, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), entityiterator, false, 6,
										entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 0, owner.m_20149_());
							}
						}
					}
				}
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
				// Returning here skips the lifespan increment, since the shot has just been
				// removed.
				return;
			}
			// count the ticks the shot has been alive
			entity.getPersistentData().m_128347_("fireShotLifespan", (entity.getPersistentData().m_128459_("fireShotLifespan") + 1));
		}
	}
}
