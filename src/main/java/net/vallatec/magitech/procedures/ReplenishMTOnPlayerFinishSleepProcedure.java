/*
 * On each player wake-up event, sets the player's manatricity to their manatricityThreshold and
 * syncs the capability.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;

import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ReplenishMTOnPlayerFinishSleepProcedure {
	@SubscribeEvent
	public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
		execute(event.getEntity());
	}

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double threshold = entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MagitechModVariables.PlayerVariables()).manatricityThreshold;
		entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// This assigns rather than adds, so manatricity 12 or 80 with threshold 50 both end at
			// 50; without the capability, the default's threshold is read but never written.
			capability.manatricity = threshold;
			capability.syncPlayerVariables(entity);
		});
	}
}
