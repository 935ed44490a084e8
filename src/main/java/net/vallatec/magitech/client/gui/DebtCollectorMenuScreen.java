/*
 * Client-side container screen for the debt collector menu. It draws a 176×166 background with
 * three emerald icons and a hint icon, then prints fixed labels. It also prints three lines of
 * text that the Get…Procedure classes compute from the player, and adds one pay button. The block
 * coordinates and player are copied from the menu at construction; the button sends them to the
 * server and also passes them to the local button handler. Hover text is chosen by testing the
 * cursor against rectangles offset from the same origin the background is drawn at.
 */
package net.vallatec.magitech.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.vallatec.magitech.MagitechMod;
import net.vallatec.magitech.network.DebtCollectorMenuButtonMessage;
import net.vallatec.magitech.procedures.GetBountyBufferTextProcedure;
import net.vallatec.magitech.procedures.GetBountyTextProcedure;
import net.vallatec.magitech.procedures.GetTotalDebtTextProcedure;
import net.vallatec.magitech.world.inventory.DebtCollectorMenuMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DebtCollectorMenuScreen extends AbstractContainerScreen<DebtCollectorMenuMenu> {
	/**
	 * Static map owned by the menu class and shared by every instance; each init call stores its
	 * newly built button here, replacing the entry from an earlier call.
	 */
	private final static HashMap<String, Object> guistate = DebtCollectorMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	Button button_pay;

	public DebtCollectorMenuScreen(DebtCollectorMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Width 176 and height 166 match the background image; m_7286_ uses them as both the drawn
		// size and the texture size, so the image is drawn 1:1.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("magitech:textures/screens/debt_collector_menu.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// The bounds are strict, so for the first icon, drawn at offset 69,22 with size 16, the
		// hover area covers offsets 70–86 by 23–39. A cursor exactly at offset y 40 falls in
		// neither this rectangle nor the next.
		if (mouseX > f_97735_ + 69 && mouseX < f_97735_ + 87 && mouseY > f_97736_ + 22 && mouseY < f_97736_ + 40)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.magitech.debt_collector_menu.tooltip_emerald"), mouseX, mouseY);
		if (mouseX > f_97735_ + 69 && mouseX < f_97735_ + 87 && mouseY > f_97736_ + 40 && mouseY < f_97736_ + 58)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.magitech.debt_collector_menu.tooltip_emerald1"), mouseX, mouseY);
		if (mouseX > f_97735_ + 69 && mouseX < f_97735_ + 87 && mouseY > f_97736_ + 61 && mouseY < f_97736_ + 79)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.magitech.debt_collector_menu.tooltip_emerald2"), mouseX, mouseY);
		if (mouseX > f_97735_ + 153 && mouseX < f_97735_ + 169 && mouseY > f_97736_ + 7 && mouseY < f_97736_ + 23)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.magitech.debt_collector_menu.tooltip_empty"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		guiGraphics.m_280163_(new ResourceLocation("magitech:textures/screens/emerald_placeholder.png"), this.f_97735_ + 69, this.f_97736_ + 22, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("magitech:textures/screens/emerald_placeholder.png"), this.f_97735_ + 69, this.f_97736_ + 40, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("magitech:textures/screens/emerald_placeholder.png"), this.f_97735_ + 69, this.f_97736_ + 64, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("magitech:textures/screens/hint.png"), this.f_97735_ + 153, this.f_97736_ + 7, 0, 0, 16, 16, 16, 16);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is GLFW's Escape key code; handling it here and returning true means the base key
		// handler never receives it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the screen origin, unlike the hover checks, which add
		// the origin themselves. -12829636 is 0xFF3C3C3C, opaque dark gray; -65536 below is
		// 0xFFFF0000, opaque red.
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.magitech.debt_collector_menu.label_pay_debt"), 69, 7, -12829636, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.magitech.debt_collector_menu.label_bounty"), 15, 25, -65536, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.magitech.debt_collector_menu.label_debt"), 15, 43, -65536, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.magitech.debt_collector_menu.label_empty"), 15, 52, -65536, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.magitech.debt_collector_menu.label_total"), 15, 67, -65536, false);
		// These strings are recomputed from the player every time labels are drawn, so changed
		// values show while the screen stays open.
		guiGraphics.m_280056_(f_96547_, GetBountyTextProcedure.execute(entity), 80, 32, -12829636, false);
		guiGraphics.m_280056_(f_96547_, GetBountyBufferTextProcedure.execute(entity), 80, 50, -12829636, false);
		guiGraphics.m_280056_(f_96547_, GetTotalDebtTextProcedure.execute(entity), 80, 74, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button is rebuilt on each call, placed relative to the current origin at offset
		// 142,61 with size 27×20.
		this.button_pay = Button.m_253074_(Component.m_237115_("gui.magitech.debt_collector_menu.button_pay"), e -> {
			// The message carries button id 0 and the block position. The same action is then run
			// directly with the local player, so handleButtonAction executes on both client and
			// server.
			MagitechMod.PACKET_HANDLER.sendToServer(new DebtCollectorMenuButtonMessage(0, x, y, z));
			DebtCollectorMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 142, this.f_97736_ + 61, 27, 20).m_253136_();
		guistate.put("button:button_pay", this.button_pay);
		this.m_142416_(this.button_pay);
	}
}
