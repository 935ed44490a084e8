package net.vallatec.magitech.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SpacePreventFallDamageProcedure {
	@SubscribeEvent
	public static void onEntityFall(LivingFallEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * Cancels the fall while the space teleport's "preventFallDamage" mark is set, so the caster
	 * takes no fall damage on landing.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// The mark is only read here, never cleared, so every fall is cancelled until
		// SpaceMagipowerTickProcedure removes it.
		if (entity.getPersistentData().m_128471_("preventFallDamage") && event != null && event.isCancelable())
			event.setCanceled(true);
	}
}
