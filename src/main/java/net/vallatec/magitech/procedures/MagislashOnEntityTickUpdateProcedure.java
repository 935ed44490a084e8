/*
 * Runs one server tick of a slash projectile. It looks up the owner from the UUID in the entity's
 * synced data, moves the slash two blocks toward a destination kept in its persistent data, and
 * sweeps a cube of cells around the new point. The sweep clears some plants and hurts or pushes
 * entities that are not on the owner's team. Whoever spawns it must set attackDmg and
 * destinationX/Y/Z; fireShotLifespan counts ticks and ends the slash. Each hit entity gets a
 * 4-tick invulnerable timer, which also stops it being hit again from a neighbouring cell in the
 * same sweep.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.vallatec.magitech.entity.MagislashEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class MagislashOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity owner = null;
		BlockState block = Blocks.f_50016_.m_49966_();
		double attackDamage = 0;
		double destinationX = 0;
		double destinationY = 0;
		double currentX = 0;
		double currentY = 0;
		double currentZ = 0;
		double destinationZ = 0;
		double speed = 0;
		double radX = 0;
		double radY = 0;
		double radZ = 0;
		double radius = 0;
		double magLength = 0;
		double pMagLength = 0;
		// Everything below runs only when the level is not client-side, so block changes, damage
		// and the lifespan counter are decided by the server alone.
		if (!world.m_5776_()) {
			// Resolves the owner through the server level's entity lookup. A non-Magislash entity
			// passes an empty string, whose UUID parse throws and is caught, so the result is
			// null. It is also null on a non-server level or when no entity with that UUID is in
			// this level.
			owner = new Object() {
				public Entity apply(LevelAccessor world, String uuid) {
					if (world instanceof ServerLevel _level) {
						try {
							return _level.m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					}
					return null;
				}
			}.apply(world, (((entity) instanceof MagislashEntity _datEntSetS ? _datEntSetS.m_20088_().m_135370_(MagislashEntity.DATA_ownerUuid) : "")));
			// Without an owner there is no team or knockback reference, so the slash is discarded
			// at once instead of sweeping.
			if (owner == null) {
				if (!(entity.m_9236_().m_5776_())) {
					entity.m_146870_();
				}
				return;
			}
			// Gravity is turned off and velocity zeroed every tick, so the only movement is the
			// explicit teleport at the end.
			entity.m_20242_(true);
			entity.m_20256_(new Vec3(0, 0, 0));
			// Missing persistent keys read as 0, so an unset destination makes the slash head
			// toward the origin.
			attackDamage = entity.getPersistentData().m_128459_("attackDmg");
			speed = 2;
			currentX = entity.m_20185_();
			currentY = entity.m_20186_();
			currentZ = entity.m_20189_();
			destinationX = entity.getPersistentData().m_128459_("destinationX");
			destinationY = entity.getPersistentData().m_128459_("destinationY");
			destinationZ = entity.getPersistentData().m_128459_("destinationZ");
			// This is the distance left to the destination; it must be non-zero because the step
			// below divides by it.
			magLength = Math.sqrt(Math.pow((destinationX - currentX), 2) + Math.pow((destinationY - currentY), 2) + Math.pow((destinationZ - currentZ), 2));
			// Moves a fixed 2 blocks along the unit vector toward the destination with no
			// clamping, so the slash passes the target rather than stopping on it. Example: from
			// (0,0,0) toward (6,8,0), magLength is 10 and the new point is (1.2,1.6,0).
			currentX += (destinationX - currentX) / magLength * speed;
			currentY += (destinationY - currentY) / magLength * speed;
			currentZ += (destinationZ - currentZ) / magLength * speed;
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123766_, currentX, currentY, currentZ, 1, 0.66, 0.66, 0.66, 0.10);
			// Each axis runs (int)(radius*2) = 4 times starting at offset -radius, so every axis
			// covers -2, -1, 0 and 1 around the new point. That is 64 cells, one more on the
			// negative side than the positive.
			radius = 2;
			radX = radius * -1;
			radY = radius * -1;
			radZ = radius * -1;
			// This owner-to-destination distance normalises the knockback, so hit entities are
			// pushed along the owner's aim line, not away from the slash.
			pMagLength = Math.sqrt(Math.pow((destinationX - owner.m_20185_()), 2) + Math.pow((destinationY - owner.m_20186_()), 2) + Math.pow((destinationZ - owner.m_20189_()), 2));
			// Sweep the cube around the slash: clear plants and hit entities in it
			for (int index0 = 0; index0 < (int) (radius * 2); index0++) {
				for (int index1 = 0; index1 < (int) (radius * 2); index1++) {
					for (int index2 = 0; index2 < (int) (radius * 2); index2++) {
						// The current coordinates cancel, leaving only the offset length, and only
						// cells within 2 blocks pass. (-2,0,0) is exactly 2 and passes, (-1,-1,-1)
						// is about 1.73 and passes, and (-2,-1,0) is about 2.24 and is skipped.
						// This filter guards block clearing only; the entity search below runs for
						// all 64 cells.
						if (Math.sqrt(Math.pow((currentX + radX - currentX), 2) + Math.pow((currentY + radY - currentY), 2) + Math.pow((currentZ + radZ - currentZ), 2)) <= 2) {
							block = world.m_8055_(BlockPos.m_274561_(currentX + radX, currentY + radY, currentZ + radZ));
							// Only blocks in the small flower, tall flower, crop or replaceable
							// tags qualify, each with a 25% chance per tick. One further block
							// type is excluded even when it matches a tag.
							if (((block.m_204336_(BlockTags.create(new ResourceLocation("minecraft:small_flowers")))) || (block.m_204336_(BlockTags.create(new ResourceLocation("minecraft:tall_flowers")))) || ((block.m_204336_(BlockTags.create(new ResourceLocation("minecraft:crops")))) || (block.m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable"))))))
									&& Math.random() <= 0.25 && (block.m_60734_() != Blocks.f_152480_)) {
								{
									BlockPos _bp = BlockPos.m_274561_(currentX + radX, currentY + radY, currentZ + radZ);
									BlockState _bs = world.m_8055_(_bp);
									// Drops are spawned first, then the block is destroyed with
									// its own drop flag off, so the loot appears only once.
									Block.m_49892_(_bs, world, BlockPos.m_274561_(currentX + radX, currentY + radY, currentZ + radZ), null);
									world.m_46961_(_bp, false);
								}
							}
						}
						{
							Vec3 _center = new Vec3((currentX + radX), (currentY + radY), (currentZ + radZ));
							// Finds entities touching a 1x1x1 box centred on the cell, nearest
							// first. An entity spanning several cells is found again for each one;
							// the 4-tick timer set after a hit makes those later matches skip it.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								// Skips the owner's teammates, dropped items, entity types tagged
								// magitech:invulnerable, and anything whose invulnerable timer is
								// still running.
								if (!(IsSameTeamProcedure.execute(world, entityiterator, owner))) {
									if (!(entityiterator instanceof ItemEntity)) {
										if (!(entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("magitech:invulnerable"))))) {
											if (!(entityiterator.f_19802_ > 0)) {
												// An entity raising a shield takes no damage.
												// Instead a block sound plays and, unless it is a
												// player with instant-build abilities, one point of
												// durability is taken from the shield in the main
												// hand, or else the offhand.
												if (((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21254_() : false))) {
													if (world instanceof Level _level) {
														if (!_level.m_5776_()) {
															_level.m_5594_(null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
																	ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.shield.block")), SoundSource.PLAYERS, 1, 1f);
														} else {
															_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
																	ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.shield.block")), SoundSource.PLAYERS, 1, 1f, false);
														}
													}
													if (!((entityiterator instanceof Player _plr ? _plr.m_150110_().f_35937_ : false))) {
														if (new Object() {
															public ItemStack getItemStack() {
																if (entityiterator instanceof LivingEntity _livEnt)
																	return _livEnt.m_21205_();
																return ItemStack.f_41583_;
															}
														}
																.getItemStack()
																.m_41720_() == Items.f_42740_) {
															{
																ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt) ? _livEnt.m_21205_() : ItemStack.f_41583_;
																// The hurt call reports whether the shield broke; if
																// it did, the stack is shrunk by one and its damage
																// value reset to 0.
																if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
																	_ist.m_41774_(1);
																	_ist.m_41721_(0);
																}
															}
														} else if (new Object() {
															public ItemStack getItemStack() {
																if (entityiterator instanceof LivingEntity _livEnt)
																	return _livEnt.m_21206_();
																return ItemStack.f_41583_;
															}
														}
																.getItemStack()
																.m_41720_() == Items.f_42740_) {
															{
																// The offhand is checked only when the main hand
																// holds no shield, so at most one shield loses
																// durability per hit.
																ItemStack _ist = (entityiterator instanceof LivingEntity _livEnt) ? _livEnt.m_21206_() : ItemStack.f_41583_;
																if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
																	_ist.m_41774_(1);
																	_ist.m_41721_(0);
																}
															}
														}
													}
												} else {
													// Unblocked hits deal a third of attackDmg and are
													// skipped for instant-build players, while the sweep
													// sound and knockback still apply. Example:
													// attackDmg 9 gives 2.9999999997, which becomes 3.0
													// when cast to float.
													if (!((entityiterator instanceof Player _plr ? _plr.m_150110_().f_35937_ : false))) {
														// The damage source names the owner as attacker. Its
														// death message uses the arrow translation keys and
														// adds the owner's main-hand item only when that
														// item has a custom name.
														entityiterator.m_6469_(new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268739_), owner) {
															@Override
															public Component m_6157_(LivingEntity entity) {
																Component attackerName = null;
																Component entityName = entity.m_5446_();
																Component itemName = null;
																Entity sourceEntity = this.m_7639_();
																ItemStack stack = ItemStack.f_41583_;
																if (sourceEntity != null)
																	attackerName = sourceEntity.m_5446_();
																if (sourceEntity instanceof LivingEntity sourceLiving)
																	stack = sourceLiving.m_21205_();
																if (!stack.m_41619_() && stack.m_41788_())
																	itemName = stack.m_41611_();
																if (sourceEntity != null && itemName != null)
																	return Component.m_237110_("death.attack.arrow.item", new Object[] {entityName, attackerName, itemName});
																else if (sourceEntity != null)
																	return Component.m_237110_("death.attack.arrow", new Object[] {entityName, attackerName});
																else
																	return Component.m_237110_("death.attack.arrow", new Object[] {entityName});
															}
														}, (float) (attackDamage * 0.3333333333));
													}
													if (world instanceof Level _level) {
														if (!_level.m_5776_()) {
															_level.m_5594_(null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
																	ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 1, 1f);
														} else {
															_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
																	ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 1, 1f, false);
														}
													}
												}
												// Knockback applies to blocked and unblocked hits
												// alike: 0.75 times the unit vector from the owner
												// to the destination.
												PutVelocityProcedure.execute(entityiterator, false, 0.75 * ((destinationX - owner.m_20185_()) / pMagLength), 0.75 * ((destinationY - owner.m_20186_()) / pMagLength),
														0.75 * ((destinationZ - owner.m_20189_()) / pMagLength));
												// Marks the hit so the timer check above rejects
												// this entity for the rest of this sweep and the
												// next few ticks.
												entityiterator.f_19802_ = 4;
											}
										}
									}
								}
							}
						}
						{
							radX = radX + 1;
						}
					}
					// After four increments radX has gone from -2 to 2, so negating it returns it
					// to -2 for the next row; radY and radZ are reset the same way.
					radX = radX * -1;
					{
						radY = radY + 1;
					}
				}
				radY = radY * -1;
				{
					radZ = radZ + 1;
				}
			}
			radZ = radZ * -1;
			{
				Entity _ent = entity;
				// Applies the step computed above; the connection update only runs if the entity
				// is a server player.
				_ent.m_6021_(currentX, currentY, currentZ);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(currentX, currentY, currentZ, _ent.m_146908_(), _ent.m_146909_());
			}
			// The counter is read before it is incremented, so the slash is discarded on the tick
			// that finds 10 there. That is its 11th server tick, after it has moved and swept once
			// more.
			if (entity.getPersistentData().m_128459_("fireShotLifespan") >= 10 && !(entity.m_9236_().m_5776_()))
				entity.m_146870_();
			// The counter is incremented even on the discarding tick; a fresh entity starts from 0
			// because a missing key reads as 0.
			entity.getPersistentData().m_128347_("fireShotLifespan", (entity.getPersistentData().m_128459_("fireShotLifespan") + 1));
		}
	}
}
