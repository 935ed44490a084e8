/*
 * Defines a stackable item that, when used on a block, hands the world, the clicked position's
 * coordinates and block state, the player and the held stack to
 * MagiruneRightclickedOnBlockProcedure.
 */
package net.vallatec.magitech.item;

import net.vallatec.magitech.procedures.MagiruneRightclickedOnBlockProcedure;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Crafting material; used on a complete metal person body it builds a Pure Metal Person.
 */
public class MagiruneItem extends Item {
	public MagiruneItem() {
		super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// The parent's result is discarded; only the procedure's result is returned.
		super.m_6225_(context);
		return MagiruneRightclickedOnBlockProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_(),
				context.m_43725_().m_8055_(context.m_8083_()), context.m_43723_(), context.m_43722_());
	}
}
