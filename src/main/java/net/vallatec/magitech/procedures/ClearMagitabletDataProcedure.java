/*
 * Sets the synced magitabletData string to empty and calls syncPlayerVariables. A null entity, or
 * one without the capability, is left alone.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;

public class ClearMagitabletDataProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String _setval = "";
		entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.magitabletData = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
