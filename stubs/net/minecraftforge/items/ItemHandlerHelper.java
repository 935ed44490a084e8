// Stand-in for Forge's ItemHandlerHelper: small item stack helpers.
package net.minecraftforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
		// Capabilities are not compared here, unlike Forge.
		return !a.m_41619_() && ItemStack.m_150942_(a, b);
	}

	public static ItemStack copyStackWithSize(ItemStack stack, int size) {
		if (size == 0)
			return ItemStack.f_41583_;
		ItemStack copy = stack.m_41777_();
		copy.m_41764_(size);
		return copy;
	}

	// Insert shared by ItemStackHandler and the entity wrappers, through the handler's own slot methods: fills the slot up to
	// the smaller of its limit and the stack's max size; a stack grown in place is set back so the handler sees the change.
	public static ItemStack insertItem(IItemHandlerModifiable handler, int slot, ItemStack stack, boolean simulate) {
		if (stack.m_41619_())
			return ItemStack.f_41583_;
		if (!handler.isItemValid(slot, stack))
			return stack;
		ItemStack existing = handler.getStackInSlot(slot);
		int limit = Math.min(handler.getSlotLimit(slot), stack.m_41741_());
		if (!existing.m_41619_()) {
			if (!canItemStacksStack(stack, existing))
				return stack;
			limit -= existing.m_41613_();
		}
		if (limit <= 0)
			return stack;
		boolean reachedLimit = stack.m_41613_() > limit;
		if (!simulate) {
			if (existing.m_41619_()) {
				handler.setStackInSlot(slot, reachedLimit ? copyStackWithSize(stack, limit) : stack);
			} else {
				existing.m_41764_(existing.m_41613_() + (reachedLimit ? limit : stack.m_41613_()));
				handler.setStackInSlot(slot, existing);
			}
		}
		return reachedLimit ? copyStackWithSize(stack, stack.m_41613_() - limit) : ItemStack.f_41583_;
	}

	// Extract shared by ItemStackHandler and the entity wrappers: at most the stack's max size; taking the whole stack hands
	// over the slot's own stack (a copy when simulating).
	public static ItemStack extractItem(IItemHandlerModifiable handler, int slot, int amount, boolean simulate) {
		if (amount == 0)
			return ItemStack.f_41583_;
		ItemStack existing = handler.getStackInSlot(slot);
		if (existing.m_41619_())
			return ItemStack.f_41583_;
		int toExtract = Math.min(amount, existing.m_41741_());
		if (existing.m_41613_() <= toExtract) {
			if (simulate)
				return existing.m_41777_();
			handler.setStackInSlot(slot, ItemStack.f_41583_);
			return existing;
		}
		if (!simulate)
			handler.setStackInSlot(slot, copyStackWithSize(existing, existing.m_41613_() - toExtract));
		return copyStackWithSize(existing, toExtract);
	}

	// Into the player's inventory; what does not fit is dropped at the player.
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		// No pickup sound here; Forge plays one when anything goes in.
		if (stack.m_41619_())
			return;
		player.m_150109_().m_36054_(stack);
		if (!stack.m_41619_())
			player.m_19983_(stack);
	}
}
