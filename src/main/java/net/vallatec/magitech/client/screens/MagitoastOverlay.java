/*
 * Draws the player's toasts on the client before each GUI frame. It checks 64 numbered slots and
 * reads the title, message, fade and type of each existing toast from the player's persistent
 * data.
 */
package net.vallatec.magitech.client.screens;

import java.text.DecimalFormat;

import net.vallatec.magitech.procedures.DoesMagitoastExistProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber({Dist.CLIENT})
public class MagitoastOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		Player entity = Minecraft.m_91087_().f_91074_;
		if (entity == null)
			return;
		// Each live toast is a 160 by 32 box from the top, slot 0 (the newest) first, all moved by
		// the shared y offset. Its fade is the text's alpha and its type the title's colour.
		for (int index0 = 0; index0 < 64; index0++) {
			// The pattern has no grouping or padding, so slot 7 is keyed "7" and slot 12 "12".
			String name = new DecimalFormat("####").format(index0);
			if (DoesMagitoastExistProcedure.execute(entity, name)) {
				// Example: with an offset of -8, slot 2 starts at y = -8 + 2 × 32 = 56.
				int y = (int) entity.getPersistentData().m_128459_("magitoastYOffset") + index0 * 32;
				// The cast comes before the shift, so a fade of 255 gives alpha 0xFF000000 and 128
				// gives 0x80000000; only the low 8 bits of the fade survive.
				int alpha = (int) entity.getPersistentData().m_128459_(name + "_fade") << 24;
				// Any type value other than the two named ones falls to the default colour.
				int color = switch (entity.getPersistentData().m_128461_(name + "_type")) {
					case "fatal" -> 0xFF5555;
					case "warning" -> 0xFFFF55;
					default -> 0x55FFFF;
				};
				// The whole 160 by 32 texture is drawn 1:1 at the left edge, and the title and
				// message sit 6 and 18 pixels below its top.
				event.getGuiGraphics().m_280163_(new ResourceLocation("magitech:textures/screens/magitoast.png"), 0, y, 0, 0, 160, 32, 160, 32);
				event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, entity.getPersistentData().m_128461_(name + "_title"), 6, y + 6, alpha | color, false);
				event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, entity.getPersistentData().m_128461_(name + "_message"), 6, y + 18, alpha | 0xFFFFFF, false);
			}
		}
	}
}
