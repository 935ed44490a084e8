// Stand-in for Minecraft's ImageButton: a button drawn from a texture, with no text of its own.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
	protected final ResourceLocation f_94223_;

	public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, int texWidth, int texHeight, Button.OnPress onPress) {
		// Texture offsets and sizes are ignored here; Minecraft uses them to draw the button.
		super(x, y, width, height, Component.m_237113_(""), onPress);
		this.f_94223_ = texture;
	}
}
