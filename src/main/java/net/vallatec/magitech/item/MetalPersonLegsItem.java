package net.vallatec.magitech.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Metal person part: used on a metal person body that lacks legs, it fills the body's has_legs
 * and its block entity's slot 2.
 */
public class MetalPersonLegsItem extends Item {
	public MetalPersonLegsItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// The base result is discarded. The outcome comes only from AddPartToBody, with the
		// has_legs key and slot 2.
		super.m_6225_(context);
		return MetalPersonHeadItem.AddPartToBody(context, "has_legs", 2);
	}
}
