/*
 * Holds the mod's block registry under the "magitech" namespace, with one RegistryObject per
 * block. Each supplier only creates its block when Forge fires block registration for the
 * DeferredRegister, and that happens only once REGISTRY is attached to the mod event bus. Until
 * registration completes, calling get() on any RegistryObject here fails, so other code must read
 * blocks only after that point. The string passed to register becomes the path of the block's id,
 * for example magitech:hardstone.
 */
package net.vallatec.magitech.init;

import net.vallatec.magitech.block.ChargedHardstoneBlock;
import net.vallatec.magitech.block.ChiseledHardstoneBricksBlock;
import net.vallatec.magitech.block.FemaleMetalPersonBodyBlock;
import net.vallatec.magitech.block.HardstoneBlock;
import net.vallatec.magitech.block.HardstoneBricksBlock;
import net.vallatec.magitech.block.HardstoneBricksSlabBlock;
import net.vallatec.magitech.block.HardstoneBricksStairsBlock;
import net.vallatec.magitech.block.HardstoneBricksWallBlock;
import net.vallatec.magitech.block.HardstoneButtonBlock;
import net.vallatec.magitech.block.HardstonePressurePlateBlock;
import net.vallatec.magitech.block.HardstoneSlabBlock;
import net.vallatec.magitech.block.HardstoneStairsBlock;
import net.vallatec.magitech.block.HardstoneWallBlock;
import net.vallatec.magitech.block.MagicasterStationBlock;
import net.vallatec.magitech.block.MagipowerMergerBlock;
import net.vallatec.magitech.block.MagistoneBlock;
import net.vallatec.magitech.block.MagitechCrafterBlock;
import net.vallatec.magitech.block.MaleMetalPersonBodyBlock;
import net.vallatec.magitech.block.PoweredLightningRodBlock;
import net.vallatec.magitech.block.PoweredLightningRodEnergizedBlock;
import net.vallatec.magitech.block.PoweredLightningRodOverloadedBlock;
import net.vallatec.magitech.block.SunLampBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MagitechModBlocks {
	/**
	 * Every entry below is added to this one DeferredRegister. Registering the same name twice
	 * throws, so each string id must stay unique and lowercase to be a valid ResourceLocation
	 * path.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "magitech");
	/**
	 * The suppliers build a new block instance each time they are called, leaving Forge to decide
	 * when that happens instead of creating the block during class loading.
	 */
	public static final RegistryObject<Block> HARDSTONE = REGISTRY.register("hardstone", () -> new HardstoneBlock());
	public static final RegistryObject<Block> HARDSTONE_STAIRS = REGISTRY.register("hardstone_stairs", () -> new HardstoneStairsBlock());
	public static final RegistryObject<Block> HARDSTONE_SLAB = REGISTRY.register("hardstone_slab", () -> new HardstoneSlabBlock());
	public static final RegistryObject<Block> HARDSTONE_WALL = REGISTRY.register("hardstone_wall", () -> new HardstoneWallBlock());
	public static final RegistryObject<Block> HARDSTONE_PRESSURE_PLATE = REGISTRY.register("hardstone_pressure_plate", () -> new HardstonePressurePlateBlock());
	public static final RegistryObject<Block> HARDSTONE_BUTTON = REGISTRY.register("hardstone_button", () -> new HardstoneButtonBlock());
	public static final RegistryObject<Block> MAGISTONE = REGISTRY.register("magistone", () -> new MagistoneBlock());
	public static final RegistryObject<Block> MAGITECH_CRAFTER = REGISTRY.register("magitech_crafter", () -> new MagitechCrafterBlock());
	public static final RegistryObject<Block> MAGIPOWER_MERGER = REGISTRY.register("magipower_merger", () -> new MagipowerMergerBlock());
	/**
	 * The powered lightning rod has three separate registry entries here (plain, energized and
	 * overloaded), each backed by its own block class and id.
	 */
	public static final RegistryObject<Block> POWERED_LIGHTNING_ROD = REGISTRY.register("powered_lightning_rod", () -> new PoweredLightningRodBlock());
	public static final RegistryObject<Block> POWERED_LIGHTNING_ROD_ENERGIZED = REGISTRY.register("powered_lightning_rod_energized", () -> new PoweredLightningRodEnergizedBlock());
	public static final RegistryObject<Block> POWERED_LIGHTNING_ROD_OVERLOADED = REGISTRY.register("powered_lightning_rod_overloaded", () -> new PoweredLightningRodOverloadedBlock());
	public static final RegistryObject<Block> SUN_LAMP = REGISTRY.register("sun_lamp", () -> new SunLampBlock());
	public static final RegistryObject<Block> MALE_METAL_PERSON_BODY = REGISTRY.register("male_metal_person_body", () -> new MaleMetalPersonBodyBlock());
	public static final RegistryObject<Block> FEMALE_METAL_PERSON_BODY = REGISTRY.register("female_metal_person_body", () -> new FemaleMetalPersonBodyBlock());
	public static final RegistryObject<Block> HARDSTONE_BRICKS = REGISTRY.register("hardstone_bricks", () -> new HardstoneBricksBlock());
	public static final RegistryObject<Block> HARDSTONE_BRICKS_STAIRS = REGISTRY.register("hardstone_bricks_stairs", () -> new HardstoneBricksStairsBlock());
	public static final RegistryObject<Block> HARDSTONE_BRICKS_SLAB = REGISTRY.register("hardstone_bricks_slab", () -> new HardstoneBricksSlabBlock());
	public static final RegistryObject<Block> HARDSTONE_BRICKS_WALL = REGISTRY.register("hardstone_bricks_wall", () -> new HardstoneBricksWallBlock());
	public static final RegistryObject<Block> CHISELED_HARDSTONE_BRICKS = REGISTRY.register("chiseled_hardstone_bricks", () -> new ChiseledHardstoneBricksBlock());
	public static final RegistryObject<Block> CHARGED_HARDSTONE = REGISTRY.register("charged_hardstone", () -> new ChargedHardstoneBlock());
	/**
	 * Adding a block means adding one more field with a fresh id and supplier here. No other list
	 * in this class needs updating.
	 */
	public static final RegistryObject<Block> MAGICASTER_STATION = REGISTRY.register("magicaster_station", () -> new MagicasterStationBlock());
}
