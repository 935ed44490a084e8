package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class PlayFastMagicastAnimationProcedure {
	/**
	 * hexColor carries a packed ARGB value; see the RGBA variant for the bit layout.
	 */
	public static void execute(LevelAccessor world, Entity entity, double hexColor) {
		if (entity == null)
			return;

		// Client side only: stores the start state of the fast magicast animation.
		if (world.m_5776_()) {
			entity.getPersistentData().m_128379_("startMagicastActivation", true);

			// Position the animation is played at.
			entity.getPersistentData().m_128347_("fastMagicastPosX", entity.m_20185_()); entity.getPersistentData().m_128347_("fastMagicastPosY", entity.m_20186_()); entity.getPersistentData().m_128347_("fastMagicastPosZ", entity.m_20189_());

			entity.getPersistentData().m_128347_("fastMagicastAnimation", 0); //Animation progress starts at 0.
			// Reset together with the current value so the first frame does not interpolate from a
			// stale earlier animation.
			entity.getPersistentData().m_128347_("fastMagicastAnimation_Old", 0); 
			entity.getPersistentData().m_128347_("fastMagicastColor", hexColor); //The color of the animation
		}

	}
}
