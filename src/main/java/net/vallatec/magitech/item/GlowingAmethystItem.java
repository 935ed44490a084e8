/*
 * Defines a plain common item that passes 64 to m_41487_ and adds no behavior.
 */
package net.vallatec.magitech.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GlowingAmethystItem extends Item {
    public GlowingAmethystItem() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }
}
