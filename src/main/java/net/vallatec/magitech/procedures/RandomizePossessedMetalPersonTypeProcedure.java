/*
 * Randomizes a possessed metal person on the server: a coin-flip gender, a type from a 0 to 10
 * roll, a 10% chance to clear that type, then an update with the resulting type. When the
 * resulting type maps to an empty display name the entity gets a random outfit, and outfit 0 also
 * gets random bottom and top pieces.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RandomizePossessedMetalPersonTypeProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double randomTypeNum = 0;
		if (!(world.m_5776_())) {
			if (entity instanceof PossessedMetalPersonEntity) {
				((PossessedMetalPersonEntity) entity).m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_isMale, Math.random() <= 0.5);
			}
			// Rounding halves the weight of 0 and 10: potion_seller covers raw values below 0.25
			// (25%), loot_exchanger, debt_collector and adventurer 20% each, and the top band 15%.
			randomTypeNum = Math.round(Math.random() * 10);
			if (randomTypeNum <= 2) {
				SetMetalPersonTypeProcedure.execute(entity, "potion_seller");
			} else if (randomTypeNum <= 4) {
				SetMetalPersonTypeProcedure.execute(entity, "loot_exchanger");
			} else if (randomTypeNum <= 6) {
				SetMetalPersonTypeProcedure.execute(entity, "debt_collector");
			} else if (randomTypeNum <= 8) {
				SetMetalPersonTypeProcedure.execute(entity, "adventurer");
			} else if (randomTypeNum <= 10) {
				// One roll in twenty within the top band gives knight_captain, about 0.75%
				// overall.
				if (Mth.m_216271_(RandomSource.m_216327_(), 1, 20) == 1) {
					SetMetalPersonTypeProcedure.execute(entity, "knight_captain");
				} else {
					SetMetalPersonTypeProcedure.execute(entity, "knight");
				}
			}
			// Applied after the pick, so about one in ten ends with an empty type whatever was
			// rolled.
			if (Math.random() <= 0.1) {
				SetMetalPersonTypeProcedure.execute(entity, "");
			}
			// The type is read back here so a clear by the previous step reaches the update.
			UpdateMetalPersonTypeProcedure.execute(world, entity, GetMetalPersonTypeProcedure.execute(entity));
			if (TypeToDisplayNameProcedure.execute(GetMetalPersonTypeProcedure.execute(entity)).equals("")) {
				// Outfit index is drawn from 0 to 5 inclusive.
				if (entity instanceof PossessedMetalPersonEntity) {
					((PossessedMetalPersonEntity) entity).m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_outfitIndex, Mth.m_216271_(RandomSource.m_216327_(), 0, 5));
				}
				// The stored index is read back; only outfit 0 gets a bottom index from 1 to 3 and
				// a top index from 0 to 3. Any other entity reads as 0, but each setter skips it.
				if ((entity instanceof PossessedMetalPersonEntity ? (double) ((PossessedMetalPersonEntity) entity).m_20088_().m_135370_(PossessedMetalPersonEntity.DATA_outfitIndex) : 0) == 0) {
					if (entity instanceof PossessedMetalPersonEntity) {
						((PossessedMetalPersonEntity) entity).m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_bottomIndex, Mth.m_216271_(RandomSource.m_216327_(), 1, 3));
					}
					if (entity instanceof PossessedMetalPersonEntity) {
						((PossessedMetalPersonEntity) entity).m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_topIndex, Mth.m_216271_(RandomSource.m_216327_(), 0, 3));
					}
				}
			}
		}
	}
}
