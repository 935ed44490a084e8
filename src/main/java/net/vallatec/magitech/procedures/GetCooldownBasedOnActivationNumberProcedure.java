/*
 * Maps activation numbers 0, 1 and 2 to the matching cooldown fields of the world's map variables,
 * and any other number to -1. The values for 1 and 2 pass through Math.round, while the value for
 * 0 is returned unrounded.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.level.LevelAccessor;

public class GetCooldownBasedOnActivationNumberProcedure {
	public static double execute(LevelAccessor world, double activationNumber) {
		return (activationNumber == 0 ? MagitechModVariables.MapVariables.get(world).magipowerAbility0Cooldown
				: Math.round((activationNumber == 1 ? MagitechModVariables.MapVariables.get(world).magipowerAbility1Cooldown : Math.round((activationNumber == 2 ? MagitechModVariables.MapVariables.get(world).magipowerAbility2Cooldown : -1)))));
	}
}
