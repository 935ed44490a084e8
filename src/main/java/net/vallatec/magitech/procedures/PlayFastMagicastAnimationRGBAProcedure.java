/*
 * Packs the four channels into one ARGB integer, e.g. A=255, R=255, G=0, B=0 gives 0xFFFF0000, and
 * starts the fast magicast animation.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class PlayFastMagicastAnimationRGBAProcedure {
	public static void execute(LevelAccessor world, Entity entity, double A, double B, double G, double R) {
		if (entity == null)
			return;
		PlayFastMagicastAnimationProcedure.execute(world, entity, ((int) A << 24) | ((int) R << 16) | ((int) G << 8) | ((int) B));
	}
}
