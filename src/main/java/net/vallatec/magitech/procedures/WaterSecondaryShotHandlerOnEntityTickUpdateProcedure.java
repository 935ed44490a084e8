/*
 * Grows a ring of water outward around a shot entity, damaging what the ring reaches. All state
 * lives in the shot's persistent data: the owner's UUID string, the current "radius", and a
 * "radiusTimer" counter. Each call first looks up the owner. If the owner fails the living check,
 * the ring at the current radius is cleared and the shot removed. Otherwise, every fourth call
 * clears the old ring, raises the radius by one, and either ends the shot at 10 or places the next
 * ring, hitting nearby entities that IsSameTeamProcedure and GetEntityMagipowerProcedure allow.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Stateless holder: everything that carries over between calls is stored on the shot entity, so
 * calls can simply be repeated.
 */
public class WaterSecondaryShotHandlerOnEntityTickUpdateProcedure {

    /**
     * The ring is centered on the x, y, z arguments, not on a position read from the entity, so
     * callers decide where the rings grow. Each call that gets past the owner check advances the
     * timer by one, so the growth pace follows how often this is invoked.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;

        // Declare variables upfront
        Entity _ent = null;
        // i walks the angle in degrees and ang holds it in radians; all three ring loops reuse
        // both.
        double i = 0;
        double ang = 0;
        // Holds the state at the current ring point, read before anything is placed there, so the
        // tag tests see the block as it was.
        BlockState _bs = Blocks.f_50016_.m_49966_();

        // Server-side logic
        if (!world.m_5776_()) {
            // A malformed "ownerUUID" string makes UUID.fromString throw; the exception is caught
            // and yields null, the same as when the world isn't a ServerLevel.
            _ent = new Object() {
                public Entity getEntityByUUID(LevelAccessor level, String u) {
                    if (level instanceof ServerLevel serverLevel) {
                        try {
                            return serverLevel.m_8791_(UUID.fromString(u));
                        } catch (Exception e) {
                            return null;
                        }
                    }
                    return null;
                }
            }.getEntityByUUID(world, entity.getPersistentData().m_128461_("ownerUUID"));

            // The owner passes only if it was found, is a LivingEntity, and m_21223_ returns more
            // than zero. A missing owner scores 0 and a non-living one scores -1, so both end the
            // shot here.
            if (!((_ent != null ? (_ent instanceof LivingEntity _livEnt ? (float) _livEnt.m_21223_() : -1) : 0) > 0)) {
                // Owner is missing or dead: remove the shot
                if (!(entity.m_9236_().m_5776_())) {
                    entity.m_146870_();
                }

                // Clear the water ring placed at the current radius
                for (i = 0; i < 360; i += 5) {
                    ang = i * (Math.PI / 180);
                    // Only blocks that match what the placing loop writes are removed:
                    // Blocks.f_49990_ with its "level" property at 1. A block of that type lacking
                    // an IntegerProperty named "level" compares as -1 and is kept, as is any other
                    // level.
                    if ((world.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(ang) + x, y + 0.125, entity.getPersistentData().m_128459_("radius") * Math.sin(ang) + z)))
                            .m_60734_() == Blocks.f_49990_
                            && (((world.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(ang) + x, y + 0.125, entity.getPersistentData().m_128459_("radius") * Math.sin(ang) + z)))
                            .m_60734_().m_49965_().m_61081_("level") instanceof IntegerProperty _getip106
                            ? (world.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(ang) + x, y + 0.125, entity.getPersistentData().m_128459_("radius") * Math.sin(ang) + z)))
                            .m_61143_(_getip106)
                            : -1)
                            == 1)) {
                        world.m_7731_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(ang) + x, y + 0.125, entity.getPersistentData().m_128459_("radius") * Math.sin(ang) + z),
                                Blocks.f_50016_.m_49966_(), 3);
                    }
                }
                // Returns before the timer increment at the end, so a shot being removed is not
                // counted further.
                return;
            } else {
                entity.m_20242_(true);
                entity.m_20256_(new Vec3(0, 0, 0));
                // Timer trace from 0: calls read 0, 1, 2 and 3 and only add one. The fifth call
                // reads 4, resets to 0, and the final increment leaves 1. After that first step,
                // the ring advances on every fourth call.
                if (entity.getPersistentData().m_128459_("radiusTimer") >= 4) {
                    entity.getPersistentData().m_128347_("radiusTimer", 0);
                    // Clears the ring at the radius still stored, before it is raised, so the
                    // previous ring is gone before the next one is laid.
                    for (i = 0; i < 360; i += 5) {
                        ang = i * (Math.PI / 180);
                        if ((world.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(ang) + x, y + 0.125, entity.getPersistentData().m_128459_("radius") * Math.sin(ang) + z)))
                                .m_60734_() == Blocks.f_49990_
                                && (((world.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(ang) + x, y + 0.125, entity.getPersistentData().m_128459_("radius") * Math.sin(ang) + z)))
                                .m_60734_().m_49965_().m_61081_("level") instanceof IntegerProperty _getip169
                                ? (world.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(ang) + x, y + 0.125, entity.getPersistentData().m_128459_("radius") * Math.sin(ang) + z)))
                                .m_61143_(_getip169)
                                : -1)
                                == 1)) {
                            world.m_7731_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(ang) + x, y + 0.125, entity.getPersistentData().m_128459_("radius") * Math.sin(ang) + z),
                                    Blocks.f_50016_.m_49966_(), 3);
                        }
                    }
                    // The radius grows one block per step. With the check below, no ring is ever
                    // placed at a radius of 10 or more.
                    entity.getPersistentData().m_128347_("radius", entity.getPersistentData().m_128459_("radius") + 1);
                    // Reaching 10 removes the shot right after the old ring was cleared, so
                    // nothing is left standing at the end.
                    if (entity.getPersistentData().m_128459_("radius") >= 10) {
                        if (!(entity.m_9236_().m_5776_())) {
                            entity.m_146870_();
                        }
                        return;
                    } else {
                        // Place the ring at the new radius, hitting the entities it reaches
                        for (i = 0; i < 360; i += 5) {
                            ang = i * (Math.PI / 180);
                            _bs = world.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(ang) + x, y + 0.125, entity.getPersistentData().m_128459_("radius") * Math.sin(ang) + z));
                            if (world.m_46859_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(ang) + x, y + 0.125, entity.getPersistentData().m_128459_("radius") * Math.sin(ang) + z))
                                    || _bs.m_204336_(BlockTags.create(new ResourceLocation("minecraft:small_flowers")))
                                    || _bs.m_204336_(BlockTags.create(new ResourceLocation("minecraft:tall_flowers")))
                                    || _bs.m_204336_(BlockTags.create(new ResourceLocation("minecraft:crops")))
                                    || _bs.m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable")))) {
                                {
                                    // The search box is the ring point grown by 1 on every side, a
                                    // 2-block cube; hits are handled nearest first.
                                    final Vec3 center = new Vec3(entity.getPersistentData().m_128459_("radius") * Math.cos(ang) + x, y + 0.125,
                                            entity.getPersistentData().m_128459_("radius") * Math.sin(ang) + z);
                                    List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(1), e -> true).stream()
                                            .sorted(Comparator.comparingDouble(_ent2 -> _ent2.m_20238_(center))).toList();
                                    for (Entity entityiterator : _entfound) {
                                        // Skips the owner's team as judged by IsSameTeamProcedure,
                                        // item entities, and any entity whose f_19802_ is above
                                        // 10. An entity near several ring points is found once per
                                        // point, and each time it passes this test the effects
                                        // below apply again.
                                        if (!(IsSameTeamProcedure.execute(world, entityiterator, _ent)) && !(entityiterator instanceof ItemEntity)
                                                && entityiterator.f_19802_ <= 10) {
                                            // Both anonymous sources build the same death message.
                                            // The source entity is m_7639_, falling back to
                                            // m_7640_. The key is "death.attack.player.item" when
                                            // that entity is living and its m_21205_ stack is
                                            // non-empty and passes m_41788_; otherwise it is
                                            // "death.attack.player" with the source's name, or
                                            // with only the victim's name when there is no source.
                                            DamageSource damageSource = new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), entity, _ent) {
                                                @Override
                                                public Component m_6157_(LivingEntity _component) {
                                                    Component sourceEntityDisplayName = null;
                                                    Component entityDisplayName = _component.m_5446_();
                                                    Component itemDisplayName = null;
                                                    Entity killerLast = this.m_7639_();
                                                    ItemStack killerItem = ItemStack.f_41583_;
                                                    if (killerLast == null)
                                                        killerLast = this.m_7640_();
                                                    if (killerLast != null)
                                                        sourceEntityDisplayName = killerLast.m_5446_();
                                                    if (killerLast instanceof LivingEntity _livingKiller)
                                                        killerItem = _livingKiller.m_21205_();
                                                    if (!killerItem.m_41619_() && killerItem.m_41788_())
                                                        itemDisplayName = killerItem.m_41611_();
                                                    if (killerLast != null && itemDisplayName != null)
                                                        return Component.m_237110_("death.attack.player.item", entityDisplayName, sourceEntityDisplayName, itemDisplayName);
                                                    if (killerLast != null)
                                                        return Component.m_237110_("death.attack.player", entityDisplayName, sourceEntityDisplayName);
                                                    return Component.m_237110_("death.attack.player", entityDisplayName);
                                                }
                                            };
                                            if (damageSource != null) {
                                                // Deals 4, with the shot and the owner as the
                                                // source's two entities, so the owner can be the one
                                                // named in the death message.
                                                entityiterator.m_6469_(new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), entity, _ent) {
                                                    @Override
                                                    public Component m_6157_(LivingEntity livingEntity) {
                                                        Component sourceEntityDisplayName = null;
                                                        Component entityDisplayName = livingEntity.m_5446_();
                                                        Component itemDisplayName = null;
                                                        Entity killerLast = this.m_7639_();
                                                        ItemStack killerItem = ItemStack.f_41583_;
                                                        if (killerLast == null)
                                                            killerLast = this.m_7640_();
                                                        if (killerLast != null)
                                                            sourceEntityDisplayName = killerLast.m_5446_();
                                                        if (killerLast instanceof LivingEntity _livingKiller)
                                                            killerItem = _livingKiller.m_21205_();
                                                        if (!killerItem.m_41619_() && killerItem.m_41788_())
                                                            itemDisplayName = killerItem.m_41611_();
                                                        if (killerLast != null && itemDisplayName != null)
                                                            return Component.m_237110_("death.attack.player.item", entityDisplayName, sourceEntityDisplayName, itemDisplayName);
                                                        if (killerLast != null)
                                                            return Component.m_237110_("death.attack.player", entityDisplayName, sourceEntityDisplayName);
                                                        return Component.m_237110_("death.attack.player", entityDisplayName);
                                                    }
                                                }, 4);
                                            }
                                            // Entities whose GetEntityMagipowerProcedure value is
                                            // "water" take only the damage. Others, if living, get
                                            // MagitechModMobEffects.DROWNING for 60 ticks at
                                            // amplifier 0, and every such entity, living or not,
                                            // has 100 taken from its m_20146_ value.
                                            if (!(GetEntityMagipowerProcedure.execute(entityiterator)).equals("water")) {
                                                if (entityiterator instanceof LivingEntity _entity) {
                                                    if (!_entity.m_9236_().m_5776_())
                                                        _entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.DROWNING.get(), 60, 0));
                                                }
                                                entityiterator.m_20301_(entityiterator.m_20146_() - 100);
                                            }
                                        }
                                    }
                                }
                                // Placed after the entity pass, so the hit test saw the point as
                                // it was. The default state is written first, then the "level"
                                // change below.
                                world.m_7731_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(ang) + x, y + 0.125, entity.getPersistentData().m_128459_("radius") * Math.sin(ang) + z),
                                        Blocks.f_49990_.m_49966_(), 3);
                                // Make the placed water a flowing level 1 block
                                {
                                    // Level 1 is set only when the placed block has an
                                    // IntegerProperty named "level" that allows 1. That is the
                                    // value the clearing loops look for, so a ring that couldn't
                                    // take it would never be cleared.
                                    int _setval = 1;
                                    BlockPos _pos = BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(ang) + x, y + 0.125, entity.getPersistentData().m_128459_("radius") * Math.sin(ang) + z);
                                    BlockState _bs2 = world.m_8055_(_pos);
                                    if (_bs2.m_60734_().m_49965_().m_61081_("level") instanceof IntegerProperty _integerProp
                                            && _integerProp.m_6908_().contains(_setval)) {
                                        world.m_7731_(_pos, _bs2.m_61124_(_integerProp, _setval), 3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Counts this call; reached only when the owner passed the check and the shot wasn't
            // removed at radius 10.
            entity.getPersistentData().m_128347_("radiusTimer", entity.getPersistentData().m_128459_("radiusTimer") + 1);
        }
    }
}
