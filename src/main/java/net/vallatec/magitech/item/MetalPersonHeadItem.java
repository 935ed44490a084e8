package net.vallatec.magitech.item;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Metal person part: used on a metal person body that lacks a head, it fills the body's has_head
 * and its block entity's slot 0.
 */
public class MetalPersonHeadItem extends Item {
	public MetalPersonHeadItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	/**
	 * The parent result is ignored; the shared helper decides the outcome.
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		return AddPartToBody(context, "has_head", 0);
	}

	/**
	 * Shared by the three parts: the slots are the ones MagiruneRightclickedOnBlockProcedure empties
	 * (0 head, 1 arms, 2 legs) and the properties the ones GetMetalPersonBodyLevelProcedure reads.
	 */
	public static InteractionResult AddPartToBody(UseOnContext context, String property, int slot) {
		Level world = context.m_43725_();
		BlockPos pos = context.m_8083_();
		BlockState blockstate = world.m_8055_(pos);
		// Only blocks in the magitech:metal_person_body tag qualify. Others return PASS so normal
		// use continues.
		if (!blockstate.m_204336_(BlockTags.create(new ResourceLocation("magitech:metal_person_body"))))
			return InteractionResult.PASS;
		// A body already holding this part takes no second one.
		if (!(blockstate.m_60734_().m_49965_().m_61081_(property) instanceof IntegerProperty _prop) || blockstate.m_61143_(_prop) != 0)
			return InteractionResult.PASS;
		if (!world.m_5776_()) {
			ItemStack itemstack = context.m_43722_();
			// The copy is taken before the held stack shrinks, so the slot still gets one part
			// when the last item is used.
			final ItemStack _setstack = itemstack.m_41777_();
			_setstack.m_41764_(1);
			// Flag 3 notifies neighbours and sends the new state to clients.
			world.m_7731_(pos, blockstate.m_61124_(_prop, 1), 3);
			BlockEntity _ent = world.m_7702_(pos);
			// A body with no block entity or no modifiable item handler still gets its property
			// set to 1, but no part is stored.
			if (_ent != null) {
				_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
						_modHandlerEnt.setStackInSlot(slot, _setstack);
				});
			}
			// With no player in the context, the part is always consumed.
			Player player = context.m_43723_();
			// Creative players (instabuild ability) keep the part.
			if (!(player != null && player.m_150110_().f_35937_))
				itemstack.m_41774_(1);
		}
		return InteractionResult.m_19078_(world.m_5776_());
	}
}
