/*
 * Defines a component item with no behavior beyond its properties: 1 for m_41487_, m_41486_,
 * common rarity.
 */
package net.vallatec.magitech.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class MagicasterComponentFastItem extends Item {
    public MagicasterComponentFastItem() {
        super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.COMMON));
    }
}
