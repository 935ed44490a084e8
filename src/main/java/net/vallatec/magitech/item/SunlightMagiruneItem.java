/*
 * Defines a plain epic-rarity item that passes 64 to m_41487_ and calls m_41486_, with no
 * behavior.
 */
package net.vallatec.magitech.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SunlightMagiruneItem extends Item {
    public SunlightMagiruneItem() {
        super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.EPIC));
    }
}
