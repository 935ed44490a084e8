/*
 * Requests magipower slot 2 by setting its flag in the player capability and syncing it; the
 * activation detector fires and clears the flag on a later tick. Without the capability, nothing
 * happens.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;

public class MagipowerActivation2OnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = true;
			entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.activatedMagipower2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
