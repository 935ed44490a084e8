/*
 * Carries a magipower key event as two ints, a type and a press duration. On the main thread it
 * calls MagipowerActivation1OnKeyPressedProcedure with the sender when the type is 0.
 */
package net.vallatec.magitech.network;

import java.util.function.Supplier;

import net.vallatec.magitech.MagitechMod;
import net.vallatec.magitech.procedures.MagipowerActivation1OnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MagipowerActivation1Message {
	/**
	 * Package-private and mutable, unlike the button messages; pressedms is carried, but only type
	 * is consulted.
	 */
	int type, pressedms;

	public MagipowerActivation1Message(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Decoder; the read order, type then pressedms, must match buffer.
	 */
	public MagipowerActivation1Message(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(MagipowerActivation1Message message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(MagipowerActivation1Message message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is passed straight through; it is null when the message is received on the
		// client.
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	// Type 0 is the key press; it only records the press, the detector does the activation.
	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0) {
			MagipowerActivation1OnKeyPressedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered on common setup like the other messages.
		MagitechMod.addNetworkMessage(MagipowerActivation1Message.class, MagipowerActivation1Message::buffer, MagipowerActivation1Message::new, MagipowerActivation1Message::handler);
	}
}
