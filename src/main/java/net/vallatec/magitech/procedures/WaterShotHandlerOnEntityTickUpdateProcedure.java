/*
 * Moves a water shot a fixed 4 units per call toward a destination stored in its persistent data,
 * changing blocks and pushing entities around it. Each call finds the owner from the stored
 * "ownerUUID" and removes the shot if the owner is missing or fails the living check. Otherwise it
 * steps the position, spawns particles, and scans a 4-by-4-by-4 cube around the stepped point for
 * block changes and entity hits, then moves the shot there. A "fireShotLifespan" counter in the
 * same data, together with a block test at the new spot, decides when the shot is removed.
 * IsSameTeamProcedure supplies the team test and PutVelocityProcedure the push.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Stateless holder: the position, destination and lifespan all live on the shot, so each call
 * continues from where the last one stopped.
 */
public class WaterShotHandlerOnEntityTickUpdateProcedure {
    /**
     * The three "destination" keys and "ownerUUID" are read from the shot's data, so whoever
     * spawns the shot has to store them for the path to mean anything.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) return;

        {
            // Define variables
            Entity ownerEntity             = null;
            // Holds the state of the cell under test, so the dirt and plant checks both see the
            // state read before either change.
            BlockState blockState          = Blocks.f_50016_.m_49966_();
            double destX                   = 0d;
            double destY                   = 0d;
            double destZ                   = 0d;
            double projectileX             = 0d;
            double projectileY             = 0d;
            double projectileZ             = 0d;
            double stepSize                = 0d;
            double deltaX                  = 0d;
            double deltaY                  = 0d;
            double deltaZ                  = 0d;
            double distance                = 0d;
            // Half the step, so 2. It sets both the sphere test and the size of the cube the
            // deltas walk.
            double explosionRadius         = 0d;
            // Length of the owner-to-destination line, used to turn that line into a unit
            // direction for the push.
            double standDistance           = 0d;

            // Server-side logic
            if (!world.m_5776_()) {
                // Lookup owner by UUID (server-side only)
                ownerEntity = new Object() {
                    // A malformed "ownerUUID" makes UUID.fromString throw; the exception is caught
                    // and turned into null, as is a world that isn't a ServerLevel. Either way,
                    // the shot is removed below.
                    public Entity getEntityByUUID(LevelAccessor level, String uuid) {
                        if (level instanceof ServerLevel serverLevel) {
                            try {
                                return serverLevel.m_8791_(UUID.fromString(uuid));
                            } catch (Exception e) {
                                return null;
                            }
                        }
                        return null;
                    }
                }.getEntityByUUID(world, entity.getPersistentData().m_128461_("ownerUUID"));

                // Check if owner is alive
                if (!(ownerEntity != null && ((ownerEntity instanceof LivingEntity)
                        ? ((LivingEntity) ownerEntity).m_21223_()
                        : -1F) > 0)) {
                    // Owner is dead — remove water shot
                    if (!entity.m_9236_().m_5776_())
                        entity.m_146870_();
                    // Returns before the lifespan increment, so an ownerless shot is not counted
                    // further.
                    return;
                }

                // Stop movement and freeze in air
                stepSize = 4;
                entity.m_20242_(true);
                entity.m_20256_(new Vec3(0, 0, 0));

                // Reads the current position. The destination is fixed in the data, so each call
                // re-aims from wherever the shot now is.
                projectileX = entity.m_20185_();
                projectileY = entity.m_20186_();
                projectileZ = entity.m_20189_();
                destX       = entity.getPersistentData().m_128459_("destinationX");
                destY       = entity.getPersistentData().m_128459_("destinationY");
                destZ       = entity.getPersistentData().m_128459_("destinationZ");

                // Move toward destination by fixed stepSize
                distance = Math.sqrt(
                        Math.pow(destX - projectileX, 2)
                                + Math.pow(destY - projectileY, 2)
                                + Math.pow(destZ - projectileZ, 2));

                // Unit direction times 4. From (0, 64, 0) toward (10, 64, 0), the distance is 10,
                // so x becomes 0 + 10 / 10 * 4 = 4 while y and z stay the same.
                projectileX += (destX - projectileX) / distance * stepSize;
                projectileY += (destY - projectileY) / distance * stepSize;
                projectileZ += (destZ - projectileZ) / distance * stepSize;

                // Spawn particles
                if (world instanceof ServerLevel _level)
                    _level.m_8767_(ParticleTypes.f_123769_, projectileX, projectileY, projectileZ, 20, 0.17, 0.17, 0.17, 0.1);
                // These bursts, like the one before, are emitted at the stepped point, which is
                // where the shot is moved at the end of the call.
                if (world instanceof ServerLevel _level)
                    _level.m_8767_(ParticleTypes.f_123795_, projectileX, projectileY, projectileZ, 10, 0.17, 0.17, 0.17, 0.1);
                if (world instanceof ServerLevel _level)
                    _level.m_8767_(ParticleTypes.f_123772_, projectileX, projectileY, projectileZ, 10, 0.17, 0.17, 0.17, 0.1);
                if (world instanceof ServerLevel _level)
                    _level.m_8767_(ParticleTypes.f_123804_, projectileX, projectileY, projectileZ, 10, 0.17, 0.17, 0.17, 0.1);

                // --- Block changes + entity collision over the cube around the shot ---
                explosionRadius = stepSize / 2.0;
                // Offsets start at -2 and rise by one per pass. Each loop runs (int)(2 * 2) = 4
                // times, so every axis covers -2, -1, 0 and 1, a cube reaching one block further
                // on the negative side.
                deltaX = explosionRadius * -1;
                deltaY = explosionRadius * -1;
                deltaZ = explosionRadius * -1;

                // Measured from the owner's current position, so the push follows where the owner
                // stands this call rather than the shot's path. For example, an owner at (0, 64,
                // 0) with destination (0, 64, 10) gives 10 and a push of (0, 0, 3); any y part is
                // further scaled by 0.6.
                standDistance = Math.sqrt(
                        Math.pow(destX - ownerEntity.m_20185_(), 2)
                                + Math.pow(destY - ownerEntity.m_20186_(), 2)
                                + Math.pow(destZ - ownerEntity.m_20189_(), 2));

                // The innermost loop steps deltaX, the middle one deltaY, and the outer one
                // deltaZ. Each inner offset is reset to -2 after its loop, which lets the next
                // pass start again at the cube's edge.
                for (int index0 = 0; index0 < (int) (explosionRadius * 2); index0++) {
                    for (int index1 = 0; index1 < (int) (explosionRadius * 2); index1++) {
                        // The position terms in the test below cancel, leaving the length of the
                        // offsets. (-2, 0, 0) gives 2 and passes, (1, 1, 1) gives about 1.73 and
                        // passes, and (-2, -2, -2) gives about 3.46 and is skipped.
                        for (int index2 = 0; index2 < (int) (explosionRadius * 2); index2++) {
                            // Only process blocks within the rounded sphere
                            if (Math.sqrt(
                                    Math.pow((projectileX + deltaX) - projectileX, 2)
                                            + Math.pow((projectileY + deltaY) - projectileY, 2)
                                            + Math.pow((projectileZ + deltaZ) - projectileZ, 2))
                                    <= explosionRadius) {

                                // Occasionally turn some ground blocks into dirt
                                blockState = world.m_8055_(BlockPos.m_274561_(
                                        projectileX + deltaX,
                                        projectileY + deltaY,
                                        projectileZ + deltaZ));
                                // Each of these four block types has a 3% chance per call to
                                // become Blocks.f_50493_. The tag test below still uses the state
                                // read before this swap.
                                if (blockState.m_60734_() == Blocks.f_50440_
                                        || blockState.m_60734_() == Blocks.f_152481_
                                        || blockState.m_60734_() == Blocks.f_50195_
                                        || blockState.m_60734_() == Blocks.f_50093_)
                                    if (Math.random() <= 0.03) {
                                        world.m_7731_(
                                                BlockPos.m_274561_(projectileX + deltaX, projectileY + deltaY, projectileZ + deltaZ),
                                                Blocks.f_50493_.m_49966_(), 3);
                                    }


                                // Break small plants, crops, and replaceable blocks with some probability
                                if ((blockState.m_204336_(BlockTags.create(new ResourceLocation("minecraft:small_flowers")))
                                        || blockState.m_204336_(BlockTags.create(new ResourceLocation("minecraft:tall_flowers")))
                                        || blockState.m_204336_(BlockTags.create(new ResourceLocation("minecraft:crops")))
                                        || blockState.m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable"))))
                                        && Math.random() <= 0.25) {
                                    // The cell has passed the tag test and the 25% roll, but
                                    // Blocks.f_152480_ is still excluded. For the rest,
                                    // Block.m_49892_ is given a freshly read state and a null last
                                    // argument, then m_46961_ is called with false.
                                    if (blockState.m_60734_() != Blocks.f_152480_) {
                                        {
                                            BlockPos _bp = BlockPos.m_274561_(projectileX + deltaX, projectileY + deltaY, projectileZ + deltaZ);
                                            BlockState _bs = world.m_8055_(_bp);
                                            Block.m_49892_(_bs, world, BlockPos.m_274561_(projectileX + deltaX, projectileY + deltaY, projectileZ + deltaZ), null);
                                            world.m_46961_(_bp, false);
                                        }
                                    }
                                }
                            }

                            // --- Entity collision handling ---
                            {
                                // The entity scan sits outside the sphere test, so it runs for all
                                // 64 cells of the cube, including the corners the block changes
                                // skip. Each box is the cell point grown by 0.5, a 1-block cube,
                                // and neighbouring boxes touch, so one entity can be found in
                                // several cells in the same call.
                                final Vec3 _center = new Vec3(projectileX + deltaX, projectileY + deltaY, projectileZ + deltaZ);
                                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream()
                                        .sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center)))
                                        .toList();
                                for (Entity entityiterator : _entfound) {
                                    // Item entities, and anything IsSameTeamProcedure pairs with
                                    // the owner, are ignored entirely.
                                    if (!(IsSameTeamProcedure.execute(world, entityiterator, ownerEntity))
                                            && !(entityiterator instanceof ItemEntity)) {
                                        // Only entities whose f_19802_ is 10 or less are damaged
                                        // and pushed. The death message follows the same rule as
                                        // in the ring procedure: m_7639_ falling back to m_7640_,
                                        // with "death.attack.player.item" when that source is
                                        // living and holds a non-empty stack that passes m_41788_.
                                        if (entityiterator.f_19802_ <= 10) {
                                            if ((new DamageSource(
                                                    ((Level) world).m_9598_().m_175515_(Registries.f_268580_)
                                                            .m_246971_(DamageTypes.f_268464_),
                                                    entity, ownerEntity) {

                                                        @Override
                                                        public Component m_6157_(LivingEntity _component) {
                                                            Component sourceEntityDisplayName = null;
                                                            Component entityDisplayName = _component.m_5446_();
                                                            Component itemDisplayName = null;
                                                            ItemStack stackInHand = ItemStack.f_41583_;
                                                            Entity _sourceEntity;
                                                            if ((_sourceEntity = this.m_7639_()) == null) {
                                                                _sourceEntity = this.m_7640_();
                                                            }
                                                            if (_sourceEntity != null) {
                                                                sourceEntityDisplayName = _sourceEntity.m_5446_();
                                                            }
                                                            if (_sourceEntity instanceof LivingEntity _livingSource) {
                                                                stackInHand = _livingSource.m_21205_();
                                                            }
                                                            if (!stackInHand.m_41619_() && stackInHand.m_41788_()) {
                                                                itemDisplayName = stackInHand.m_41611_();
                                                            }
                                                            if (_sourceEntity != null && itemDisplayName != null) {
                                                                return Component.m_237110_("death.attack.player.item", entityDisplayName, sourceEntityDisplayName, itemDisplayName);
                                                            }
                                                            if (_sourceEntity != null) {
                                                                return Component.m_237110_("death.attack.player", entityDisplayName, sourceEntityDisplayName);
                                                            }
                                                            return Component.m_237110_("death.attack.player", entityDisplayName);
                                                        }
                                                    }) != null) {
                                                // Deals 4, with the shot and the owner as the
                                                // source's two entities.
                                                entityiterator.m_6469_(
                                                        new DamageSource(
                                                                ((Level) world).m_9598_().m_175515_(Registries.f_268580_)
                                                                        .m_246971_(DamageTypes.f_268464_),
                                                                entity, ownerEntity) {

                                                                    @Override
                                                                    public Component m_6157_(LivingEntity _component) {
                                                                        Component sourceEntityDisplayName = null;
                                                                        Component entityDisplayName = _component.m_5446_();
                                                                        Component itemDisplayName = null;
                                                                        ItemStack stackInHand = ItemStack.f_41583_;
                                                                        Entity _sourceEntity;
                                                                        if ((_sourceEntity = this.m_7639_()) == null) {
                                                                            _sourceEntity = this.m_7640_();
                                                                        }
                                                                        if (_sourceEntity != null) {
                                                                            sourceEntityDisplayName = _sourceEntity.m_5446_();
                                                                        }
                                                                        if (_sourceEntity instanceof LivingEntity _livingSource) {
                                                                            stackInHand = _livingSource.m_21205_();
                                                                        }
                                                                        if (!stackInHand.m_41619_() && stackInHand.m_41788_()) {
                                                                            itemDisplayName = stackInHand.m_41611_();
                                                                        }
                                                                        if (_sourceEntity != null && itemDisplayName != null) {
                                                                            return Component.m_237110_("death.attack.player.item", entityDisplayName, sourceEntityDisplayName, itemDisplayName);
                                                                        }
                                                                        if (_sourceEntity != null) {
                                                                            return Component.m_237110_("death.attack.player", entityDisplayName, sourceEntityDisplayName);
                                                                        }
                                                                        return Component.m_237110_("death.attack.player", entityDisplayName);
                                                                    }
                                                                },
                                                        4);
                                            } // end DamageSource hit

                                            // Knockback toward destination (rate 3)
                                            PutVelocityProcedure.execute(
                                                    entityiterator, false,
                                                    3 * ((destX - ownerEntity.m_20185_()) / standDistance),
                                                    3 * ((destY - ownerEntity.m_20186_()) / standDistance) * 0.6,
                                                    3 * ((destZ - ownerEntity.m_20189_()) / standDistance)
                                            );

                                        } // end invulnerableTime hurt block
                                        // Runs for every entity that passed the team and item
                                        // filters, even those skipped by the f_19802_ check, and
                                        // once for each cell the entity was found in.
                                        entityiterator.m_20095_();
                                    } // end not-same-team block
                                } // end foreach entity
                            } // end entity scope

                            // Advances the innermost offset; without it every pass of this loop
                            // would test the same cell.
                            deltaX += 1;
                        }
                        deltaX = explosionRadius * -1;
                        deltaY += 1;
                    }
                    deltaY = explosionRadius * -1;
                    deltaZ += 1;
                } // end 3D iteration
                deltaZ = explosionRadius * -1;

                // Move entity to new position
                entity.m_6021_(projectileX, projectileY, projectileZ);
                // For a ServerPlayer, the same coordinates and the entity's two rotation values
                // are also passed through f_8906_.m_9774_.
                if (entity instanceof ServerPlayer _serverPlayer)
                    _serverPlayer.f_8906_.m_9774_(projectileX, projectileY, projectileZ, entity.m_146908_(), entity.m_146909_());

                // Discard after lifespan exceeded or when stuck in a block
                if (entity.getPersistentData().m_128459_("fireShotLifespan") >= 2
                        || world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_60815_()) {
                    // Lifespan trace from 0: the first call reads 0, the second reads 1, and the
                    // third reads 2 and removes the shot. At most three steps are taken, 12 units
                    // in all. The block test reads the position after the move and can end the
                    // shot sooner.
                    if (!entity.m_9236_().m_5776_())
                        entity.m_146870_();
                }

                // Increment lifespan counter
                entity.getPersistentData().m_128347_("fireShotLifespan",
                        entity.getPersistentData().m_128459_("fireShotLifespan") + 1);
            } // end server-side logic
        } // end main scope
    }
}
