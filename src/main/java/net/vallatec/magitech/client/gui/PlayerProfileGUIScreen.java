/*
 * Shows a player profile page with the shared tablet background, four text lines produced by the
 * profile procedures, a rendered model of the entity returned by GetTargetEntityProcedure, and one
 * back button. The back button sends a PlayerProfileGUIButtonMessage with id 0 and the block
 * position to the server, and runs the same action locally. The button is also stored in
 * PlayerProfileGUIMenu's static guistate map under "button:button_back".
 */
package net.vallatec.magitech.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.vallatec.magitech.MagitechMod;
import net.vallatec.magitech.network.PlayerProfileGUIButtonMessage;
import net.vallatec.magitech.procedures.GetTargetEntityProcedure;
import net.vallatec.magitech.procedures.ProfileGetBountyProcedure;
import net.vallatec.magitech.procedures.ProfileGetDebtProcedure;
import net.vallatec.magitech.procedures.ProfileGetStatusProcedure;
import net.vallatec.magitech.procedures.ProfileGetUsernameProcedure;
import net.vallatec.magitech.world.inventory.PlayerProfileGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlayerProfileGUIScreen extends AbstractContainerScreen<PlayerProfileGUIMenu> {
	private final static HashMap<String, Object> guistate = PlayerProfileGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_back;

	public PlayerProfileGUIScreen(PlayerProfileGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes match the literal 255 by 166 that the background is drawn at in m_7286_.
		this.f_97726_ = 255;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The model is drawn only when the target is a LivingEntity; any other result, including
		// null, draws nothing. The angles come from the cursor's offset to an anchor at x 204 and
		// y 59, divided by 40, so a cursor 40 pixels left of x 204 gives atan(1), about 0.785
		// radians.
		if (GetTargetEntityProcedure.execute(entity) instanceof LivingEntity _ent)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 204, this.f_97736_ + 108, 40, 0 + (float) Math.atan((this.f_97735_ + 204 - mouseX) / 40.0),
					(float) Math.atan((this.f_97736_ + 59 - mouseY) / 40.0), _ent);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Unlike the home screen, this size is a literal rather than f_97726_ and f_97727_, so the
		// two must be kept equal by hand.
		guiGraphics.m_280163_(new ResourceLocation("magitech:textures/screens/magitablet_gui_background.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 255, 166, 255, 166);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// This key handling matches the home screen: key 256 is consumed after calling m_6915_,
		// and other keys go to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The four lines start at y 34 and sit 27 pixels apart, the same row offsets the home
		// screen uses for its entry buttons.
		guiGraphics.m_280056_(this.f_96547_, ProfileGetUsernameProcedure.execute(entity), 28, 34, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ProfileGetDebtProcedure.execute(entity), 28, 61, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ProfileGetBountyProcedure.execute(entity), 28, 88, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ProfileGetStatusProcedure.execute(entity), 28, 115, -1, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// Unlike the home screen's buttons, this one is built with m_253136_ and has no visibility
		// or click condition, so it always shows and always sends.
		button_back = Button.m_253074_(Component.m_237115_("gui.magitech.player_profile_gui.button_back"), e -> {
			MagitechMod.PACKET_HANDLER.sendToServer(new PlayerProfileGUIButtonMessage(0, x, y, z));
			PlayerProfileGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 181, this.f_97736_ + 124, 46, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);

	}
}
