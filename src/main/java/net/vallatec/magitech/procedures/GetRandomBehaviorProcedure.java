/*
 * Returns whatever LostMetalPeopleBehaviorIdentification.GetRandomBehavior produces, with no input
 * or state of its own.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.LostMetalPeopleBehaviorIdentification;

public class GetRandomBehaviorProcedure {
	public static String execute() {
		return LostMetalPeopleBehaviorIdentification.GetRandomBehavior();
	}
}
