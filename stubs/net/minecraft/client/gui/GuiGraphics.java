// Stand-in for Minecraft's GuiGraphics: draws nothing; records the text and tooltips asked for.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public record Text(String text, int x, int y, int color, boolean tooltip) {}

	public final List<Text> texts = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public PoseStack m_280168_() {
		return pose;
	}

	private int record(String text, int x, int y, int color, boolean tooltip) {
		PoseStack.Pose p = pose.m_85850_();
		texts.add(new Text(text, x + (int) p.x, y + (int) p.y, color, tooltip));
		// The end x counts six pixels per character, where Minecraft measures each glyph with the
		// font.
		return x + text.length() * 6;
	}

	/**
	 * Draws nothing, unlike Minecraft, which blits the texture region.
	 */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		return record(text == null ? "" : text, x, y, color, false);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		return record(text.getString(), x, y, color, false);
	}

	public void m_280554_(Font font, FormattedText text, int x, int y, int width, int color) {
		record(text.getString(), x, y, color, false);
	}

	public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
		record(text.getString(), mouseX, mouseY, -1, true);
	}

	public void m_280666_(Font font, List<Component> lines, int mouseX, int mouseY) {
		for (int i = 0; i < lines.size(); i++)
			record(lines.get(i).getString(), mouseX, mouseY + i * 10, -1, true);
	}
}
