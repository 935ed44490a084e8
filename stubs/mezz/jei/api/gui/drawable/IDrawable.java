// Stand-in for JEI's IDrawable: something JEI draws at a size; nothing is drawn here.
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.GuiGraphics;

public interface IDrawable {
	int getWidth();

	int getHeight();

	/**
	 * Draws nothing in this stub, unlike JEI, where drawables must implement drawing.
	 */
	default void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {}
}
