/*
 * Fans one wall hit out to every wall element handler in turn. Each handler compares the type
 * string itself and returns without acting unless it matches. Because all nine type strings
 * differ, at most one handler acts for a given type.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictWallMagicastElementProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity magicaster, Entity sender, String type, String tiering) {
		// magicaster is null-checked here although only the wind call uses it, so a null
		// magicaster stops every element.
		if (entity == null || magicaster == null || sender == null || type == null || tiering == null)
			return;
		// sender is what the damaging handlers credit as the source; entity is the one that gets
		// hit.
		InflictWallMagicastMTShockProcedure.execute(world, entity, sender, type, tiering);
		InflictWallMagicastAntiMagiProcedure.execute(world, entity, type, tiering);
		InflictWallMagicastFlameProcedure.execute(world, entity, sender, type);
		InflictWallMagicastFrostProcedure.execute(world, entity, sender, type);
		InflictWallMagicastExplosionProcedure.execute(world, entity, sender, type);
		InflictWallMagicastMTOverloadProcedure.execute(world, entity, type, tiering);
		InflictWallMagicastRegenerationProcedure.execute(world, entity, type, tiering);
		InflictWallMagicastPoisonProcedure.execute(world, entity, type, tiering);
		// The wind handler receives magicaster instead of entity, because it writes its force into
		// that entity's persistent data rather than touching the hit entity.
		InflictWallMagicastWindProcedure.execute(world, magicaster, type, tiering);
	}
}
