/*
 * Carries potion seller screen button presses to the server, using the same four-int layout as the
 * other button messages. buffer writes id, x, y, z and the reading constructor reads them back in
 * that order. The handler queues the action on the server thread, where button 0 turns back a page
 * and button 1 turns forward; any other id does nothing.
 */
package net.vallatec.magitech.network;

import java.util.function.Supplier;

import net.vallatec.magitech.MagitechMod;
import net.vallatec.magitech.procedures.PotionSellerNextPageProcedure;
import net.vallatec.magitech.procedures.PotionSellerPreviousPageProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PotionSellerGUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Must read in the same order buffer writes, or the fields get mixed up.
	 */
	public PotionSellerGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public PotionSellerGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(PotionSellerGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(PotionSellerGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued onto the server thread so the page procedures can touch the player and world
		// safely off the network thread.
		context.enqueueWork(() -> {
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
		// Id 0 is the left arrow, id 1 the right arrow.
		if (buttonID == 0) {
			PotionSellerPreviousPageProcedure.execute(entity);
		}
		// A separate if rather than else-if, but only one branch can match because the id is a
		// single value.
		if (buttonID == 1) {
			PotionSellerNextPageProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Runs on common setup and registers the writer, the reading constructor and the handler
		// together.
		MagitechMod.addNetworkMessage(PotionSellerGUIButtonMessage.class, PotionSellerGUIButtonMessage::buffer, PotionSellerGUIButtonMessage::new, PotionSellerGUIButtonMessage::handler);
	}
}
