/*
 * Builds a new Magicaster stack and places the three given stacks, each passed through m_41777_
 * and m_41764_(1), into handler slots 0, 1 and 2. It then stores the serialized handler under
 * Inventory in the stack's tag and calls MagicasterItem.UpdateName before returning it.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.item.MagicasterItem;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

public class BuildBasicMagicasterItemstackProcedure {
	public static ItemStack execute(ItemStack item0, ItemStack item1, ItemStack item2) {
		ItemStack result = ItemStack.f_41583_;
		result = new ItemStack(MagitechModItems.MAGICASTER.get()).m_41777_();
		result.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
			// When the handler is not modifiable, this slot is skipped without any error.
			if (capability instanceof IItemHandlerModifiable modX) {
				ItemStack _setstack = item0.m_41777_();
				_setstack.m_41764_(1);
				modX.setStackInSlot(0, _setstack);
			}
		});
		result.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
			if (capability instanceof IItemHandlerModifiable modX) {
				ItemStack _setstack = item1.m_41777_();
				_setstack.m_41764_(1);
				modX.setStackInSlot(1, _setstack);
			}
		});
		result.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
			if (capability instanceof IItemHandlerModifiable modX) {
				ItemStack _setstack = item2.m_41777_();
				_setstack.m_41764_(1);
				modX.setStackInSlot(2, _setstack);
			}
		});
		// result is reassigned above, so it is not effectively final and no lambda may capture it.
		// The alias mag can be captured.
		ItemStack mag = result;
		result.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
			// Only an ItemStackHandler is serialized here; any other handler type leaves the tag
			// unchanged.
			if (capability instanceof ItemStackHandler stackHandler) {
				CompoundTag compoundTag = stackHandler.serializeNBT();
				if (!compoundTag.m_128456_())
					mag.m_41784_().m_128365_("Inventory", compoundTag);
			}
		});
		MagicasterItem.UpdateName(result);
		return result;
	}
}
