/*
 * Rolls a metal person's gender and lifetime on the server, then, only if it has no type yet,
 * picks a type from a 0 to 100 roll and applies it. Two weight tables exist, chosen by a
 * ServerLevel check at the given position: the first favours traders, the second fighters. The
 * chosen type is read back and passed to UpdateMetalPersonTypeProcedure, so setting must precede
 * the update.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.MetalPersonEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RandomizeMetalPersonTypeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double randomTypeNum = 0;
		if (!(world.m_5776_())) {
			if (entity instanceof MetalPersonEntity) {
				((MetalPersonEntity) entity).m_20088_().m_135381_(MetalPersonEntity.DATA_isMale, Math.random() <= 0.5);
			}
			// timeOnEarth gets a random value from 24000 to 36000.
			if (entity instanceof MetalPersonEntity) {
				((MetalPersonEntity) entity).m_20088_().m_135381_(MetalPersonEntity.DATA_timeOnEarth, Mth.m_216271_(RandomSource.m_216327_(), 24000, 36000));
			}
			// A preset type is kept, while gender and timeOnEarth are rerolled on every call.
			if (GetMetalPersonTypeProcedure.execute(entity).equals("")) {
				// Rounding makes 0 and 100 half as likely as other values; the first band, 0 to
				// 25, is hit when the raw random is below 0.255, about 25.5%.
				randomTypeNum = Math.round(Math.random() * 100);
				// A world that is not a ServerLevel always uses the second table.
				if (world instanceof ServerLevel _level && _level.m_8802_(BlockPos.m_274561_(x, y, z))) {
					// Bands here: loot_exchanger about 25.5%, potion_seller 25%, debt_collector
					// 10%, adventurer 20%, knight 10%, knight_captain about 9.5%.
					if (randomTypeNum <= 25) {
						SetMetalPersonTypeProcedure.execute(entity, "loot_exchanger");
					} else if (randomTypeNum <= 50) {
						SetMetalPersonTypeProcedure.execute(entity, "potion_seller");
					} else if (randomTypeNum <= 60) {
						SetMetalPersonTypeProcedure.execute(entity, "debt_collector");
					} else if (randomTypeNum <= 80) {
						SetMetalPersonTypeProcedure.execute(entity, "adventurer");
					} else if (randomTypeNum <= 90) {
						SetMetalPersonTypeProcedure.execute(entity, "knight");
					} else if (randomTypeNum <= 100) {
						SetMetalPersonTypeProcedure.execute(entity, "knight_captain");
					}
				} else {
					// Bands here: adventurer about 40.5%, knight 15%, knight_captain 5%,
					// debt_collector 20%, potion_seller 10%, loot_exchanger about 9.5%.
					if (randomTypeNum <= 40) {
						SetMetalPersonTypeProcedure.execute(entity, "adventurer");
					} else if (randomTypeNum <= 55) {
						SetMetalPersonTypeProcedure.execute(entity, "knight");
					} else if (randomTypeNum <= 60) {
						SetMetalPersonTypeProcedure.execute(entity, "knight_captain");
					} else if (randomTypeNum <= 80) {
						SetMetalPersonTypeProcedure.execute(entity, "debt_collector");
					} else if (randomTypeNum <= 90) {
						SetMetalPersonTypeProcedure.execute(entity, "potion_seller");
					} else if (randomTypeNum <= 100) {
						SetMetalPersonTypeProcedure.execute(entity, "loot_exchanger");
					}
				}
				UpdateMetalPersonTypeProcedure.execute(world, entity, GetMetalPersonTypeProcedure.execute(entity));
			}
		}
	}
}
