/*
 * Raises a player's manatricity by (amplifier + 1) × 0.175 per call and syncs it: amplifier 0 adds
 * 0.175 and amplifier 2 adds 0.525. Non-players are ignored.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MTOverloadOnEffectActiveTickProcedure {
   public static void execute(Entity entity, double amplifier) {
      if (entity != null) {
         if (entity instanceof Player) {
            double _setval = entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables()).manatricity
               + (amplifier + 1.0) * 0.175;
            // The new value is written and synced only if the capability is present; otherwise
            // nothing changes.
            entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
               capability.manatricity = _setval;
               capability.syncPlayerVariables(entity);
            });
         }
      }
   }
}
