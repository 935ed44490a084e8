/*
 * Checks a behavior name with LostMetalPeopleBehaviorIdentification.IsValidBehavior, returning
 * false for null so the lookup never receives null.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.LostMetalPeopleBehaviorIdentification;

public class IsValidBehaviorProcedure {
	public static boolean execute(String behavior) {
		if (behavior == null)
			return false;
		return LostMetalPeopleBehaviorIdentification.IsValidBehavior(behavior);
	}
}
