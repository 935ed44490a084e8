/*
 * Registers six creative tabs through one deferred register under the "magitech" namespace, and
 * adds one mod item to a vanilla tab. Each tab comes from a supplier that sets a label from an
 * item_group.magitech key, an icon and a fixed list of entries. Every tab after the first passes
 * the previous tab's id to withTabsBefore, which chains them: blocks, items, spawn eggs,
 * magicasters, magiswords, then magipower containers. The suppliers run only when the register
 * fires, and the entry lambdas run only when a tab's contents are built, so all block and item
 * lookups happen late.
 */
package net.vallatec.magitech.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class MagitechModTabs {
    /**
     * All six tabs are registered here with the namespace "magitech", so each tab id becomes
     * magitech:<name>, for example magitech:magitech_items. Those ids are what the withTabsBefore
     * calls refer to. No tab object exists until this register fires its registration.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "magitech");
    /**
     * First tab of the mod's chain, with no ordering constraint of its own. The icon and every
     * entry call .get() inside lambdas, so the blocks are only resolved when the tab is built or
     * drawn and not while this class loads. Entries appear in the order they are added; the block
     * is turned into its item before adding.
     */
    public static final RegistryObject<CreativeModeTab> MAGITECH_BLOCKS = REGISTRY.register("magitech_blocks", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.magitech.magitech_blocks")).m_257737_(() -> new ItemStack(MagitechModBlocks.MAGITECH_CRAFTER.get())).m_257501_((parameters, tabData) -> {
        // The lambda never reads its parameters argument, so this list comes out the same every
        // time the tab is built.
        tabData.m_246326_(MagitechModBlocks.MAGITECH_CRAFTER.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.MAGIPOWER_MERGER.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.MAGICASTER_STATION.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.MAGISTONE.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.CHARGED_HARDSTONE.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.HARDSTONE.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.HARDSTONE_STAIRS.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.HARDSTONE_SLAB.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.HARDSTONE_WALL.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.HARDSTONE_PRESSURE_PLATE.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.HARDSTONE_BUTTON.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.HARDSTONE_BRICKS.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.HARDSTONE_BRICKS_STAIRS.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.HARDSTONE_BRICKS_SLAB.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.HARDSTONE_BRICKS_WALL.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.CHISELED_HARDSTONE_BRICKS.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.POWERED_LIGHTNING_ROD.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.SUN_LAMP.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.MALE_METAL_PERSON_BODY.get().m_5456_());
        tabData.m_246326_(MagitechModBlocks.FEMALE_METAL_PERSON_BODY.get().m_5456_());
    }).m_257652_());
    /**
     * This is the second link in the chain. withTabsBefore gets MAGITECH_BLOCKS.getId(), which
     * needs only the name given at register time, not the built tab, and it places this tab after
     * the blocks tab. The blocks tab turns each block into its item first, but every entry here is
     * already an item and is passed as is.
     */
    public static final RegistryObject<CreativeModeTab> MAGITECH_ITEMS = REGISTRY.register("magitech_items", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.magitech.magitech_items")).m_257737_(() -> new ItemStack(MagitechModItems.MAGIRUNE.get())).m_257501_((parameters, tabData) -> {
        tabData.m_246326_(MagitechModItems.MAGITABLET.get());
        tabData.m_246326_(MagitechModItems.UNPOWERED_MAGIRUNE.get());
        tabData.m_246326_(MagitechModItems.MAGIRUNE.get());
        tabData.m_246326_(MagitechModItems.SUNLIGHT_MAGIRUNE.get());
        tabData.m_246326_(MagitechModItems.METAL_PERSON_HEAD.get());
        tabData.m_246326_(MagitechModItems.METAL_PERSON_ARMS.get());
        tabData.m_246326_(MagitechModItems.METAL_PERSON_LEGS.get());
        tabData.m_246326_(MagitechModItems.SATURATED_ROTTEN_FLESH.get());
        tabData.m_246326_(MagitechModItems.GLOWING_AMETHYST.get());
        tabData.m_246326_(MagitechModItems.PURE_SUNLIGHT_ENERGY.get());
        tabData.m_246326_(MagitechModItems.UV_LENS.get());
        tabData.m_246326_(MagitechModItems.POWERED_UV_LENS.get());
        tabData.m_246326_(MagitechModItems.UV_HELMET.get());
        tabData.m_246326_(MagitechModItems.SYRINGE.get());
        tabData.m_246326_(MagitechModItems.BLOOD_SYRINGE.get());
        tabData.m_246326_(MagitechModItems.BOTTLE_OF_BLOOD.get());
        tabData.m_246326_(MagitechModItems.FLINTLOCK_TRIGGER.get());
        tabData.m_246326_(MagitechModItems.IRON_SPRING.get());
    }).withTabsBefore(new ResourceLocation[]{MAGITECH_BLOCKS.getId()}).m_257652_());
    /**
     * This is the third link, after the items tab. Its icon is the same spawn egg that opens the
     * entry list.
     */
    public static final RegistryObject<CreativeModeTab> MAGITECH_SPAWN_EGGS = REGISTRY.register("magitech_spawn_eggs", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.magitech.magitech_spawn_eggs")).m_257737_(() -> new ItemStack(MagitechModItems.METAL_PERSON_SPAWN_EGG.get())).m_257501_((parameters, tabData) -> {
        tabData.m_246326_(MagitechModItems.METAL_PERSON_SPAWN_EGG.get());
        tabData.m_246326_(MagitechModItems.LOST_METAL_PERSON_SPAWN_EGG.get());
        tabData.m_246326_(MagitechModItems.POSSESSED_METAL_PERSON_SPAWN_EGG.get());
        tabData.m_246326_(MagitechModItems.PURE_METAL_PERSON_SPAWN_EGG.get());
        tabData.m_246326_(MagitechModItems.POSSESSED_ZOMBIE_SPAWN_EGG.get());
        tabData.m_246326_(MagitechModItems.SUNLIGHT_ZOMBIE_SPAWN_EGG.get());
        tabData.m_246326_(MagitechModItems.ULTRA_Z_SPAWN_EGG.get());
        tabData.m_246326_(MagitechModItems.SOL_01_SPAWN_EGG.get());
    }).withTabsBefore(new ResourceLocation[]{MAGITECH_ITEMS.getId()}).m_257652_());
    /**
     * This is the fourth link, after the spawn eggs tab. Its icon is MAGICASTER, which is the last
     * entry in the list and comes after nineteen component items.
     */
    public static final RegistryObject<CreativeModeTab> MAGICASTERS = REGISTRY.register("magicasters", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.magitech.magicasters")).m_257737_(() -> new ItemStack(MagitechModItems.MAGICASTER.get())).m_257501_((parameters, tabData) -> {
        tabData.m_246326_(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_SELF_INFLICTED.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_AOE.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_PROJECTILE.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_WALL.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_PULSE.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_LESSER.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_FAST.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_AVERAGE.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_GREATER.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_MT_SHOCK.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_ANTI_MAGI.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_FLAME.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_FROST.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_EXPLOSION.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_MT_OVERLOAD.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_REGENERATION.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_POISON.get());
        tabData.m_246326_(MagitechModItems.MAGICASTER_COMPONENT_WIND.get());
        // The assembled caster is added after every component, so it appears at the end of this
        // tab even though it is the tab's icon.
        tabData.m_246326_(MagitechModItems.MAGICASTER.get());
    }).withTabsBefore(new ResourceLocation[]{MAGITECH_SPAWN_EGGS.getId()}).m_257652_());
    /**
     * This is the fifth link, after the magicasters tab. The plain MAGISWORD is both the icon and
     * the first entry.
     */
    public static final RegistryObject<CreativeModeTab> MAGISWORDS = REGISTRY.register("magiswords", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.magitech.magiswords")).m_257737_(() -> new ItemStack(MagitechModItems.MAGISWORD.get())).m_257501_((parameters, tabData) -> {
        tabData.m_246326_(MagitechModItems.MAGISWORD.get());
        tabData.m_246326_(MagitechModItems.FLAME_MAGISWORD.get());
        tabData.m_246326_(MagitechModItems.FROST_MAGISWORD.get());
        tabData.m_246326_(MagitechModItems.ANTI_MAGI_MAGISWORD.get());
        tabData.m_246326_(MagitechModItems.LIGHTNESS_MAGISWORD.get());
        tabData.m_246326_(MagitechModItems.STASIS_MAGISWORD.get());
        tabData.m_246326_(MagitechModItems.LIFE_STEAL_MAGISWORD.get());
        tabData.m_246326_(MagitechModItems.DROWNING_MAGISWORD.get());
        tabData.m_246326_(MagitechModItems.MANATRICITY_MAGISWORD.get());
        tabData.m_246326_(MagitechModItems.SLASH_MAGISWORD.get());
        tabData.m_246326_(MagitechModItems.CURSED_MAGISWORD.get());
        tabData.m_246326_(MagitechModItems.HYPERSONIC_MAGISWORD.get());
        tabData.m_246326_(MagitechModItems.SPLINTING_MAGISWORD.get());
        tabData.m_246326_(MagitechModItems.FLAMING_WIND_MAGISWORD.get());
    }).withTabsBefore(new ResourceLocation[]{MAGICASTERS.getId()}).m_257652_());
    /**
     * This is the last link, after the magiswords tab, and no tab here names it in withTabsBefore.
     * The icon is the flame container, the second entry, not the plain container that opens the
     * list.
     */
    public static final RegistryObject<CreativeModeTab> MAGIPOWER_CONTAINERS = REGISTRY.register("magipower_containers", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.magitech.magipower_containers")).m_257737_(() -> new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_FLAME.get())).m_257501_((parameters, tabData) -> {
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_FLAME.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_WIND.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_SPACE.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_ENERGY.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_SMOKE.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_LIGHTNING.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_ICE.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_EARTH.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_LAVA.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_WATER.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_PLANT.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_IRON.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_ELECTROMAGNETISM.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_LIGHT.get());
        tabData.m_246326_(MagitechModItems.MAGIPOWER_CONTAINER_DARKNESS.get());
    }).withTabsBefore(new ResourceLocation[]{MAGISWORDS.getId()}).m_257652_());

    /**
     * The parameter named tabData is the event itself, which is handed the tab being built and
     * takes the added entries directly. Only the key check below picks which tab gets the item.
     */
    @SubscribeEvent
    public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
        // Both conditions must hold. The tab key is compared with ==, so it must be the same key
        // instance as that vanilla constant, and hasPermissions() must return true. For any other
        // tab, or when permissions are lacking, the method adds nothing.
        if (tabData.getTabKey() == CreativeModeTabs.f_256837_ && tabData.hasPermissions()) {
            // MAGIDEBUGGER is added only here, so it appears in none of the six magitech tabs,
            // only in this one vanilla tab.
            tabData.m_246326_(MagitechModItems.MAGIDEBUGGER.get());
        }
    }
}
