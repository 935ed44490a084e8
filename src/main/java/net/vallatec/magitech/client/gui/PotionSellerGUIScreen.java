/*
 * Builds the client screen for the potion seller menu, a 176 by 166 panel with a background
 * texture, two arrow images, a title label and two narrow buttons. The constructor copies the
 * world, block position and player from the menu. Each button sends a message carrying its index
 * (0 or 1) and the position to the server, then runs the same handler locally. Both buttons are
 * also stored in a static map that this class shares with the menu class.
 */
package net.vallatec.magitech.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.vallatec.magitech.MagitechMod;
import net.vallatec.magitech.network.PotionSellerGUIButtonMessage;
import net.vallatec.magitech.world.inventory.PotionSellerGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PotionSellerGUIScreen extends AbstractContainerScreen<PotionSellerGUIMenu> {
	/**
	 * This is the same static map object the menu class holds, so buttons put here can be reached
	 * through the menu class too.
	 */
	private static final HashMap<String, Object> guistate = PotionSellerGUIMenu.guistate;

	private final Level world;
	private final int x, y, z;
	private final Player entity;

	Button button_empty;

	Button button_empty1;

	public PotionSellerGUIScreen(PotionSellerGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166 matches the background texture drawn at full size, so the texture exactly
		// fills the panel.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("magitech:textures/screens/potion_seller_gui.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		// Both arrow images are 22 by 15 at x 78; the one at y 25 shares its row with the two
		// buttons.
		guiGraphics.m_280163_(new ResourceLocation("magitech:textures/screens/minecraft_gui_arrow_button.png"), this.f_97735_ + 78, this.f_97736_ + 52, 0, 0, 22, 15, 22, 15);
		guiGraphics.m_280163_(new ResourceLocation("magitech:textures/screens/minecraft_gui_arrow_button.png"), this.f_97735_ + 78, this.f_97736_ + 25, 0, 0, 22, 15, 22, 15);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here and returns true, so the superclass never sees it; every
		// other key falls through.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.magitech.potion_seller_gui.label_buy_potions"), 60, 7, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Index 0 identifies this button to the handler; calling it locally as well as sending the
		// packet runs the action on both client and server.
		button_empty = Button.m_253074_(Component.m_237115_("gui.magitech.potion_seller_gui.button_empty"), e -> {
			MagitechMod.PACKET_HANDLER.sendToServer(new PotionSellerGUIButtonMessage(0, x, y, z));
			PotionSellerGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 33, this.f_97736_ + 25, 9, 20).m_253136_();
		// Each call overwrites the previous entry under this key.
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.magitech.potion_seller_gui.button_empty1"), e -> {
			MagitechMod.PACKET_HANDLER.sendToServer(new PotionSellerGUIButtonMessage(1, x, y, z));
			PotionSellerGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 132, this.f_97736_ + 25, 9, 20).m_253136_();
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
	}
}
