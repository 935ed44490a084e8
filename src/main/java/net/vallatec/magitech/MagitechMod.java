/*
 * Mod entry point that hooks the mod's registries onto the mod event bus and owns the one network
 * channel, to which other code adds message types through addNetworkMessage. It also runs delayed
 * server work. queueServerWork puts an action and a tick count into a shared concurrent queue, and
 * at the end of each server tick every entry is counted down and those that reach zero are run and
 * then dropped.
 */
package net.vallatec.magitech;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.LogManager;

import net.vallatec.magitech.init.MagitechModTabs;
import net.vallatec.magitech.init.MagitechModSounds;
import net.vallatec.magitech.init.MagitechModRecipeTypes;
import net.vallatec.magitech.init.MagitechModPotions;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.init.MagitechModMenus;
import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.init.MagitechModBlocks;
import net.vallatec.magitech.init.MagitechModBlockEntities;
import net.vallatec.magitech.init.MagitechModAttributes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import java.util.function.Supplier;
import java.util.function.Function;
import java.util.function.BiConsumer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.List;
import java.util.Collection;
import java.util.ArrayList;
import java.util.AbstractMap;

@Mod("magitech")
public class MagitechMod {
	public static final Logger LOGGER = LogManager.getLogger(MagitechMod.class);
	public static final String MODID = "magitech";

	public MagitechMod() {
		// Registers this instance on the game event bus so that tick receives server tick events.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		MagitechModSounds.REGISTRY.register(bus);
		MagitechModBlocks.REGISTRY.register(bus);
		MagitechModBlockEntities.REGISTRY.register(bus);
		MagitechModItems.REGISTRY.register(bus);
		MagitechModEntities.REGISTRY.register(bus);
		MagitechModTabs.REGISTRY.register(bus);
		MagitechModMobEffects.REGISTRY.register(bus);
		MagitechModPotions.REGISTRY.register(bus);
		MagitechModParticleTypes.REGISTRY.register(bus);
		MagitechModMenus.REGISTRY.register(bus);
		MagitechModAttributes.REGISTRY.register(bus);
		MagitechModRecipeTypes.SERIALIZERS.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server accept each other only when both report the same version string, so a
	 * change to PROTOCOL_VERSION makes a mismatched side refuse the channel.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	/**
	 * IDs are given out in call order starting at 0, so both sides must add the same message types
	 * in the same order for an ID to mean the same message on each.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * tick is how many server tick ends to wait, and a value of 1 runs the action at the end of
	 * the next tick; with 0 or less the count goes negative on the first pass and does not come
	 * back to exactly 0, so the action stays queued.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Only the END phase counts down, so each entry loses one per server tick rather than two.
		if (event.phase == TickEvent.Phase.END) {
			// Due entries are gathered first and run after the pass, so work queued by a running
			// action is not counted down in the same tick.
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				// Example: queued with 3, the count goes 2, 1 and then 0 over three tick ends, and
				// the action runs on the third.
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			actions.forEach(e -> e.getKey().run());
			// Entries are removed only after every due action has run.
			workQueue.removeAll(actions);
		}
	}
}
