package net.vallatec.magitech.item;

import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

/**
 * Used as a crafting ingredient that leaves an empty syringe behind in the grid, as the bottle of
 * blood leaves its glass bottle.
 */
public class BloodSyringeItem extends Item {
	public BloodSyringeItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	/**
	 * Paired with the remainder override below, so using it in a recipe leaves an empty syringe in
	 * the grid.
	 */
	@Override
	public boolean m_41470_() {
		return true;
	}

	/**
	 * A new single empty syringe is returned on every call.
	 */
	@Override
	public ItemStack getCraftingRemainingItem(ItemStack itemstack) {
		return new ItemStack(MagitechModItems.SYRINGE.get());
	}
}
