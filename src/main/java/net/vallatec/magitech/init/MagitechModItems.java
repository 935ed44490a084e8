/*
 * Declares every item the magitech mod adds and hooks one client-side model property. Each public
 * static field queues an entry in a Forge DeferredRegister for the item registry under the
 * "magitech" namespace. Most entries build a dedicated item class, the spawn eggs build
 * ForgeSpawnEggItem for a mod entity, and the block helper wraps an already queued block in a
 * plain BlockItem. Suppliers run only when Forge fills the item registry, so each RegistryObject
 * is empty until then and must not be resolved earlier. After registration, clientLoad runs during
 * client setup and ties the magicaster's model state to a value computed per stack by a procedure
 * class.
 */
package net.vallatec.magitech.init;

import net.vallatec.magitech.item.AntiMagiMagiswordItem;
import net.vallatec.magitech.item.BlankMagicasterComponentItem;
import net.vallatec.magitech.item.BloodSyringeItem;
import net.vallatec.magitech.item.BottleOfBloodItem;
import net.vallatec.magitech.item.CursedMagiswordItem;
import net.vallatec.magitech.item.DrowningMagiswordItem;
import net.vallatec.magitech.item.FlameMagiswordItem;
import net.vallatec.magitech.item.FlamingWindMagiswordItem;
import net.vallatec.magitech.item.FlintlockTriggerItem;
import net.vallatec.magitech.item.FrostMagiswordItem;
import net.vallatec.magitech.item.GlowingAmethystItem;
import net.vallatec.magitech.item.HypersonicMagiswordItem;
import net.vallatec.magitech.item.IronSpringItem;
import net.vallatec.magitech.item.LifeStealMagiswordItem;
import net.vallatec.magitech.item.LightnessMagiswordItem;
import net.vallatec.magitech.item.MagicasterComponentAOEItem;
import net.vallatec.magitech.item.MagicasterComponentAntiMagiItem;
import net.vallatec.magitech.item.MagicasterComponentAverageItem;
import net.vallatec.magitech.item.MagicasterComponentExplosiveItem;
import net.vallatec.magitech.item.MagicasterComponentFastItem;
import net.vallatec.magitech.item.MagicasterComponentFlameItem;
import net.vallatec.magitech.item.MagicasterComponentFrostItem;
import net.vallatec.magitech.item.MagicasterComponentGreaterItem;
import net.vallatec.magitech.item.MagicasterComponentLesserItem;
import net.vallatec.magitech.item.MagicasterComponentMTOverloadItem;
import net.vallatec.magitech.item.MagicasterComponentMTShockItem;
import net.vallatec.magitech.item.MagicasterComponentPoisonousItem;
import net.vallatec.magitech.item.MagicasterComponentProjectileItem;
import net.vallatec.magitech.item.MagicasterComponentPulseItem;
import net.vallatec.magitech.item.MagicasterComponentRegenerativeItem;
import net.vallatec.magitech.item.MagicasterComponentSelfInflictedItem;
import net.vallatec.magitech.item.MagicasterComponentWallItem;
import net.vallatec.magitech.item.MagicasterComponentWindyItem;
import net.vallatec.magitech.item.MagicasterItem;
import net.vallatec.magitech.item.MagidebuggerItem;
import net.vallatec.magitech.item.MagipowerContainerDarknessItem;
import net.vallatec.magitech.item.MagipowerContainerEarthItem;
import net.vallatec.magitech.item.MagipowerContainerElectromagnetismItem;
import net.vallatec.magitech.item.MagipowerContainerEnergyItem;
import net.vallatec.magitech.item.MagipowerContainerFlameItem;
import net.vallatec.magitech.item.MagipowerContainerIceItem;
import net.vallatec.magitech.item.MagipowerContainerIronItem;
import net.vallatec.magitech.item.MagipowerContainerItem;
import net.vallatec.magitech.item.MagipowerContainerLavaItem;
import net.vallatec.magitech.item.MagipowerContainerLightItem;
import net.vallatec.magitech.item.MagipowerContainerLightningItem;
import net.vallatec.magitech.item.MagipowerContainerPlantItem;
import net.vallatec.magitech.item.MagipowerContainerSmokeItem;
import net.vallatec.magitech.item.MagipowerContainerSpaceItem;
import net.vallatec.magitech.item.MagipowerContainerWaterItem;
import net.vallatec.magitech.item.MagipowerContainerWindItem;
import net.vallatec.magitech.item.MagiruneItem;
import net.vallatec.magitech.item.MagiswordItem;
import net.vallatec.magitech.item.MagitabletItem;
import net.vallatec.magitech.item.ManatricityMagiswordItem;
import net.vallatec.magitech.item.MetalPersonArmsItem;
import net.vallatec.magitech.item.MetalPersonHeadItem;
import net.vallatec.magitech.item.MetalPersonLegsItem;
import net.vallatec.magitech.item.PoweredUVLensItem;
import net.vallatec.magitech.item.PureSunlightEnergyItem;
import net.vallatec.magitech.item.SaturatedRottenFleshItem;
import net.vallatec.magitech.item.SlashMagiswordItem;
import net.vallatec.magitech.item.SplintingMagiswordItem;
import net.vallatec.magitech.item.StasisMagiswordItem;
import net.vallatec.magitech.item.SunlightMagiruneItem;
import net.vallatec.magitech.item.SyringeItem;
import net.vallatec.magitech.item.UVItem;
import net.vallatec.magitech.item.UVLensItem;
import net.vallatec.magitech.item.UnpoweredMagiruneItem;
import net.vallatec.magitech.procedures.MagicasterPropertyValueProviderProcedure;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Subscribes on the mod event bus and only on the physical client, so clientLoad is picked up
 * automatically there and never on a dedicated server. The registry fields are ordinary statics
 * and still initialise wherever the class is first referenced.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class MagitechModItems {
	// Holds all queued item entries. Nothing here reaches the game's registry until this register
	// is attached to the mod event bus. It must stay the first field, because static initialisers
	// run top to bottom and every later field calls REGISTRY.register, which would hit a null
	// reference if this line moved below them.
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "magitech");
	// The string is the persistent item id (magitech:magisword) that saved worlds, recipes, loot
	// tables and the default item model lookup refer to, so renaming it orphans that data; the
	// field name is only a Java handle. The lambda defers construction, so MagiswordItem is built
	// when Forge fills the registry, not during class loading. Registering the same string twice
	// in this register fails at the second call.
	public static final RegistryObject<Item> MAGISWORD = REGISTRY.register("magisword", () -> new MagiswordItem());
	// Each sword variant gets its own class and its own id rather than being one item told apart
	// by stack data, so each has an independent model and translation key.
	public static final RegistryObject<Item> FLAME_MAGISWORD = REGISTRY.register("flame_magisword", () -> new FlameMagiswordItem());
	public static final RegistryObject<Item> FROST_MAGISWORD = REGISTRY.register("frost_magisword", () -> new FrostMagiswordItem());
	public static final RegistryObject<Item> ANTI_MAGI_MAGISWORD = REGISTRY.register("anti_magi_magisword", () -> new AntiMagiMagiswordItem());
	public static final RegistryObject<Item> LIGHTNESS_MAGISWORD = REGISTRY.register("lightness_magisword", () -> new LightnessMagiswordItem());
	public static final RegistryObject<Item> STASIS_MAGISWORD = REGISTRY.register("stasis_magisword", () -> new StasisMagiswordItem());
	public static final RegistryObject<Item> LIFE_STEAL_MAGISWORD = REGISTRY.register("life_steal_magisword", () -> new LifeStealMagiswordItem());
	public static final RegistryObject<Item> DROWNING_MAGISWORD = REGISTRY.register("drowning_magisword", () -> new DrowningMagiswordItem());
	public static final RegistryObject<Item> MANATRICITY_MAGISWORD = REGISTRY.register("manatricity_magisword", () -> new ManatricityMagiswordItem());
	public static final RegistryObject<Item> SLASH_MAGISWORD = REGISTRY.register("slash_magisword", () -> new SlashMagiswordItem());
	// Spawn eggs take the entity's RegistryObject rather than a resolved EntityType, so the egg
	// can be constructed without the entity type being looked up at that moment. The two ints are
	// the egg's base and spot colours as packed signed integers. A fresh Item.Properties gives
	// default settings.
	public static final RegistryObject<Item> POSSESSED_ZOMBIE_SPAWN_EGG = REGISTRY.register("possessed_zombie_spawn_egg", () -> new ForgeSpawnEggItem(MagitechModEntities.POSSESSED_ZOMBIE, -11707346, -65536, new Item.Properties()));
	public static final RegistryObject<Item> METAL_PERSON_SPAWN_EGG = REGISTRY.register("metal_person_spawn_egg", () -> new ForgeSpawnEggItem(MagitechModEntities.METAL_PERSON, -12500671, -16711809, new Item.Properties()));
	public static final RegistryObject<Item> POSSESSED_METAL_PERSON_SPAWN_EGG = REGISTRY.register("possessed_metal_person_spawn_egg", () -> new ForgeSpawnEggItem(MagitechModEntities.POSSESSED_METAL_PERSON, -12500671, -65536, new Item.Properties()));
	public static final RegistryObject<Item> LOST_METAL_PERSON_SPAWN_EGG = REGISTRY.register("lost_metal_person_spawn_egg", () -> new ForgeSpawnEggItem(MagitechModEntities.LOST_METAL_PERSON, -12500671, -256, new Item.Properties()));
	// Block items go through the helper below, which takes the item's name from the block's own
	// registry id. Each of these lines therefore depends on the matching MagitechModBlocks field
	// being queued for registration as well.
	public static final RegistryObject<Item> HARDSTONE = block(MagitechModBlocks.HARDSTONE);
	public static final RegistryObject<Item> HARDSTONE_STAIRS = block(MagitechModBlocks.HARDSTONE_STAIRS);
	public static final RegistryObject<Item> HARDSTONE_SLAB = block(MagitechModBlocks.HARDSTONE_SLAB);
	public static final RegistryObject<Item> HARDSTONE_WALL = block(MagitechModBlocks.HARDSTONE_WALL);
	public static final RegistryObject<Item> HARDSTONE_PRESSURE_PLATE = block(MagitechModBlocks.HARDSTONE_PRESSURE_PLATE);
	public static final RegistryObject<Item> HARDSTONE_BUTTON = block(MagitechModBlocks.HARDSTONE_BUTTON);
	public static final RegistryObject<Item> MAGISTONE = block(MagitechModBlocks.MAGISTONE);
	public static final RegistryObject<Item> MAGITECH_CRAFTER = block(MagitechModBlocks.MAGITECH_CRAFTER);
	// The powered and unpowered rune are two separate ids; turning one into the other, wherever
	// that happens, means swapping the item, not changing data on a stack.
	public static final RegistryObject<Item> MAGIRUNE = REGISTRY.register("magirune", () -> new MagiruneItem());
	public static final RegistryObject<Item> UNPOWERED_MAGIRUNE = REGISTRY.register("unpowered_magirune", () -> new UnpoweredMagiruneItem());
	// MAGICASTER is the only entry read back in this class, in clientLoad. That read works because
	// item registration finishes before client setup fires.
	public static final RegistryObject<Item> MAGICASTER = REGISTRY.register("magicaster", () -> new MagicasterItem());
	public static final RegistryObject<Item> MAGIDEBUGGER = REGISTRY.register("magidebugger", () -> new MagidebuggerItem());
	// The base container and the elemental containers after it are distinct items with distinct
	// ids; their order in this file only decides the order entries are queued, not their ids.
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER = REGISTRY.register("magipower_container", () -> new MagipowerContainerItem());
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_FLAME = REGISTRY.register("magipower_container_flame", () -> new MagipowerContainerFlameItem());
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_WIND = REGISTRY.register("magipower_container_wind", () -> new MagipowerContainerWindItem());
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_SPACE = REGISTRY.register("magipower_container_space", () -> new MagipowerContainerSpaceItem());
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_ENERGY = REGISTRY.register("magipower_container_energy", () -> new MagipowerContainerEnergyItem());
	// Block items are interleaved with plain items; mixing them is harmless because both kinds go
	// through the same REGISTRY and are named independently.
	public static final RegistryObject<Item> MAGIPOWER_MERGER = block(MagitechModBlocks.MAGIPOWER_MERGER);
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_SMOKE = REGISTRY.register("magipower_container_smoke", () -> new MagipowerContainerSmokeItem());
	public static final RegistryObject<Item> MAGITABLET = REGISTRY.register("magitablet", () -> new MagitabletItem());
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_LIGHTNING = REGISTRY.register("magipower_container_lightning", () -> new MagipowerContainerLightningItem());
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_ICE = REGISTRY.register("magipower_container_ice", () -> new MagipowerContainerIceItem());
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_EARTH = REGISTRY.register("magipower_container_earth", () -> new MagipowerContainerEarthItem());
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_LAVA = REGISTRY.register("magipower_container_lava", () -> new MagipowerContainerLavaItem());
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_WATER = REGISTRY.register("magipower_container_water", () -> new MagipowerContainerWaterItem());
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_PLANT = REGISTRY.register("magipower_container_plant", () -> new MagipowerContainerPlantItem());
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_IRON = REGISTRY.register("magipower_container_iron", () -> new MagipowerContainerIronItem());
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_ELECTROMAGNETISM = REGISTRY.register("magipower_container_electromagnetism", () -> new MagipowerContainerElectromagnetismItem());
	public static final RegistryObject<Item> CURSED_MAGISWORD = REGISTRY.register("cursed_magisword", () -> new CursedMagiswordItem());
	// Same spawn egg pattern as above, bound to the sunlight zombie entity's RegistryObject.
	public static final RegistryObject<Item> SUNLIGHT_ZOMBIE_SPAWN_EGG = REGISTRY.register("sunlight_zombie_spawn_egg", () -> new ForgeSpawnEggItem(MagitechModEntities.SUNLIGHT_ZOMBIE, -8625059, -11050945, new Item.Properties()));
	public static final RegistryObject<Item> SATURATED_ROTTEN_FLESH = REGISTRY.register("saturated_rotten_flesh", () -> new SaturatedRottenFleshItem());
	// Empty and filled syringe are separate ids, so a filled state is represented by a different
	// item rather than by data on the same stack.
	public static final RegistryObject<Item> SYRINGE = REGISTRY.register("syringe", () -> new SyringeItem());
	public static final RegistryObject<Item> BLOOD_SYRINGE = REGISTRY.register("blood_syringe", () -> new BloodSyringeItem());
	public static final RegistryObject<Item> BOTTLE_OF_BLOOD = REGISTRY.register("bottle_of_blood", () -> new BottleOfBloodItem());
	public static final RegistryObject<Item> FLINTLOCK_TRIGGER = REGISTRY.register("flintlock_trigger", () -> new FlintlockTriggerItem());
	public static final RegistryObject<Item> IRON_SPRING = REGISTRY.register("iron_spring", () -> new IronSpringItem());
	public static final RegistryObject<Item> GLOWING_AMETHYST = REGISTRY.register("glowing_amethyst", () -> new GlowingAmethystItem());
	// The egg colours here are only visual; changing the ints affects appearance and nothing in
	// registration.
	public static final RegistryObject<Item> ULTRA_Z_SPAWN_EGG = REGISTRY.register("ultra_z_spawn_egg", () -> new ForgeSpawnEggItem(MagitechModEntities.ULTRA_Z, -8433584, -13312, new Item.Properties()));
	public static final RegistryObject<Item> PURE_SUNLIGHT_ENERGY = REGISTRY.register("pure_sunlight_energy", () -> new PureSunlightEnergyItem());
	public static final RegistryObject<Item> UV_LENS = REGISTRY.register("uv_lens", () -> new UVLensItem());
	public static final RegistryObject<Item> POWERED_UV_LENS = REGISTRY.register("powered_uv_lens", () -> new PoweredUVLensItem());
	// Builds the nested Helmet type inside UVItem; only that nested type is registered here, not
	// UVItem itself.
	public static final RegistryObject<Item> UV_HELMET = REGISTRY.register("uv_helmet", () -> new UVItem.Helmet());
	// The plain, energized and overloaded lightning rods are three blocks, so each needs its own
	// block item entry; removing one would leave that block without an item form.
	public static final RegistryObject<Item> POWERED_LIGHTNING_ROD = block(MagitechModBlocks.POWERED_LIGHTNING_ROD);
	public static final RegistryObject<Item> POWERED_LIGHTNING_ROD_ENERGIZED = block(MagitechModBlocks.POWERED_LIGHTNING_ROD_ENERGIZED);
	public static final RegistryObject<Item> POWERED_LIGHTNING_ROD_OVERLOADED = block(MagitechModBlocks.POWERED_LIGHTNING_ROD_OVERLOADED);
	public static final RegistryObject<Item> SOL_01_SPAWN_EGG = REGISTRY.register("sol_01_spawn_egg", () -> new ForgeSpawnEggItem(MagitechModEntities.SOL_01, -256, -13312, new Item.Properties()));
	// Registered like the other runes, under its own id.
	public static final RegistryObject<Item> SUNLIGHT_MAGIRUNE = REGISTRY.register("sunlight_magirune", () -> new SunlightMagiruneItem());
	public static final RegistryObject<Item> SUN_LAMP = block(MagitechModBlocks.SUN_LAMP);
	public static final RegistryObject<Item> PURE_METAL_PERSON_SPAWN_EGG = REGISTRY.register("pure_metal_person_spawn_egg", () -> new ForgeSpawnEggItem(MagitechModEntities.PURE_METAL_PERSON, -12500671, -1, new Item.Properties()));
	// The male and female bodies are blocks and go through the helper, while the head, arms and
	// legs in between are plain item classes.
	public static final RegistryObject<Item> MALE_METAL_PERSON_BODY = block(MagitechModBlocks.MALE_METAL_PERSON_BODY);
	public static final RegistryObject<Item> METAL_PERSON_HEAD = REGISTRY.register("metal_person_head", () -> new MetalPersonHeadItem());
	public static final RegistryObject<Item> METAL_PERSON_ARMS = REGISTRY.register("metal_person_arms", () -> new MetalPersonArmsItem());
	public static final RegistryObject<Item> METAL_PERSON_LEGS = REGISTRY.register("metal_person_legs", () -> new MetalPersonLegsItem());
	public static final RegistryObject<Item> FEMALE_METAL_PERSON_BODY = block(MagitechModBlocks.FEMALE_METAL_PERSON_BODY);
	public static final RegistryObject<Item> HARDSTONE_BRICKS = block(MagitechModBlocks.HARDSTONE_BRICKS);
	public static final RegistryObject<Item> HARDSTONE_BRICKS_STAIRS = block(MagitechModBlocks.HARDSTONE_BRICKS_STAIRS);
	public static final RegistryObject<Item> HARDSTONE_BRICKS_SLAB = block(MagitechModBlocks.HARDSTONE_BRICKS_SLAB);
	public static final RegistryObject<Item> HARDSTONE_BRICKS_WALL = block(MagitechModBlocks.HARDSTONE_BRICKS_WALL);
	public static final RegistryObject<Item> CHISELED_HARDSTONE_BRICKS = block(MagitechModBlocks.CHISELED_HARDSTONE_BRICKS);
	// Added with the same supplier pattern; its position among block items has no effect on
	// registration.
	public static final RegistryObject<Item> HYPERSONIC_MAGISWORD = REGISTRY.register("hypersonic_magisword", () -> new HypersonicMagiswordItem());
	public static final RegistryObject<Item> CHARGED_HARDSTONE = block(MagitechModBlocks.CHARGED_HARDSTONE);
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_LIGHT = REGISTRY.register("magipower_container_light", () -> new MagipowerContainerLightItem());
	public static final RegistryObject<Item> MAGIPOWER_CONTAINER_DARKNESS = REGISTRY.register("magipower_container_darkness", () -> new MagipowerContainerDarknessItem());
	public static final RegistryObject<Item> SPLINTING_MAGISWORD = REGISTRY.register("splinting_magisword", () -> new SplintingMagiswordItem());
	public static final RegistryObject<Item> FLAMING_WIND_MAGISWORD = REGISTRY.register("flaming_wind_magisword", () -> new FlamingWindMagiswordItem());
	// The blank component and the typed components below are all independent ids; nothing in this
	// file links a blank to its typed forms.
	public static final RegistryObject<Item> BLANK_MAGICASTER_COMPONENT = REGISTRY.register("blank_magicaster_component", () -> new BlankMagicasterComponentItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_SELF_INFLICTED = REGISTRY.register("magicaster_component_self_inflicted", () -> new MagicasterComponentSelfInflictedItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_AOE = REGISTRY.register("magicaster_component_aoe", () -> new MagicasterComponentAOEItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_PROJECTILE = REGISTRY.register("magicaster_component_projectile", () -> new MagicasterComponentProjectileItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_WALL = REGISTRY.register("magicaster_component_wall", () -> new MagicasterComponentWallItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_LESSER = REGISTRY.register("magicaster_component_lesser", () -> new MagicasterComponentLesserItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_FAST = REGISTRY.register("magicaster_component_fast", () -> new MagicasterComponentFastItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_AVERAGE = REGISTRY.register("magicaster_component_average", () -> new MagicasterComponentAverageItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_GREATER = REGISTRY.register("magicaster_component_greater", () -> new MagicasterComponentGreaterItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_MT_SHOCK = REGISTRY.register("magicaster_component_mt_shock", () -> new MagicasterComponentMTShockItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_ANTI_MAGI = REGISTRY.register("magicaster_component_anti_magi", () -> new MagicasterComponentAntiMagiItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_FLAME = REGISTRY.register("magicaster_component_flame", () -> new MagicasterComponentFlameItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_FROST = REGISTRY.register("magicaster_component_frost", () -> new MagicasterComponentFrostItem());
	// The id says explosion while the class is MagicasterComponentExplosiveItem, and the
	// regeneration, poison and wind entries below differ from their class names in the same way;
	// only the id string matters to data and assets.
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_EXPLOSION = REGISTRY.register("magicaster_component_explosion", () -> new MagicasterComponentExplosiveItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_MT_OVERLOAD = REGISTRY.register("magicaster_component_mt_overload", () -> new MagicasterComponentMTOverloadItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_REGENERATION = REGISTRY.register("magicaster_component_regeneration", () -> new MagicasterComponentRegenerativeItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_POISON = REGISTRY.register("magicaster_component_poison", () -> new MagicasterComponentPoisonousItem());
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_WIND = REGISTRY.register("magicaster_component_wind", () -> new MagicasterComponentWindyItem());
	// The station is a block item placed among the component items; the helper names it from its
	// block.
	public static final RegistryObject<Item> MAGICASTER_STATION = block(MagitechModBlocks.MAGICASTER_STATION);
	// Last queued entry; any new item field must also come after REGISTRY to be initialised
	// safely.
	public static final RegistryObject<Item> MAGICASTER_COMPONENT_PULSE = REGISTRY.register("magicaster_component_pulse", () -> new MagicasterComponentPulseItem());
	// Wraps a block in a default BlockItem and queues it under the string m_135815_ returns for
	// the block's id. For HARDSTONE, the hardstone block's RegistryObject is passed in; its id
	// exists as soon as that RegistryObject is created, so the name is computed right away during
	// static initialisation, while resolving the block itself waits inside the supplier.
	private static RegistryObject<Item> block(RegistryObject<Block> block)   {

		// block.get() must stay inside the lambda: calling it directly here, during class
		// initialisation, would throw because blocks are not registered yet. Forge registers
		// blocks before items, so when this supplier runs the block is already available.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));

	}
	// Runs once during client setup, after all registries are filled, which is why
	// MAGICASTER.get() is allowed inside it.
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork moves the body onto the main thread after the parallel setup phase. Setup
		// handlers can run concurrently on worker threads, and ItemProperties keeps a shared map
		// that is not synchronised.
		event.enqueueWork(() -> {
			// Registers a model property named magitech:magicaster_magicaster_state on the
			// magicaster. Item model overrides that use this name compare their predicate value
			// against the returned number to choose a model. The function is evaluated per stack
			// when it is drawn; the level, entity and seed arguments are ignored.
			ItemProperties.register(MAGICASTER.get(), new ResourceLocation("magitech:magicaster_magicaster_state"), (itemStackToRender, clientWorld, entity, itemEntityId) -> {
				// The displayed state depends only on the stack, via
				// MagicasterPropertyValueProviderProcedure; its result is cast to float because
				// the property function must return a float.
				return (float) MagicasterPropertyValueProviderProcedure.execute(itemStackToRender);
			});
		});
	}

}
