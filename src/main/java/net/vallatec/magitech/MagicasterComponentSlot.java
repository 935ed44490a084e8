/*
 * A menu slot that shows and edits one internal slot of the magicaster found in entry 5 of
 * menu.get(), rather than a container of its own. Each read and write looks the magicaster up
 * again through getHandler, so the slot follows whatever stack is in entry 5 at that moment and
 * reads as ItemStack.f_41583_ when no magicaster is there.
 */
package net.vallatec.magitech;

import com.mojang.datafixers.util.Pair;

import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.world.inventory.MagicasterStationGUIMenu;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class MagicasterComponentSlot extends Slot {
	public static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("textures/atlas/blocks.png");

	private final MagicasterStationGUIMenu menu;
	/**
	 * Index into the magicaster's item handler, separate from this slot's own container index 0.
	 */
	private final int componentIndex;

	public MagicasterComponentSlot(MagicasterStationGUIMenu menu, int componentIndex, int x, int y) {
		// The one-slot SimpleContainer only satisfies the superclass constructor; the overridden
		// methods below read and write the magicaster's item handler instead.
		super(new SimpleContainer(1), 0, x, y);
		this.menu = menu;
		this.componentIndex = componentIndex;
	}

	private IItemHandler getHandler() {
		ItemStack magicaster = menu.get().get(5).m_7993_();
		if(magicaster.m_150930_(MagitechModItems.MAGICASTER.get())) {
			return magicaster.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse((IItemHandler)null);
		}
		return null;
	}

    private boolean hasValidMagicaster() {
        ItemStack magicaster = menu.get().get(5).m_7993_();
        return magicaster.m_150930_(MagitechModItems.MAGICASTER.get());
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        // Accepts only tagged component stacks, and only while a magicaster is present.
        return hasValidMagicaster()
                && stack.m_204117_(ItemTags.create(new ResourceLocation("magitech:magicaster_components")));
    }

	@Override
	public boolean m_8010_(Player player) {
		IItemHandler handler = getHandler();
		return handler != null && !handler.getStackInSlot(componentIndex).m_41619_();
	}

	@Override
	public ItemStack m_7993_() {
		IItemHandler handler = getHandler();
		return handler != null ? handler.getStackInSlot(componentIndex) : ItemStack.f_41583_;
	}

	@Override
	public void m_5852_(ItemStack stack) {
		IItemHandler handler = getHandler();
		if(handler != null) {
			// Extracting the whole old stack first empties the handler slot, so insertItem puts
			// the new stack into an empty slot.
			ItemStack old = handler.getStackInSlot(componentIndex);
			handler.extractItem(componentIndex, old.m_41613_(), false);
			handler.insertItem(componentIndex, stack, false);
		}
		m_6654_();
	}

	@Override
	public ItemStack m_6201_(int amount) {
		IItemHandler handler = getHandler();
		if(handler != null) {
			return handler.extractItem(componentIndex, amount, false);
		}
		return ItemStack.f_41583_;
	}

	@Override
	public void m_142406_(Player player, ItemStack stack) {
		m_6654_();
		super.m_142406_(player, stack);
	}

	@Override
	public int m_6641_() {
		return 1;
	}

	@Override
	public Pair<ResourceLocation, ResourceLocation> m_7543_() {
		return Pair.of(BLOCK_ATLAS, new ResourceLocation("magitech:item/magicaster_component_outline"));
	}
}
