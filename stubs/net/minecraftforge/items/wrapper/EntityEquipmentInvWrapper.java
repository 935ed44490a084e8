// Stand-in for Forge's EntityEquipmentInvWrapper: the hand or armour slots of a living entity seen as an item handler.
package net.minecraftforge.items.wrapper;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

public abstract class EntityEquipmentInvWrapper implements IItemHandlerModifiable {
	protected final LivingEntity entity;
	protected final List<EquipmentSlot> slots = new ArrayList<>();

	// Slots in the order of their index within the type: hands main, off; armour feet, legs, chest, head.
	public EntityEquipmentInvWrapper(LivingEntity entity, EquipmentSlot.Type slotType) {
		this.entity = entity;
		for (EquipmentSlot slot : EquipmentSlot.values())
			if (slot.m_20743_() == slotType)
				slots.add(slot.m_20749_(), slot);
	}

	private ItemStack get(EquipmentSlot slot) {
		if (slot.m_20743_() == EquipmentSlot.Type.HAND)
			return entity.m_21120_(slot == EquipmentSlot.MAINHAND ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
		return entity.m_6844_(slot);
	}

	private void set(EquipmentSlot slot, ItemStack stack) {
		if (slot.m_20743_() == EquipmentSlot.Type.HAND)
			entity.m_21008_(slot == EquipmentSlot.MAINHAND ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND, stack);
		else
			entity.m_8061_(slot, stack);
	}

	@Override
	public int getSlots() {
		return slots.size();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		// A bad slot index fails with the list's IndexOutOfBoundsException, where Forge's wrapper
		// checks the range and throws its own exception.
		return get(slots.get(slot));
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		set(slots.get(slot), stack);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		return ItemHandlerHelper.insertItem(this, slot, stack, simulate);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		return ItemHandlerHelper.extractItem(this, slot, amount, simulate);
	}

	@Override
	public int getSlotLimit(int slot) {
		return slots.get(slot).m_20743_() == EquipmentSlot.Type.ARMOR ? 1 : 64;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}
}
