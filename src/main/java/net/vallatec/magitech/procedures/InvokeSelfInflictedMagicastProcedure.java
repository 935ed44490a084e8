/*
 * Fans one self-inflicted cast out to nine element handlers in a fixed order. Each handler
 * receives the same world, entity, element and tiering.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InvokeSelfInflictedMagicastProcedure {
	public static void execute(LevelAccessor world, Entity entity, String element, String tiering) {
		// A null argument stops the cast here, before any handler runs, even though each shown
		// handler repeats the same check.
		if (entity == null || element == null || tiering == null)
			return;
		// Each handler shown here compares element with its own name and returns without acting
		// when it differs. For them, the element string alone decides which effect fires, and an
		// unknown string passes through all of them unused.
		InvokeSelfInflictedMTShockMagicastProcedure.execute(world, entity, element, tiering);
		InvokeSelfInflictedAntiMagiMagicastProcedure.execute(world, entity, element, tiering);
		InvokeSelfInflictedFlameMagicastProcedure.execute(world, entity, element, tiering);
		InvokeSelfInflictedFrostMagicastProcedure.execute(world, entity, element, tiering);
		InvokeSelfInflictedExplosionMagicastProcedure.execute(world, entity, element, tiering);
		InvokeSelfInflictedMTOverloadMagicastProcedure.execute(world, entity, element, tiering);
		InvokeSelfInflictedRegenerationMagicastProcedure.execute(world, entity, element, tiering);
		InvokeSelfInflictedPoisonMagicastProcedure.execute(world, entity, element, tiering);
		InvokeSelfInflictedWindMagicastProcedure.execute(world, entity, element, tiering);
	}
}
