/*
 * Attaches a five-slot item handler to a Magicaster stack and exposes it only through the Forge
 * item-handler capability. The stack is saved and restored as NBT through that same handler.
 */
package net.vallatec.magitech.item.inventory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Per-stack inventory of a Magicaster: slots 0 to 4 hold the installed components.
 */
public class MagicasterInventoryCapability implements ICapabilitySerializable<CompoundTag> {
	/**
	 * Built on first use; serializing or deserializing also triggers it, so a loaded stack gets
	 * its handler at that point.
	 */
	private final LazyOptional<ItemStackHandler> inventory = LazyOptional.of(this::createItemHandler);

	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction side) {
		return capability == ForgeCapabilities.ITEM_HANDLER ? this.inventory.cast() : LazyOptional.empty();
	}

	@Override
	public CompoundTag serializeNBT() {
		return getItemHandler().serializeNBT();
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		getItemHandler().deserializeNBT(nbt);
	}

	private ItemStackHandler createItemHandler() {
		return new ItemStackHandler(5) {
			@Override
			public int getSlotLimit(int slot) {
				return 64;
			}

			@Override
			public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
				// A Magicaster cannot be stored inside another Magicaster.
				return stack.m_41720_() != MagitechModItems.MAGICASTER.get();
			}

			// Left empty so that deserializeNBT cannot resize the handler: it stays at five slots,
			// and saved items whose slot is 5 or above are not loaded.
			@Override
			public void setSize(int size) {
			}
		};
	}

	private ItemStackHandler getItemHandler() {
		// Throws only if the optional has been invalidated.
		return inventory.orElseThrow(RuntimeException::new);
	}
}
