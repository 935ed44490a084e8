/*
 * Runs each per-effect magisword attack procedure for one hit, in a fixed sequence. Each one gets
 * the target, the attacker and the crit flag. It returns before any of them runs when either
 * entity is null.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class OnMagiswordSuccessAttackProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity,
			boolean isMagiswordCrit, double amount) {
		if (entity == null || sourceentity == null)
			return;
		FlameMagiswordAttackProcedure.execute(entity, sourceentity, isMagiswordCrit);
		FrostMagiswordAttackProcedure.execute(entity, sourceentity, isMagiswordCrit);
		AntiMagicMagiswordAttackProcedure.execute(entity, sourceentity, isMagiswordCrit);
		LightnessMagiswordAttackProcedure.execute(entity, sourceentity, isMagiswordCrit);
		StasisMagiswordAttackProcedure.execute(entity, sourceentity, isMagiswordCrit);
		// LifeStealMagiswordAttackProcedure is the only one given the position, and it gets the
		// attacker and the damage amount but not the target.
		LifeStealMagiswordAttackProcedure.execute(world, x, y, z, sourceentity, isMagiswordCrit, amount);
		DrowningMagiswordAttackProcedure.execute(entity, sourceentity, isMagiswordCrit);
		// The world goes only to LifeSteal and the last five. The amount goes only to LifeSteal,
		// Slash, Hypersonic and FlamingWind.
		ManatricityMagiswordAttackProcedure.execute(world, entity, sourceentity, isMagiswordCrit);
		SlashMagiswordAttackProcedure.execute(world, entity, sourceentity, isMagiswordCrit, amount);
		HypersonicMagiswordAttackProcedure.execute(world, entity, sourceentity, isMagiswordCrit, amount);
		SplintingMagiswordAttackProcedure.execute(world, entity, sourceentity, isMagiswordCrit);
		FlamingWindMagiswordAttackProcedure.execute(world, entity, sourceentity, isMagiswordCrit, amount);
	}
}
