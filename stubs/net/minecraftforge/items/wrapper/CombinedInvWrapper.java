// Stand-in for Forge's CombinedInvWrapper: several item handlers seen as one, their slots numbered one after another.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class CombinedInvWrapper implements IItemHandlerModifiable {
	protected final IItemHandlerModifiable[] itemHandler;

	public CombinedInvWrapper(IItemHandlerModifiable... itemHandler) {
		this.itemHandler = itemHandler;
	}

	// The handler holding the given combined slot index, or -1.
	private int handlerIndex(int slot) {
		// Sizes are read on each call, where Forge fixes slot offsets when the wrapper is built. A
		// negative slot goes to the first handler here, while Forge answers it as an empty handler
		// would.
		for (int i = 0; i < itemHandler.length; i++) {
			if (slot < itemHandler[i].getSlots())
				return i;
			slot -= itemHandler[i].getSlots();
		}
		return -1;
	}

	private int localSlot(int slot) {
		for (IItemHandlerModifiable h : itemHandler) {
			if (slot < h.getSlots())
				return slot;
			slot -= h.getSlots();
		}
		return slot;
	}

	@Override
	public int getSlots() {
		int n = 0;
		for (IItemHandlerModifiable h : itemHandler)
			n += h.getSlots();
		return n;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		int i = handlerIndex(slot);
		return i < 0 ? ItemStack.f_41583_ : itemHandler[i].getStackInSlot(localSlot(slot));
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		int i = handlerIndex(slot);
		if (i >= 0)
			itemHandler[i].setStackInSlot(localSlot(slot), stack);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		int i = handlerIndex(slot);
		return i < 0 ? stack : itemHandler[i].insertItem(localSlot(slot), stack, simulate);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		int i = handlerIndex(slot);
		return i < 0 ? ItemStack.f_41583_ : itemHandler[i].extractItem(localSlot(slot), amount, simulate);
	}

	@Override
	public int getSlotLimit(int slot) {
		int i = handlerIndex(slot);
		return i < 0 ? 0 : itemHandler[i].getSlotLimit(localSlot(slot));
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		int i = handlerIndex(slot);
		return i >= 0 && itemHandler[i].isItemValid(localSlot(slot), stack);
	}
}
