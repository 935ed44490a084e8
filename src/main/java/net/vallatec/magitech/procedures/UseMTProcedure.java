package net.vallatec.magitech.procedures;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class UseMTProcedure {
	/**
	 * Spends mtCost manatricity when condition holds and the entity has at least that much; returns
	 * whether it was spent. Non-players count as a flat 100 MT (GetEntityMTProcedure) that is never
	 * used up.
	 */
	public static boolean execute(Entity entity, boolean condition, double mtCost) {
		if (entity == null)
			return false;
		// The condition comes first and is the caller's own threshold, so it can be stricter than
		// mtCost, e.g. needing 4 but spending only 2.
		if (!condition || GetEntityMTProcedure.execute(entity) < mtCost)
			return false;
		if (entity instanceof Player) {
			// The new balance is computed before the write, e.g. 10 manatricity with mtCost 2
			// stores 8 and syncs it.
			double _setval = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity - mtCost;
			entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.manatricity = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		return true;
	}
}
