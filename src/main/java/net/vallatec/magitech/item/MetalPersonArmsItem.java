package net.vallatec.magitech.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Metal person part: used on a metal person body that lacks arms, it fills the body's has_arms
 * and its block entity's slot 1.
 */
public class MetalPersonArmsItem extends Item {
	public MetalPersonArmsItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	/**
	 * The parent result is ignored. Slot 1 must match the arms slot that
	 * MagiruneRightclickedOnBlockProcedure empties.
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		return MetalPersonHeadItem.AddPartToBody(context, "has_arms", 1);
	}
}
