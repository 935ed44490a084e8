/*
 * Fills the mod's magicasters creative tab with ten prebuilt magicaster stacks when the game
 * builds creative tab contents. Each stack comes from BuildBasicMagicasterItemstackProcedure,
 * which is given default stacks of three component items. The handler is registered on the mod
 * event bus and acts only for the tab whose key matches MAGICASTERS.
 */
package net.vallatec.magitech;

import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.procedures.BuildBasicMagicasterItemstackProcedure;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public class RegisterPrebuildMagicastersCreativeTab {
	/**
	 * Key built from the id "magitech:magicasters" in the creative tab registry; the handler
	 * compares each event's tab key against it.
	 */
	public static final ResourceKey<CreativeModeTab> MAGICASTERS = createKey("magitech:magicasters");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The build event of every other tab passes through untouched.
		if(tabData.getTabKey() == MAGICASTERS) {
			// Stacks are added only when the event's hasPermissions is true; otherwise this tab
			// gets none of them.
			if(tabData.hasPermissions()) {
				// Each call passes three components in a fixed order. The first is AOE,
				// SELF_INFLICTED, WALL or PULSE; the second is GREATER, AVERAGE, FAST or LESSER;
				// the third is REGENERATION, FLAME, EXPLOSION, ANTI_MAGI or WIND. The ten lines
				// add ten stacks in this order.
				tabData.m_246342_(BuildBasicMagicasterItemstackProcedure.execute(getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_AOE), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_GREATER), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_REGENERATION)));
				tabData.m_246342_(BuildBasicMagicasterItemstackProcedure.execute(getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_AOE), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_AVERAGE), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_REGENERATION)));
				tabData.m_246342_(BuildBasicMagicasterItemstackProcedure.execute(getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_SELF_INFLICTED), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_FAST), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_REGENERATION)));
				tabData.m_246342_(BuildBasicMagicasterItemstackProcedure.execute(getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_WALL), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_LESSER), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_FLAME)));
				tabData.m_246342_(BuildBasicMagicasterItemstackProcedure.execute(getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_WALL), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_GREATER), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_FLAME)));
				tabData.m_246342_(BuildBasicMagicasterItemstackProcedure.execute(getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_PULSE), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_FAST), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_EXPLOSION)));
				tabData.m_246342_(BuildBasicMagicasterItemstackProcedure.execute(getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_AOE), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_AVERAGE), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_EXPLOSION)));
				tabData.m_246342_(BuildBasicMagicasterItemstackProcedure.execute(getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_PULSE), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_GREATER), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_EXPLOSION)));
				tabData.m_246342_(BuildBasicMagicasterItemstackProcedure.execute(getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_PULSE), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_GREATER), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_ANTI_MAGI)));
				tabData.m_246342_(BuildBasicMagicasterItemstackProcedure.execute(getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_SELF_INFLICTED), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_FAST), getDefaultInstance(MagitechModItems.MAGICASTER_COMPONENT_WIND)));
			}
		}
	}

	/**
	 * Resolves the RegistryObject with get(), so the item must already be registered when tab
	 * contents are built. It then returns that item's m_7968_ stack.
	 */
	private static ItemStack getDefaultInstance(RegistryObject<Item> item) {
		return item.get().m_7968_();
	}
	/**
	 * Wraps the given id in a ResourceKey for the registry Registries.f_279569_ through
	 * ResourceKey.m_135785_.
	 */
	private static ResourceKey<CreativeModeTab> createKey(String name) {
		return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(name));
	}
}
