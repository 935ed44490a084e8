/*
 * Draws a tablet-style home screen over a MagitabletHomeGUIMenu: a background texture, a page
 * label or an empty-state message, two narrow side buttons, four entry buttons and an image
 * button. Each button click sends a MagitabletHomeGUIButtonMessage with the button's id (0 to 6)
 * and the block position to the server, and runs the same handleButtonAction locally; every button
 * except the image button does this only when its condition holds. The side and entry buttons
 * decide whether they show on every draw, using the procedure classes. On each render call the
 * four entry buttons are relabelled from the comma-separated magitabletData player variable,
 * starting at a page offset held in the player's persistent data.
 */
package net.vallatec.magitech.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.vallatec.magitech.MagitabletDataTracker;
import net.vallatec.magitech.MagitechMod;
import net.vallatec.magitech.network.MagitabletHomeGUIButtonMessage;
import net.vallatec.magitech.network.MagitechModVariables;
import net.vallatec.magitech.procedures.DataEntry0ButtondisplayconditionProcedure;
import net.vallatec.magitech.procedures.DataEntry1ButtondisplayconditionProcedure;
import net.vallatec.magitech.procedures.DataEntry2ButtondisplayconditionProcedure;
import net.vallatec.magitech.procedures.DataEntry3ButtondisplayconditionProcedure;
import net.vallatec.magitech.procedures.MagitabletDataLengthProcedure;
import net.vallatec.magitech.procedures.MagitabletPageNumberAsStringProcedure;
import net.vallatec.magitech.world.inventory.MagitabletHomeGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MagitabletHomeGUIScreen extends AbstractContainerScreen<MagitabletHomeGUIMenu> {
	/**
	 * This map is static and shared with MagitabletHomeGUIMenu, so every open screen writes into
	 * the same map, and each run of m_7856_ replaces the entries under the same "button:" keys.
	 */
	private final static HashMap<String, Object> guistate = MagitabletHomeGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_empty;
	Button button_empty1;
	Button button_dataentry0;
	Button button_dataentry1;
	Button button_dataentry2;
	Button button_dataentry3;
	Button button_profile;

	public MagitabletHomeGUIScreen(MagitabletHomeGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 255 and 166 set here are reused as the drawn size of the background texture and to
		// place the profile button 32 pixels in from the right edge (255 - 32 = 223).
		this.f_97726_ = 255;
		this.f_97727_ = 166;
	}
	private static final ResourceLocation texture = new ResourceLocation("magitech:textures/screens/magitablet_gui_background.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		
		// Relabelling runs only when the length procedure reports at least one entry; with none,
		// the entry buttons keep whatever label they last had.
		if (MagitabletDataLengthProcedure.execute(entity) > 0) {
			Button[] entryButtons = { button_dataentry0, button_dataentry1, button_dataentry2, button_dataentry3 };
			// The page offset is read as a double from persistent data and truncated; entry button
			// i shows display index offset + i, so with offset 4 the buttons show indexes 4 to 7.
			int offset = (int) entity.getPersistentData().m_128459_("MagitabletPageDataIndex");
			
			for (int i = 0; i < 4; i++) {
				updateButtonForIndex(entryButtons[i], offset + i);
			}
		}
	}
	
	/**
	 * Sets one button's label to the title of the entry at a display index, or to a placeholder
	 * when the id is unknown; a null button, a negative index, an index at or past the length, or
	 * a null title all leave the label unchanged.
	 */
	void updateButtonForIndex(Button button, int index) {
		if (button == null || index < 0) return;
		
		// Falls back to a new PlayerVariables when the capability is absent, so the field read
		// never goes through an empty optional.
		String magitabletData = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
			.orElse(new MagitechModVariables.PlayerVariables())).magitabletData;
		
		if (magitabletData == null) {
			magitabletData = "";
		}
		
		// split(",") drops trailing empty strings and turns an empty string into one empty
		// element.
		String[] magitabletDataArr = magitabletData.split(",");
		
		// The bound comes from the length procedure, not the array length, and the lookup below
		// relies on that length never exceeding the split element count. With length 5, display
		// index 0 reads element 4, index 4 reads element 0, and index 5 returns here.
		if (magitabletDataArr == null || index >= MagitabletDataLengthProcedure.execute(entity)) return;
		
		// Entries are stored oldest first, so the newest entry is shown at index 0
		String dataEntryID = magitabletDataArr[(int) MagitabletDataLengthProcedure.execute(entity) - index - 1];
		
		if (dataEntryID == null) {
			button.m_93666_(Component.m_237113_("[ invalid_data_entry ]"));
			return;
		}
		
		// Ids unknown to MagitabletDataTracker get the placeholder label; known ids whose title is
		// null keep their previous label.
		if (MagitabletDataTracker.doesEntryIdExist(dataEntryID)) {
			String title = MagitabletDataTracker.getEntryTitle(dataEntryID);
			if (title == null) return;
			button.m_93666_(Component.m_237113_(title));
		} else {
			button.m_93666_(Component.m_237113_("[ invalid_data_entry ]"));
		}
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Shader colour is reset to opaque white and blending is enabled so the texture draws with
		// its own colours and alpha; blending is disabled again afterwards so it does not carry
		// into later drawing.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is consumed after calling m_6915_ and never reaches the superclass; every other
		// key is passed on.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// This uses the same length test as the relabelling in m_88315_: the page label appears
		// only when entries exist, and otherwise two lines of placeholder text are drawn in its
		// place.
		if (MagitabletDataLengthProcedure.execute(entity) > 0) {
			guiGraphics.m_280056_(this.f_96547_, "Page " + MagitabletPageNumberAsStringProcedure.execute(entity), 206, 142, -1, false);
		} else {
			guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("No Data Entries Available..."), 60, 75, -1, false);
			guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("You will unlock them as you play"), 45, 90, -6710887, false);
		}
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// The side buttons use ids 0 and 1 and sit at x 19 and 217. Each draw resets their
		// f_93624_ flag from the length procedure, and the click handler repeats the test, so a
		// press with no entries sends nothing.
		button_empty = Button.m_253074_(Component.m_237115_("gui.magitech.magitablet_home_gui.button_empty"), e -> {
			if (MagitabletDataLengthProcedure.execute(entity) > 0) {
				// The message goes to the server and the same action also runs on the client at
				// once, with an identical id and position.
				MagitechMod.PACKET_HANDLER.sendToServer(new MagitabletHomeGUIButtonMessage(0, x, y, z));
				MagitabletHomeGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 19, this.f_97736_ + 70, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				this.f_93624_ = MagitabletDataLengthProcedure.execute(entity) > 0;
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);

		button_empty1 = Button.m_253074_(Component.m_237115_("gui.magitech.magitablet_home_gui.button_empty1"), e -> {
			if (MagitabletDataLengthProcedure.execute(entity) > 0) {
				MagitechMod.PACKET_HANDLER.sendToServer(new MagitabletHomeGUIButtonMessage(1, x, y, z));
				MagitabletHomeGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 217, this.f_97736_ + 70, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				this.f_93624_ = MagitabletDataLengthProcedure.execute(entity) > 0;
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);

		// Entry buttons start with an empty label that m_88315_ fills in. Ids 2 to 5 map to entry
		// rows 0 to 3, which start at y 34, sit 27 pixels apart and are each 144 wide.
		button_dataentry0 = Button.m_253074_(Component.m_237113_(""), e -> {
			if (DataEntry0ButtondisplayconditionProcedure.execute(entity)) {
				MagitechMod.PACKET_HANDLER.sendToServer(new MagitabletHomeGUIButtonMessage(2, x, y, z));
				MagitabletHomeGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 55, this.f_97736_ + 34, 144, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Each entry button has its own display-condition procedure, checked both here for
				// visibility and again in its click handler.
				this.f_93624_ = DataEntry0ButtondisplayconditionProcedure.execute(entity);
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_dataentry0", button_dataentry0);
		this.m_142416_(button_dataentry0);

		button_dataentry1 = Button.m_253074_(Component.m_237113_(""), e -> {
			if (DataEntry1ButtondisplayconditionProcedure.execute(entity)) {
				MagitechMod.PACKET_HANDLER.sendToServer(new MagitabletHomeGUIButtonMessage(3, x, y, z));
				MagitabletHomeGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 55, this.f_97736_ + 61, 144, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				this.f_93624_ = DataEntry1ButtondisplayconditionProcedure.execute(entity);
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_dataentry1", button_dataentry1);
		this.m_142416_(button_dataentry1);

		button_dataentry2 = Button.m_253074_(Component.m_237113_(""), e -> {
			if (DataEntry2ButtondisplayconditionProcedure.execute(entity)) {
				MagitechMod.PACKET_HANDLER.sendToServer(new MagitabletHomeGUIButtonMessage(4, x, y, z));
				MagitabletHomeGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 55, this.f_97736_ + 88, 144, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				this.f_93624_ = DataEntry2ButtondisplayconditionProcedure.execute(entity);
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_dataentry2", button_dataentry2);
		this.m_142416_(button_dataentry2);

		button_dataentry3 = Button.m_253074_(Component.m_237113_(""), e -> {
			if (DataEntry3ButtondisplayconditionProcedure.execute(entity)) {
				MagitechMod.PACKET_HANDLER.sendToServer(new MagitabletHomeGUIButtonMessage(5, x, y, z));
				MagitabletHomeGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 55, this.f_97736_ + 115, 144, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				this.f_93624_ = DataEntry3ButtondisplayconditionProcedure.execute(entity);
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_dataentry3", button_dataentry3);
		this.m_142416_(button_dataentry3);

		// The profile button is the only one without a condition and sends id 6. Its 16 by 32
		// texture holds two 16-pixel frames, the second one 16 pixels below the first.
		button_profile = new ImageButton(this.f_97735_ + this.f_97726_ - 32, this.f_97736_ + 16, 16, 16, 0, 0, 16, new ResourceLocation("magitech:textures/screens/profile.png"), 16, 32,
				e -> {
					MagitechMod.PACKET_HANDLER.sendToServer(new MagitabletHomeGUIButtonMessage(6, x, y, z));
					MagitabletHomeGUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
				});
		guistate.put("button:imagebutton_profile", button_profile);
		this.m_142416_(button_profile);
	}
}
