/*
 * Registers the mod's block entity types in a Forge deferred register under the magitech
 * namespace. Each entry pairs a block entity constructor with the blocks it may belong to. Those
 * blocks are resolved only inside the supplier, when the register builds the type. That is why the
 * block registry objects must be filled before this register runs.
 */
package net.vallatec.magitech.init;

import net.vallatec.magitech.block.entity.MagicasterStationBlockEntity;
import net.vallatec.magitech.block.entity.MagipowerMergerBlockEntity;
import net.vallatec.magitech.block.entity.MagitechCrafterBlockEntity;
import net.vallatec.magitech.block.entity.MetalPersonBodyBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MagitechModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "magitech");
	public static final RegistryObject<BlockEntityType<?>> MAGITECH_CRAFTER = register("magitech_crafter", MagitechCrafterBlockEntity::new, MagitechModBlocks.MAGITECH_CRAFTER);
	public static final RegistryObject<BlockEntityType<?>> MAGIPOWER_MERGER = register("magipower_merger", MagipowerMergerBlockEntity::new, MagitechModBlocks.MAGIPOWER_MERGER);
	public static final RegistryObject<BlockEntityType<?>> MAGICASTER_STATION = register("magicaster_station", MagicasterStationBlockEntity::new, MagitechModBlocks.MAGICASTER_STATION);
	// Both body blocks keep their parts in the same kind of block entity.
	public static final RegistryObject<BlockEntityType<?>> METAL_PERSON_BODY = register("metal_person_body", MetalPersonBodyBlockEntity::new, MagitechModBlocks.MALE_METAL_PERSON_BODY,
			MagitechModBlocks.FEMALE_METAL_PERSON_BODY);

	/**
	 * Allowed because the method is private and static and only reads the varargs array.
	 */
	@SafeVarargs
	private static RegistryObject<BlockEntityType<?>> register(String registryname, BlockEntityType.BlockEntitySupplier<?> supplier, RegistryObject<Block>... blocks) {
		// The lambda is stored and run later by the register, so calling get() on the block
		// objects here stays deferred past class loading.
		return REGISTRY.register(registryname, () -> {
			// Copies the resolved blocks into a plain array, one per registry object, in the order
			// given.
			Block[] valid = new Block[blocks.length];
			for (int i = 0; i < blocks.length; i++)
				valid[i] = blocks[i].get();
			return BlockEntityType.Builder.m_155273_(supplier, valid).m_58966_(null);
		});
	}
}
