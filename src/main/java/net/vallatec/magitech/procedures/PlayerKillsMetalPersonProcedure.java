package net.vallatec.magitech.procedures;

import javax.annotation.Nullable;

import net.vallatec.magitech.entity.MetalPersonEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/* Raises the debt of a player who kills a metal person. Lost and possessed metal persons are
 * other classes, outside the metal people's debt/bounty system.
 */

@Mod.EventBusSubscriber
public class PlayerKillsMetalPersonProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			// A death with no source entity passes null here, which execute ignores.
			execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Entry for callers without an event; it behaves like the event path.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// 8 per kill is the mod's choice: four kills reach the debt of 32 that turns into bounty at
		// the start of a day.
		if (entity instanceof MetalPersonEntity && sourceentity instanceof Player) {
			// Only a Player source counts, so a metal person killed by a mob adds no debt.
			AddToDebtProcedure.execute(world, sourceentity, 8);
		}
	}
}
