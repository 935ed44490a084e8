package net.vallatec.magitech.item;

import net.vallatec.magitech.procedures.DebugStickRightClickProcedure;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Operator tool: used on an entity it prints the entity's data, or while sneaking cycles a metal
 * person's type.
 */
public class MagidebuggerItem extends Item {
	public MagidebuggerItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	// Listens before the clicked entity's own interaction, which for metal persons takes the click
	// (their right-click procedure then stands aside for the debugger), so the item's own
	// use-on-entity would never be reached there.
	@Mod.EventBusSubscriber
	public static class RightClickListener {
		@SubscribeEvent
		public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
			// This fires once per hand and on both sides, and the check uses the interacting
			// hand's stack. The event is never cancelled, so the target's own interaction still
			// runs afterwards.
			if (event.getItemStack().m_41720_() instanceof MagidebuggerItem)
				DebugStickRightClickProcedure.execute(event.getEntity().m_9236_(), event.getTarget(), event.getEntity());
		}
	}
}
