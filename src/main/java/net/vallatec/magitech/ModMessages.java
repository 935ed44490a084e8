/*
 * Creates the mod's single network channel and registers its four packet types when common setup
 * fires. Each registration supplies an encoder, a decoder constructor and a handler.
 */
package net.vallatec.magitech;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModMessages
{
	/**
	 * Client and server each accept a peer only if the peer's channel version equals this string,
	 * so peers with a different value cannot connect on this channel.
	 */
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("magitech", "main"), 
		() -> PROTOCOL_VERSION, 
		PROTOCOL_VERSION::equals, 
		PROTOCOL_VERSION::equals);

	private static int packetId = 0;

	/**
	 * Hands out 0, 1, 2, 3 in call order. Both sides must therefore register the packets in the
	 * same order, and reordering register changes each packet's id.
	 */
	private static int id() {
		return packetId++;
	}

	public static void register() {
		INSTANCE.registerMessage(id(), MagitoastSyncPacket.class,
				MagitoastSyncPacket::toBytes,
				MagitoastSyncPacket::new,
				MagitoastSyncPacket::handle);
		INSTANCE.registerMessage(id(), VelocityPacket.class,
				VelocityPacket::toBytes,
				VelocityPacket::new,
				VelocityPacket::handle);
		INSTANCE.registerMessage(id(), EnergyAirJumpPacket.class,
				EnergyAirJumpPacket::toBytes,
				EnergyAirJumpPacket::new,
				EnergyAirJumpPacket::handle);
		INSTANCE.registerMessage(id(), IsVisiblePacket.class,
				IsVisiblePacket::toBytes,
				IsVisiblePacket::new,
				IsVisiblePacket::handle);
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new ModMessages();
		register();
	}
}
