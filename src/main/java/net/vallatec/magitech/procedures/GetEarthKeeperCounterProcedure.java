/*
 * Players read earthKeeperCounter from the player variables capability, falling back to a fresh
 * PlayerVariables when it is absent. Other living entities read the same key from persistent data,
 * anything else gives -1, and null gives 0.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class GetEarthKeeperCounterProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if (entity instanceof Player) {
			return ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MagitechModVariables.PlayerVariables())).earthKeeperCounter);
		} else if (entity instanceof LivingEntity) {
			return entity.getPersistentData().m_128459_("earthKeeperCounter");
		}
		return -1;
	}
}
