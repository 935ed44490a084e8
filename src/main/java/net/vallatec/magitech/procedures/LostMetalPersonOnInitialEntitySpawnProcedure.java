/*
 * Randomises a LostMetalPersonEntity's synced data the first time this runs for it while
 * world.m_5776_() is false. It rolls isMale, an outfit index, bottom and top indices for outfit 0
 * only, a behaviour and a heal tick. Half of the entities with evil behaviour also get random
 * bounty and bounty_buffer base values.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class LostMetalPersonOnInitialEntitySpawnProcedure {
   public static void execute(LevelAccessor world, Entity entity) {
      if (entity == null) {
         return;
      } else {
         // The "lostMetalPersonSpawn" flag is set before any roll, so later calls leave an
         // entity's rolled values untouched.
         if (!world.m_5776_() && !entity.getPersistentData().m_128471_("lostMetalPersonSpawn")) {
            entity.getPersistentData().m_128379_("lostMetalPersonSpawn", true);
            if (entity instanceof LostMetalPersonEntity _datEntSetL) {
               _datEntSetL.m_20088_().m_135381_(LostMetalPersonEntity.DATA_isMale, Math.random() <= 0.5);
            }

            if (entity instanceof LostMetalPersonEntity _datEntSetI) {
               _datEntSetI.m_20088_().m_135381_(LostMetalPersonEntity.DATA_outfitIndex, Mth.m_216271_(RandomSource.m_216327_(), 0, 5));
            }

            // This reads back the outfit just rolled; only outfit 0 gets separate bottom and top
            // indices, and other outfits keep their existing values.
            if ((entity instanceof LostMetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(LostMetalPersonEntity.DATA_outfitIndex) : 0) == 0) {
               if (entity instanceof LostMetalPersonEntity _datEntSetI1) {
                  _datEntSetI1.m_20088_().m_135381_(LostMetalPersonEntity.DATA_bottomIndex, Mth.m_216271_(RandomSource.m_216327_(), 1, 3));
               }

               if (entity instanceof LostMetalPersonEntity _datEntSetI2) {
                  _datEntSetI2.m_20088_().m_135381_(LostMetalPersonEntity.DATA_topIndex, Mth.m_216271_(RandomSource.m_216327_(), 0, 3));
               }
            }

            if (entity instanceof LostMetalPersonEntity _datEntSetS) {
               // The behaviour must be set before the evil check below, which reads it.
               _datEntSetS.m_20088_().m_135381_(LostMetalPersonEntity.DATA_behavior, GetRandomBehaviorProcedure.execute());
            }

            if (entity instanceof LostMetalPersonEntity _datEntSetI1) {
               _datEntSetI1.m_20088_().m_135381_(LostMetalPersonEntity.DATA_healTick, Mth.m_216271_(RandomSource.m_216327_(), 0, 3000));
            }

            // Each bounty attribute is changed only if the entity has an instance of it; a missing
            // attribute is skipped.
            if (Math.random() <= 0.5 && IsEvilBehaviorProcedure.execute(entity)) {
               if (entity instanceof LivingEntity
                  && ((LivingEntity)entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))) != null) {
                  ((LivingEntity)entity)
                     .m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty")))
                     .m_22100_(Mth.m_216271_(RandomSource.m_216327_(), 1, 64));
               }

               if (entity instanceof LivingEntity
                  && ((LivingEntity)entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))) != null) {
                  ((LivingEntity)entity)
                     .m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer")))
                     .m_22100_(Mth.m_216271_(RandomSource.m_216327_(), 1, 32));
               }
            }
         }
      }
   }
}
