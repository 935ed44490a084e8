/*
 * Client-side container screen for the loot exchanger. It draws a 176×166 background, an arrow
 * image and a hint icon, one title label and one exchange button. Hovering the hint icon shows a
 * translated hint text. The block position and player copied from the menu at construction are
 * sent to the server with button id 0 and also handed to the local button handler.
 */
package net.vallatec.magitech.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.vallatec.magitech.MagitechMod;
import net.vallatec.magitech.network.LootExchangerGUIButtonMessage;
import net.vallatec.magitech.world.inventory.LootExchangerGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LootExchangerGUIScreen extends AbstractContainerScreen<LootExchangerGUIMenu> {
	/**
	 * Static map belonging to the menu class and shared across instances; each init call
	 * overwrites the stored button with the new one.
	 */
	private final static HashMap<String, Object> guistate = LootExchangerGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	Button button_exchange;

	public LootExchangerGUIScreen(LootExchangerGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes double as drawn size and texture size for the background, giving an unscaled
		// draw.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("magitech:textures/screens/loot_exchanger_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Strict bounds give a hover area of offsets 151–165 horizontally and 8–22 vertically,
		// inside the 16×16 hint icon drawn at 150,7.
		if (mouseX > f_97735_ + 150 && mouseX < f_97735_ + 166 && mouseY > f_97736_ + 7 && mouseY < f_97736_ + 23)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.magitech.loot_exchanger_gui.tooltip_exchange_loot_with_emeralds"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		guiGraphics.m_280163_(new ResourceLocation("magitech:textures/screens/minecraft_gui_arrow_button.png"), this.f_97735_ + 76, this.f_97736_ + 34, 0, 0, 22, 15, 22, 15);

		guiGraphics.m_280163_(new ResourceLocation("magitech:textures/screens/hint.png"), this.f_97735_ + 150, this.f_97736_ + 7, 0, 0, 16, 16, 16, 16);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape (GLFW code 256) is consumed here and never reaches the base key handling.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Drawn relative to the screen origin in opaque dark gray, 0xFF3C3C3C.
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.magitech.loot_exchanger_gui.label_exchange_loot"), 51, 7, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The 54×20 button at offset 60,52 sits under the arrow image (which ends at y 49), and
		// its centre at x 87 lines up with the arrow's centre, 76 + 11.
		this.button_exchange = Button.m_253074_(Component.m_237115_("gui.magitech.loot_exchanger_gui.button_exchange"), e -> {
			// Sends id 0 with the block position to the server, then runs the same handler on the
			// client, so the action executes on both sides.
			MagitechMod.PACKET_HANDLER.sendToServer(new LootExchangerGUIButtonMessage(0, x, y, z));
			LootExchangerGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 52, 54, 20).m_253136_();
		guistate.put("button:button_exchange", this.button_exchange);
		this.m_142416_(this.button_exchange);
	}
}
