/*
 * Defines two client key bindings, C and V by default, that trigger the mod's two magipower
 * actions. Each binding detects the press edge itself. On the change from released to pressed, it
 * sends a message to the server and runs pressAction locally with the same 0, 0 arguments. The
 * mod-bus handler registers both bindings. A game-bus listener calls m_90859_ on them each client
 * tick while f_91080_ is null.
 */
package net.vallatec.magitech.init;

import org.lwjgl.glfw.GLFW;

import net.vallatec.magitech.MagitechMod;
import net.vallatec.magitech.network.MagipowerActivation1Message;
import net.vallatec.magitech.network.MagipowerActivation2Message;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MagitechModKeyMappings {
	public static final KeyMapping MAGIPOWER_ACTIVATION_1 = new KeyMapping("key.magitech.magipower_activation_1", GLFW.GLFW_KEY_C, "key.categories.magitech") {
		// Remembers the last state passed in, so the action fires once per press, not on every
		// repeated call with true.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				MagitechMod.PACKET_HANDLER.sendToServer(new MagipowerActivation1Message(0, 0));
				MagipowerActivation1Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping MAGIPOWER_ACTIVATION_2 = new KeyMapping("key.magitech.magipower_activation_2", GLFW.GLFW_KEY_V, "key.categories.magitech") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				MagitechMod.PACKET_HANDLER.sendToServer(new MagipowerActivation2Message(0, 0));
				MagipowerActivation2Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(MAGIPOWER_ACTIVATION_1);
		event.register(MAGIPOWER_ACTIVATION_2);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// Both bindings are handled alike here, so a new binding needs an entry in
			// registerKeyMappings and a call in this branch.
			if (Minecraft.m_91087_().f_91080_ == null) {
				MAGIPOWER_ACTIVATION_1.m_90859_();
				MAGIPOWER_ACTIVATION_2.m_90859_();
			}
		}
	}
}
