/*
 * Carries a button press from the player profile screen to the server as four ints (button id,
 * then x, y, z) and acts on it there. On common setup, the class's writer, reading constructor and
 * handler are registered through MagitechMod.addNetworkMessage. The order that buffer writes must
 * match the order the reading constructor reads. The handler defers the action to the server
 * thread, where button 0 reopens the tablet home menu for a server player.
 */
package net.vallatec.magitech.network;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.vallatec.magitech.MagitechMod;
import net.vallatec.magitech.world.inventory.MagitabletHomeGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PlayerProfileGUIButtonMessage {
	/**
	 * Set once, either from the wire or by the sending side's constructor, and never changed
	 * afterwards.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads id, x, y, z in exactly the order buffer writes them; reordering either side would
	 * scramble the fields.
	 */
	public PlayerProfileGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public PlayerProfileGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(PlayerProfileGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(PlayerProfileGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork runs the lambda on the main server thread rather than the network thread, so
		// it can open menus and touch the world; the packet is marked handled straight away.
		context.enqueueWork(() -> {
			// For a packet sent to the server this is the player who sent it.
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Id 0 is the back button: returns to the tablet home screen.
		if (buttonID == 0) {
			openMagitabletHomeGUIMenu(entity);
		}
	}

	// Opens MagitabletHomeGUIMenu for the player, at the player's position like the other tablet screens.
	private static void openMagitabletHomeGUIMenu(Player entity) {
		// Only a ServerPlayer can be sent a screen, so any other Player gets nothing.
		if (entity instanceof ServerPlayer _ent) {
			// The player's position, rounded to a block position.
			BlockPos _bpos = BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("MagitabletHomeGUI");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The position is written into a fresh buffer so the server-side menu is built
					// with the same extra data that openScreen sends to the client through its
					// position argument.
					return new MagitabletHomeGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MagitechMod.addNetworkMessage(PlayerProfileGUIButtonMessage.class, PlayerProfileGUIButtonMessage::buffer, PlayerProfileGUIButtonMessage::new, PlayerProfileGUIButtonMessage::handler);
	}
}
