/*
 * Stores an earth keeper counter on an entity. Players keep it in the mod's player-variables
 * capability, which is synced after the write; other living entities keep it under the
 * "earthKeeperCounter" key of their persistent data. Non-living entities are ignored.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class SetEarthKeeperCounterProcedure {
	public static void execute(Entity entity, double amount) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			double _setval = amount;
			// A player without the capability gets neither the write nor a sync.
			entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.earthKeeperCounter = _setval;
				capability.syncPlayerVariables(entity);
			});
		} else if (entity instanceof LivingEntity) {
			entity.getPersistentData().m_128347_("earthKeeperCounter", amount);
		}
	}
}
