/*
 * Picks one status label for an entity's profile by testing conditions in a fixed priority order,
 * so the first match wins and every later condition is hidden. For example, a living entity under
 * Anti-Magi that also has a bounty shows only the Anti-Magi status. The manatricity checks read
 * the player-variables capability and fall back to freshly constructed default variables when it
 * is absent.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ProfileGetStatusProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String status = "";
		// Normal survives only when none of the branches below match.
		status = "Normal";
		if (!entity.m_6084_()) {
			status = "Dead";
		} else if (entity instanceof LivingEntity _livEnt4 && _livEnt4.m_21023_(MagitechModMobEffects.ANTI_MAGI.get())) {
			status = "Inflicted with Anti-Magi";
		} else if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity
				/ (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold > 1.005) {
			// Needs a ratio strictly above 1.005: 201 of a 200 threshold gives exactly 1.005 and
			// falls through, while 202 gives 1.01 and lands here.
			status = "Overloaded with manatricity";
		} else if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity
				/ (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold < 0.25) {
			// Below a quarter of the threshold, e.g. 49 of 200 gives 0.245.
			status = "Low in manatricity";
		} else if (IsBountyHighProcedure.execute(entity)) {
			// A high bounty is tested before any bounty, so a major threat is never reported as
			// merely pursued.
			status = "Major threat";
		} else if (HasBountyProcedure.execute(entity)) {
			status = "Being pursued";
		} else if (HasDebtProcedure.execute(entity)) {
			status = "Has debt";
		}
		return "Status: " + status;
	}
}
