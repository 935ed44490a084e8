/*
 * Declares the mod's ten menu types in a Forge deferred register under the magitech namespace.
 * Each RegistryObject holds a supplier that builds its MenuType only when Forge processes the
 * registry. IForgeMenuType.create is used so the menu constructor receives the extra data buffer
 * sent when a menu opens. Other code reaches a menu type through the constant's get(). That only
 * works once REGISTRY has been attached to the mod event bus and registration has run.
 */
package net.vallatec.magitech.init;

import net.vallatec.magitech.world.inventory.DataEntryWithImageMenu;
import net.vallatec.magitech.world.inventory.DebtCollectorMenuMenu;
import net.vallatec.magitech.world.inventory.LootExchangerGUIMenu;
import net.vallatec.magitech.world.inventory.MagicasterStationGUIMenu;
import net.vallatec.magitech.world.inventory.MagipowerMergerGUIMenu;
import net.vallatec.magitech.world.inventory.MagitabletHomeGUIMenu;
import net.vallatec.magitech.world.inventory.MagitechCrafterGUIMenu;
import net.vallatec.magitech.world.inventory.PlayerProfileGUIMenu;
import net.vallatec.magitech.world.inventory.PotionSellerGUIMenu;
import net.vallatec.magitech.world.inventory.PureMetalPersionGUIMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MagitechModMenus {
	/**
	 * The namespace is joined with each path below to form the registry id, for example
	 * magitech:debt_collector_menu.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "magitech");
	/**
	 * Each ::new must fit the three-argument factory IForgeMenuType.create expects: window id,
	 * player inventory and the extra data buffer.
	 */
	public static final RegistryObject<MenuType<DebtCollectorMenuMenu>> DEBT_COLLECTOR_MENU = REGISTRY.register("debt_collector_menu", () -> IForgeMenuType.create(DebtCollectorMenuMenu::new));
	public static final RegistryObject<MenuType<PotionSellerGUIMenu>> POTION_SELLER_GUI = REGISTRY.register("potion_seller_gui", () -> IForgeMenuType.create(PotionSellerGUIMenu::new));
	public static final RegistryObject<MenuType<LootExchangerGUIMenu>> LOOT_EXCHANGER_GUI = REGISTRY.register("loot_exchanger_gui", () -> IForgeMenuType.create(LootExchangerGUIMenu::new));
	public static final RegistryObject<MenuType<MagitechCrafterGUIMenu>> MAGITECH_CRAFTER_GUI = REGISTRY.register("magitech_crafter_gui", () -> IForgeMenuType.create(MagitechCrafterGUIMenu::new));
	public static final RegistryObject<MenuType<MagipowerMergerGUIMenu>> MAGIPOWER_MERGER_GUI = REGISTRY.register("magipower_merger_gui", () -> IForgeMenuType.create(MagipowerMergerGUIMenu::new));
	public static final RegistryObject<MenuType<MagitabletHomeGUIMenu>> MAGITABLET_HOME_GUI = REGISTRY.register("magitablet_home_gui", () -> IForgeMenuType.create(MagitabletHomeGUIMenu::new));
	/**
	 * The path pure_metal_persion_gui is the registered id as written, and renaming it changes the
	 * id the menu is looked up under.
	 */
	public static final RegistryObject<MenuType<PureMetalPersionGUIMenu>> PURE_METAL_PERSION_GUI = REGISTRY.register("pure_metal_persion_gui", () -> IForgeMenuType.create(PureMetalPersionGUIMenu::new));
	public static final RegistryObject<MenuType<DataEntryWithImageMenu>> DATA_ENTRY_WITH_IMAGE = REGISTRY.register("data_entry_with_image", () -> IForgeMenuType.create(DataEntryWithImageMenu::new));
	public static final RegistryObject<MenuType<PlayerProfileGUIMenu>> PLAYER_PROFILE_GUI = REGISTRY.register("player_profile_gui", () -> IForgeMenuType.create(PlayerProfileGUIMenu::new));
	public static final RegistryObject<MenuType<MagicasterStationGUIMenu>> MAGICASTER_STATION_GUI = REGISTRY.register("magicaster_station_gui", () -> IForgeMenuType.create(MagicasterStationGUIMenu::new));
}
