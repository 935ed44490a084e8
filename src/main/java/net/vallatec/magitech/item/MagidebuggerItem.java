package net.vallatec.magitech.item;

import net.vallatec.magitech.procedures.DebugStickRightClickProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

/**
 * Operator tool: used on an entity it prints the entity's data, or while sneaking cycles a metal
 * person's type.
 */
public class MagidebuggerItem extends Item {
	public MagidebuggerItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6880_(ItemStack itemstack, Player entity, LivingEntity sourceentity, InteractionHand hand) {
		InteractionResult retval = super.m_6880_(itemstack, entity, sourceentity, hand);
		// The clicked entity is the procedure's target and the player its user.
		DebugStickRightClickProcedure.execute(entity.m_9236_(), sourceentity, entity);
		return retval;
	}
}
