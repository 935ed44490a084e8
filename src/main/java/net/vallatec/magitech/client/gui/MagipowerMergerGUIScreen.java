package net.vallatec.magitech.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.vallatec.magitech.block.entity.MagipowerMergerBlockEntity;
import net.vallatec.magitech.procedures.MagipowerMergerGetRecipeTicksProcedure;
import net.vallatec.magitech.world.inventory.MagipowerMergerGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Client screen for the Magipower Merger: the two filled containers on the left, the empty
 * container below the output on the right. While the two containers form a recipe it shows the
 * merging progress against the recipe's ticks.
 */
public class MagipowerMergerGUIScreen extends AbstractContainerScreen<MagipowerMergerGUIMenu> {
	private final static HashMap<String, Object> guistate = MagipowerMergerGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public MagipowerMergerGUIScreen(MagipowerMergerGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size in pixels. The background texture is drawn at this same size, whole, so the
		// image should be 176 by 166.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("magitech:textures/screens/magipower_merger_gui.png");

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
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		// The arrow is placed 76 right and 38 down from the panel's corner. 22 by 15 is both its
		// drawn size and its whole texture.
		guiGraphics.m_280163_(new ResourceLocation("magitech:textures/screens/minecraft_gui_arrow_button.png"), this.f_97735_ + 76, this.f_97736_ + 38, 0, 0, 22, 15, 22, 15);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// This key is handled here and reports true, so the parent screen never gets it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.magitech.magipower_merger_gui.label_magipower_merger"), 7, 7, -12829636, false);
		// This line is drawn every frame. It is an empty string, so nothing shows, when the two
		// inputs form no recipe.
		guiGraphics.m_280056_(f_96547_, progressText(), 70, 58, -12829636, false);
	}

	/**
	 * No buttons: the slots are the whole interface; the merger works on its own once its slots
	 * hold a recipe and an empty container.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
	}

	/**
	 * "progress/ticks ticks" while the two containers form a recipe, else empty. A recipe's ticks
	 * are never 0 here (every registered recipe takes 100), so the lookup's 0 for "no match"
	 * doubles as the recipe check. The progress is the merger block entity's where this side holds
	 * that block entity; without it only the recipe's ticks show.
	 */
	private String progressText() {
		// Menu slots 0 and 1 are taken to be the two filled containers, so the menu must add those
		// two slots first.
		ItemStack input0 = this.f_97732_.get().get(0).m_7993_();
		ItemStack input1 = this.f_97732_.get().get(1).m_7993_();
		int ticks = (int) MagipowerMergerGetRecipeTicksProcedure.execute(input0, input1);
		if (ticks == 0)
			return "";
		// This is the block entity at the menu's position in this screen's world. Anything else
		// there, or nothing, leaves only the ticks text.
		BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z));
		// A 100-tick recipe with 37 counted reads "37/100 ticks".
		if (blockEntity instanceof MagipowerMergerBlockEntity merger)
			return merger.getProgress() + "/" + ticks + " ticks";
		return ticks + " ticks";
	}
}
