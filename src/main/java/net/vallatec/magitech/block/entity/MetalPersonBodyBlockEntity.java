/*
 * Holds three item slots for a body block, saves and loads them under the "inventory" key of the
 * block's data, and offers that same handler to other code through the item-handler capability.
 * Any slot change marks the block entity changed, so the next save writes the new contents.
 */
package net.vallatec.magitech.block.entity;

import net.vallatec.magitech.init.MagitechModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import javax.annotation.Nullable;

public class MetalPersonBodyBlockEntity extends BlockEntity {
	// The parts fitted to the body: slot 0 head, 1 arms, 2 legs.
	private final ItemStackHandler inventory = new ItemStackHandler(3) {
		@Override
		protected void onContentsChanged(int slot) {
			// Marks the block entity changed so the world saves the new slot contents.
			m_6596_();
		}
	};
	private final LazyOptional<IItemHandler> inventoryHandler = LazyOptional.of(() -> inventory);

	public MetalPersonBodyBlockEntity(BlockPos pos, BlockState state) {
		super(MagitechModBlockEntities.METAL_PERSON_BODY.get(), pos, state);
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// A missing "inventory" key is read as an empty tag.
		inventory.deserializeNBT(compound.m_128469_("inventory"));
	}

	@Override
	protected void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		compound.m_128365_("inventory", inventory.serializeNBT());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
		// The side is ignored: every side, and a null side, get the same three slots.
		if (capability == ForgeCapabilities.ITEM_HANDLER)
			return inventoryHandler.cast();
		return super.getCapability(capability, facing);
	}
}
