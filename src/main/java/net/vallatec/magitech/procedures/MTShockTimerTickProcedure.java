package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MTShockTimerTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Fires for every living entity each tick, not only shocked ones.
		execute(event.getEntity());
	}

	/**
	 * A missing key reads as 0, so entities never shocked leave their data untouched.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The mark MTShockProcedure sets counts down by 1 a tick, so the entity can be shocked
		// again once it reaches 0.
		if (entity.getPersistentData().m_128459_("MTShockTimer") > 0)
			entity.getPersistentData().m_128347_("MTShockTimer", entity.getPersistentData().m_128459_("MTShockTimer") - 1);
	}
}
