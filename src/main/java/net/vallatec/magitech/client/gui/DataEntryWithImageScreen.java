/*
 * A 255×166 container screen showing a data entry's title, wrapped body, a 72×72 image and
 * optional hover text. On each m_181908_ call it retries, up to 60 times, to read the opened entry
 * id from the player capability and resolve it through MagitabletDataTracker. lookupAttempts acts
 * as the state flag. A positive value means loading, which draws animated dots. Zero or below
 * means done, which draws either the entry or a failure message. Once an entry is loaded but not
 * revealed for this player, m_6915_ is called on the local player.
 */
package net.vallatec.magitech.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.vallatec.magitech.MagitabletDataTracker;
import net.vallatec.magitech.MagitechMod;
import net.vallatec.magitech.network.DataEntryWithImageButtonMessage;
import net.vallatec.magitech.network.MagitechModVariables;
import net.vallatec.magitech.procedures.HasPlayerRevealedDataEntryProcedure;
import net.vallatec.magitech.world.inventory.DataEntryWithImageMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DataEntryWithImageScreen extends AbstractContainerScreen<DataEntryWithImageMenu> {
	/**
	 * This is the menu's shared map; m_7856_ stores the back button in it under
	 * "button:button_back".
	 */
	private final static HashMap<String, Object> guistate = DataEntryWithImageMenu.guistate;
	private final Level world;
	/**
	 * These coordinates are copied from the menu and sent with every back-button message.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_back;

	private String openedDataEntry;
	/**
	 * Counts the remaining lookup retries: a positive value means still loading, and zero or below
	 * means finished, with entryData null meaning the lookup failed.
	 */
	private int lookupAttempts = 60;
	private MagitabletDataTracker.MagitabletDataEntry entryData = null;

	public DataEntryWithImageScreen(DataEntryWithImageMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both values are passed twice to the background draw call, as the drawn size and as the
		// texture size.
		this.f_97726_ = 255;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("magitech:textures/screens/magitablet_gui_background.png");

	@Override
	public void m_181908_() {
		super.m_181908_();

		if(lookupAttempts > 0){
			// If the capability is absent, a fresh PlayerVariables is used instead of failing.
			openedDataEntry = entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables()).openedDataEntry;
			// The id is checked for existence before fetching, and getEntryByID's result is still
			// null-checked.
			if(openedDataEntry != null && MagitabletDataTracker.doesEntryIdExist(openedDataEntry)){
				entryData = MagitabletDataTracker.getEntryByID(openedDataEntry);
				if(entryData != null){
					// Setting 0 here, then the decrement below, leaves -1, which every <= 0 check
					// treats as done.
					lookupAttempts = 0;
				}
			}
			// This runs on each failed call too, so starting from 60 the sixtieth miss brings the
			// counter to 0 and the failure text shows.
			lookupAttempts--;
		}

		// This check repeats on every call after loading. When no entry was found it never fires,
		// so the failure text stays visible.
		if(lookupAttempts <= 0 && entryData != null && !HasPlayerRevealedDataEntryProcedure.execute(entity, openedDataEntry)){
			// This is the same call made for key 256 in m_7933_.
			f_96541_.f_91074_.m_6915_();
		}
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);

		//Hover text
		if(lookupAttempts <= 0 && entryData != null && entryData.getImageText() != null && !entryData.getImageText().strip().isEmpty()){
			// The bounds are strict and match the 72×72 image drawn at offset 160,25, so the edge
			// pixels do not trigger the tooltip.
			if(mouseX > this.f_97735_ + 160 && mouseX < this.f_97735_ + 232 && mouseY > this.f_97736_ + 25 && mouseY < this.f_97736_ + 97){
				List<Component> components = new ArrayList<>();
				if(entryData.getImageText().contains("\n")){
					// Each newline-separated piece becomes one tooltip line; for example, "a\nb"
					// gives two lines, and String.split drops trailing empty pieces.
					String[] lines = entryData.getImageText().split("\n");
					for(int i = 0;i<lines.length;i++){
						components.add(Component.m_237113_(lines[i]));
					}
				}
				else {
					components.add(Component.m_237113_(entryData.getImageText()));
				}
				guiGraphics.m_280666_(f_96547_, components, mouseX, mouseY);
			}
		}
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		// The image is drawn only after a successful lookup, so no image location is requested
		// while loading or after a failure.
		if(lookupAttempts <= 0 && entryData != null){
			guiGraphics.m_280163_(entryData.getImageResource(),this.f_97735_ + 160,this.f_97736_ + 25, 0, 0, 72, 72, 72, 72);
		}

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW Escape key code; it is reported as consumed, so the superclass does not
		// handle it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

		if(lookupAttempts > 0){
			String dots = "";
			// The dot count cycles 0–3 as attempts fall: 60 left gives no dots, 59 gives one, 57
			// gives three, and 56 gives none again.
			for(int i = 0;i<(60 - lookupAttempts) % 4;i++){
				dots = dots + ".";
			}
			guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("loading" + dots), 100, 70, -1, false);
		}

		if(lookupAttempts <= 0){
			if(entryData != null){
				guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(entryData.getTitle()), 23, 25, -1, false);
				// The body wraps at width 120, starting at 32,43 in screen-relative coordinates.
				guiGraphics.m_280554_(this.f_96547_, FormattedText.m_130775_(entryData.getBody()),32, 43, 120, -1);
			}
			else {
				guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Failed to load data entry!"), 64, 70, -1, false);
			}
		}
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Button id 0 and the coordinates are sent to the server, and the same action also runs
		// locally on this client.
		button_back = Button.m_253074_(Component.m_237115_("gui.magitech.data_entry_with_image.button_back"), e -> {
			MagitechMod.PACKET_HANDLER.sendToServer(new DataEntryWithImageButtonMessage(0, x, y, z));
			DataEntryWithImageButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 181, this.f_97736_ + 124, 46, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
