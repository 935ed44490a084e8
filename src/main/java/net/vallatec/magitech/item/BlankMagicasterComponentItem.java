/*
 * Defines a plain common item that passes 64 to m_41487_ and also calls m_41486_, with no other
 * behavior.
 */
package net.vallatec.magitech.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BlankMagicasterComponentItem extends Item {
    public BlankMagicasterComponentItem() {
        super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.COMMON));
    }
}
