/*
 * Checks a player at the end of each player tick and shocks them while their manatricity stays
 * above manatricityThreshold. A "beyondThresholdTimer" persistent counter grows by one on each
 * tick above the threshold. When the timer passes a limit that shrinks as the excess grows, the
 * timer is reset, MTShockProcedure runs at the player's position and 10 manatricity is removed and
 * synced. Without the capability, fresh PlayerVariables defaults are compared and nothing is
 * written back.
 */
package net.vallatec.magitech.procedures;

import javax.annotation.Nullable;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MTOverflowDamageProcedure {
   @SubscribeEvent
   public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
      // Only the END phase is handled, so the check runs once per player tick rather than twice.
      if (event.phase == TickEvent.Phase.END) {
         execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
      }
   }

   /**
    * Lets other code run the same check without an event.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      execute(null, world, x, y, z, entity);
   }

   private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity != null) {
         double shockThreshold = 0.0;
         if (!world.m_5776_()) {
            if (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables()).manatricity
               > entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                  .orElse(new MagitechModVariables.PlayerVariables())
                  .manatricityThreshold) {
               // The further manatricity exceeds the threshold, the fewer ticks until the next shock
               shockThreshold = 100.0
                  / (
                     entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                           .orElse(new MagitechModVariables.PlayerVariables())
                           .manatricity
                        - entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                           .orElse(new MagitechModVariables.PlayerVariables())
                           .manatricityThreshold
                  )
                  * 100.0;
               // With an excess of 10 the limit is 100/10*100 = 1000, so the first shock comes on
               // the 1002nd qualifying tick; after a shock the reset plus the increment below
               // leaves 1, so the next comes 1001 ticks later at the same excess.
               if (entity.getPersistentData().m_128459_("beyondThresholdTimer") > shockThreshold) {
                  entity.getPersistentData().m_128347_("beyondThresholdTimer", 0.0);
                  // The shock strength is a random value between 4 and 7.
                  MTShockProcedure.execute(world, x, y, z, entity, true, Mth.m_216263_(RandomSource.m_216327_(), 4.0, 7.0), x, y, z, 0.0, "");
                  // Removing 10 can drop manatricity back under the threshold, which stops the
                  // timer.
                  double _setval = entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MagitechModVariables.PlayerVariables())
                        .manatricity
                     - 10.0;
                  entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                     capability.manatricity = _setval;
                     capability.syncPlayerVariables(entity);
                  });
               }

               // The timer advances only while above the threshold and is not cleared when
               // manatricity falls back, so progress carries over to the next overflow.
               entity.getPersistentData().m_128347_("beyondThresholdTimer", entity.getPersistentData().m_128459_("beyondThresholdTimer") + 1.0);
            }
         }
      }
   }
}
