/*
 * Binds each menu type declared in MagitechModMenus to the screen class that draws it on the
 * client, so opening a menu of that type builds the matching screen through its constructor
 * reference. The bindings are made once during client setup and rely on the menu registry handles
 * already holding their values.
 */
package net.vallatec.magitech.init;

import net.vallatec.magitech.client.gui.DataEntryWithImageScreen;
import net.vallatec.magitech.client.gui.DebtCollectorMenuScreen;
import net.vallatec.magitech.client.gui.LootExchangerGUIScreen;
import net.vallatec.magitech.client.gui.MagicasterStationGUIScreen;
import net.vallatec.magitech.client.gui.MagipowerMergerGUIScreen;
import net.vallatec.magitech.client.gui.MagitabletHomeGUIScreen;
import net.vallatec.magitech.client.gui.MagitechCrafterGUIScreen;
import net.vallatec.magitech.client.gui.PlayerProfileGUIScreen;
import net.vallatec.magitech.client.gui.PotionSellerGUIScreen;
import net.vallatec.magitech.client.gui.PureMetalPersionGUIScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MagitechModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers the lambda to the main thread after the parallel setup phase, because
		// the screen bindings go into a shared static map that is not built for concurrent writes.
		event.enqueueWork(() -> {
			// Each call takes the menu type from get() and a screen constructor. A menu left
			// unbound here would have no screen to open.
			MenuScreens.m_96206_(MagitechModMenus.DEBT_COLLECTOR_MENU.get(), DebtCollectorMenuScreen::new);
			MenuScreens.m_96206_(MagitechModMenus.POTION_SELLER_GUI.get(), PotionSellerGUIScreen::new);
			MenuScreens.m_96206_(MagitechModMenus.LOOT_EXCHANGER_GUI.get(), LootExchangerGUIScreen::new);
			MenuScreens.m_96206_(MagitechModMenus.MAGITECH_CRAFTER_GUI.get(), MagitechCrafterGUIScreen::new);
			MenuScreens.m_96206_(MagitechModMenus.MAGIPOWER_MERGER_GUI.get(), MagipowerMergerGUIScreen::new);
			MenuScreens.m_96206_(MagitechModMenus.MAGITABLET_HOME_GUI.get(), MagitabletHomeGUIScreen::new);
			MenuScreens.m_96206_(MagitechModMenus.PURE_METAL_PERSION_GUI.get(), PureMetalPersionGUIScreen::new);
			MenuScreens.m_96206_(MagitechModMenus.DATA_ENTRY_WITH_IMAGE.get(), DataEntryWithImageScreen::new);
			MenuScreens.m_96206_(MagitechModMenus.PLAYER_PROFILE_GUI.get(), PlayerProfileGUIScreen::new);
			MenuScreens.m_96206_(MagitechModMenus.MAGICASTER_STATION_GUI.get(), MagicasterStationGUIScreen::new);
		});
	}
}
