/*
 * Defines a plain uncommon item built with m_41503_(200) instead of a m_41487_ value.
 */
package net.vallatec.magitech.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class UVLensItem extends Item {
	public UVLensItem() {
		super(new Item.Properties().m_41503_(200).m_41497_(Rarity.UNCOMMON));
	}
}
