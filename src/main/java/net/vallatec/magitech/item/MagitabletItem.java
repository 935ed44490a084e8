package net.vallatec.magitech.item;

import io.netty.buffer.Unpooled;

import net.vallatec.magitech.world.inventory.MagitabletHomeGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

/**
 * Using the magitablet opens its home screen, which lists the player's data entries.
 */
public class MagitabletItem extends Item {
	public MagitabletItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The parent result is used only for its stack, which is returned unchanged, so the tablet
		// is not consumed.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Each opening starts at page 1. The game runs this on the client and on the server, which
		// keep the page index apart, so the labels and the clicked entry stay on the same page.
		entity.getPersistentData().m_128347_("MagitabletPageDataIndex", 0);
		if (entity instanceof ServerPlayer _ent) {
			// The player's own block position is passed only because the menu factory requires one.
			BlockPos _bpos = BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("MagitabletHomeGUI");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The menu reads the position back from this buffer. openScreen sends the same
					// position to the client as extra data.
					return new MagitabletHomeGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
		return InteractionResultHolder.m_19090_(ar.m_19095_());
	}
}
