/*
 * Moves a lightning shot one fixed step per call toward a stored destination and hits the first
 * eligible entity near its new position. It first resolves the owner from the "ownerUUID"
 * persistent string and calls m_146870_ on the shot if there is no usable owner. It then computes
 * the next point along the normalised direction and spawns particles there. Next it scans sample
 * points around that point, and the first qualifying entity takes 5 damage and MTShockProcedure,
 * after which the shot is ended. Otherwise the shot is moved to the new point, ended once its
 * "fireShotLifespan" counter reaches 10 or its block passes m_60815_, and the counter is
 * incremented.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LightningShotHandlerOnEntityTickUpdateProcedure {
   public static void execute(LevelAccessor world, Entity entity) {
      if (entity == null) {
         return;
      } else {
         Entity owner = null;
         double destinationX = 0.0;
         double destinationY = 0.0;
         double fireZ = 0.0;
         double fireX = 0.0;
         double fireY = 0.0;
         double destinationZ = 0.0;
         double fireSpeed = 0.0;
         double dX = 0.0;
         double dY = 0.0;
         double dZ = 0.0;
         double magnitude = 0.0;
         double radius = 0.0;
         // Everything below runs only when world.m_5776_() is false, and the owner lookup can
         // return non-null only for a ServerLevel.
         if (!world.m_5776_()) {
            // A malformed or empty "ownerUUID" string makes UUID.fromString throw, which is caught
            // and turned into null, so such a shot is treated as ownerless.
            owner = new Object() {
               public Entity getEntity(LevelAccessor levelAccessor, String uuid) {
                  if (levelAccessor instanceof ServerLevel _mcLevel) {
                     try {
                        return _mcLevel.m_8791_(UUID.fromString(uuid));
                     } catch (Exception e) {
                        return null;
                     }
                  } else {
                     return null;
                  }
               }
            }.getEntity(world, entity.getPersistentData().m_128461_("ownerUUID"));
            // A non-living owner maps to -1, so the shot continues only for a LivingEntity owner
            // whose m_21223_() is above zero; this also guarantees owner is non-null for the
            // m_20149_() call further down.
            if (owner == null || (owner instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1.0F) <= 0.0F) {
               if (!entity.m_9236_().m_5776_()) {
                  entity.m_146870_();
               }

               return;
            }

            // fireSpeed is the distance, in blocks, moved per call.
            fireSpeed = 4.0;
            entity.m_20242_(true);
            // Velocity is zeroed on every call, leaving the explicit repositioning below as the
            // shot's movement.
            entity.m_20256_(new Vec3(0.0, 0.0, 0.0));
            fireX = entity.m_20185_();
            fireY = entity.m_20186_();
            fireZ = entity.m_20189_();
            destinationX = entity.getPersistentData().m_128459_("destinationX");
            destinationY = entity.getPersistentData().m_128459_("destinationY");
            destinationZ = entity.getPersistentData().m_128459_("destinationZ");
            // The step is the unit direction times fireSpeed, e.g. from (0,0,0) toward (3,0,4) the
            // magnitude is 5 and the step adds (2.4, 0, 3.2).
            magnitude = Math.sqrt(Math.pow(destinationX - fireX, 2.0) + Math.pow(destinationY - fireY, 2.0) + Math.pow(destinationZ - fireZ, 2.0));
            fireX += (destinationX - fireX) / magnitude * fireSpeed;
            fireY += (destinationY - fireY) / magnitude * fireSpeed;
            fireZ += (destinationZ - fireZ) / magnitude * fireSpeed;
            // Both bursts are centred on the new point, not the current position, with a spread of
            // 0.17 on each axis.
            if (world instanceof ServerLevel _level) {
               _level.m_8767_(ParticleTypes.f_175830_, fireX, fireY, fireZ, 20, 0.17, 0.17, 0.17, 0.1);
            }

            if (world instanceof ServerLevel _level) {
               _level.m_8767_(MagitechModParticleTypes.ELECTRIC_ZAP.get(), fireX, fireY, fireZ, 5, 0.17, 0.17, 0.17, 0.1);
            }

            // Offsets start at -radius on every axis and are advanced by hand inside the loops.
            radius = 2.0;
            dX = radius * -1.0;
            dY = radius * -1.0;
            dZ = radius * -1.0;

            // Each loop runs (int)(2*2) = 4 times, so each offset takes -2, -1, 0 and 1 (never
            // +2), giving 64 sample points; the outer loop steps dZ, the middle dY and the inner
            // dX.
            for (int index0 = 0; index0 < (int)(radius * 2.0); index0++) {
               for (int index1 = 0; index1 < (int)(radius * 2.0); index1++) {
                  for (int index2 = 0; index2 < (int)(radius * 2.0); index2++) {
                     // The expression reduces to the offset's length, so corner points such as
                     // (-2,-2,-2), about 3.46 away, are skipped; dX must still advance so the grid
                     // stays aligned.
                     if (!(Math.sqrt(Math.pow(fireX + dX - fireX, 2.0) + Math.pow(fireY + dY - fireY, 2.0) + Math.pow(fireZ + dZ - fireZ, 2.0)) <= radius)) {
                        dX++;
                        continue;
                     }

                     Vec3 _center = new Vec3(fireX + dX, fireY + dY, fireZ + dZ);
                     // The search box is a 1×1×1 cube around the sample point, and matches are
                     // sorted nearest-first.
                     List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();

                     for (Entity entityiterator : _entfound) {
                        // A target must not be on the owner's team, must not have the "lightning"
                        // magipower, must have f_19802_ at most 10, and must be living.
                        if (!IsSameTeamProcedure.execute(world, entityiterator, owner)
                           && !GetEntityMagipowerProcedure.execute(entityiterator).equals("lightning")
                           && entityiterator.f_19802_ <= 10
                           && (entityiterator instanceof LivingEntity || entityiterator instanceof Player)) {
                           // The death message has three forms: victim, attacker and the held
                           // item's name; victim and attacker; or victim alone when there is no
                           // attacker.
                           DamageSource _damageSource = new DamageSource(((Level)world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_), owner) {
                              @Override
                              public Component m_6157_(LivingEntity _livingEntity) {
                                 Component _attackerName = null;
                                 Component _entityName = _livingEntity.m_5446_();
                                 Component _itemName = null;
                                 Entity _attacker = this.m_7639_();
                                 ItemStack _itemStack = ItemStack.f_41583_;
                                 if (_attacker != null) {
                                    _attackerName = _attacker.m_5446_();
                                 }

                                 if (_attacker instanceof LivingEntity _livingAttacker) {
                                    _itemStack = _livingAttacker.m_21205_();
                                 }

                                 if (!_itemStack.m_41619_() && _itemStack.m_41788_()) {
                                    _itemName = _itemStack.m_41611_();
                                 }

                                 if (_attacker != null && _itemName != null) {
                                    return Component.m_237110_("death.attack.lightningBolt.player", new Object[]{_entityName, _attackerName, _itemName});
                                 } else {
                                    return _attacker != null
                                       ? Component.m_237110_("death.attack.lightningBolt.player", new Object[]{_entityName, _attackerName})
                                       : Component.m_237110_("death.attack.lightningBolt", new Object[]{_entityName});
                                 }
                              }
                           };
                           if (_damageSource != null) {
                              // A second, identical source is built for the actual 5-point hit.
                              entityiterator.m_6469_(
                                 new DamageSource(((Level)world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_), owner) {
                                    @Override
                                    public Component m_6157_(LivingEntity _livingEntity) {
                                       Component _attackerName = null;
                                       Component _entityName = _livingEntity.m_5446_();
                                       Component _itemName = null;
                                       Entity _attacker = this.m_7639_();
                                       ItemStack _itemStack = ItemStack.f_41583_;
                                       if (_attacker != null) {
                                          _attackerName = _attacker.m_5446_();
                                       }

                                       if (_attacker instanceof LivingEntity _livingAttacker) {
                                          _itemStack = _livingAttacker.m_21205_();
                                       }

                                       if (!_itemStack.m_41619_() && _itemStack.m_41788_()) {
                                          _itemName = _itemStack.m_41611_();
                                       }

                                       if (_attacker != null && _itemName != null) {
                                          return Component.m_237110_("death.attack.lightningBolt.player", new Object[]{_entityName, _attackerName, _itemName});
                                       } else {
                                          return _attacker != null
                                             ? Component.m_237110_("death.attack.lightningBolt.player", new Object[]{_entityName, _attackerName})
                                             : Component.m_237110_("death.attack.lightningBolt", new Object[]{_entityName});
                                       }
                                    }
                                 },
                                 (float)5.0
                              );
                           }

                           // The target's position is passed twice, along with the owner's
                           // m_20149_() string.
                           MTShockProcedure.execute(
                              world,
                              entityiterator.m_20185_(),
                              entityiterator.m_20186_(),
                              entityiterator.m_20189_(),
                              entityiterator,
                              false,
                              3.0,
                              entityiterator.m_20185_(),
                              entityiterator.m_20186_(),
                              entityiterator.m_20189_(),
                              8.0,
                              owner.m_20149_()
                           );
                           if (!entity.m_9236_().m_5776_()) {
                              entity.m_146870_();
                           }

                           // Returning right after the first hit means each shot damages at most
                           // one entity and skips the lifespan increment on that call.
                           return;
                        }
                     }

                     dX++;
                  }

                  // Resetting dX here and dY below restarts each inner sweep at -radius.
                  dX = radius * -1.0;
                  dY++;
               }

               dY = radius * -1.0;
               dZ++;
            }

            dZ = radius * -1.0;
            Entity _ent = entity;
            // The ServerPlayer branch only matters if the shot entity is itself a player.
            _ent.m_6021_(fireX, fireY, fireZ);
            if (_ent instanceof ServerPlayer _serverPlayer) {
               _serverPlayer.f_8906_.m_9774_(fireX, fireY, fireZ, _ent.m_146908_(), _ent.m_146909_());
            }

            // The counter is read before this call's increment, so a shot that starts at 0 makes
            // ten moves and is ended on the call where it reads 10; the block test uses the
            // position just set.
            if ((entity.getPersistentData().m_128459_("fireShotLifespan") >= 10.0
                  || world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_60815_())
               && !entity.m_9236_().m_5776_()) {
               entity.m_146870_();
            }

            // The increment also runs on the call where the shot is ended.
            entity.getPersistentData().m_128347_("fireShotLifespan", entity.getPersistentData().m_128459_("fireShotLifespan") + 1.0);
         }
      }
   }
}
