package net.vallatec.magitech.procedures;

import java.util.List;

import net.vallatec.magitech.world.inventory.LootExchangerGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The static handler below is registered on the Forge event bus without further setup.
 */
@Mod.EventBusSubscriber
public class LootExchangerItemTooltipProcedure {
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		// The player can be null when a tooltip is built without one; the instanceof check then
		// adds nothing.
		execute(event.getEntity(), event.getItemStack(), event.getToolTip());
	}

	/**
	 * While the player has the loot exchanger's screen open, every item's tooltip ends with what
	 * the exchanger gives for it ("Value: NONE" for items it does not take).
	 */
	public static void execute(Entity entity, ItemStack itemstack, List<Component> tooltip) {
		// The item is looked up by its registry name string, such as "minecraft:stone", so every
		// item of one type gets the same line whatever its count or tags.
		if (entity instanceof Player _plr && _plr.f_36096_ instanceof LootExchangerGUIMenu)
			tooltip.add(Component.m_237113_(LootExchangerGetToolTipOfItemProcedure.execute(ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString())));
	}
}
