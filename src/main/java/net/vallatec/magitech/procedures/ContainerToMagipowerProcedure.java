/*
 * Maps a magipower container item to the lowercase element name it carries. It compares m_41720_
 * of the stack with each of fifteen registered container items in turn, and any other item gives
 * an empty string.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.world.item.ItemStack;

public class ContainerToMagipowerProcedure {
	public static String execute(ItemStack itemstack) {
		// Checks run in a fixed order and return at the first match. Items are compared by
		// reference with ==, not by name.
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_FLAME.get()) {
			return "flame";
		}
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_WIND.get()) {
			return "wind";
		}
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_SPACE.get()) {
			return "space";
		}
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_ENERGY.get()) {
			return "energy";
		}
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_SMOKE.get()) {
			return "smoke";
		}
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_LIGHTNING.get()) {
			return "lightning";
		}
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_ICE.get()) {
			return "ice";
		}
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_EARTH.get()) {
			return "earth";
		}
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_LAVA.get()) {
			return "lava";
		}
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_WATER.get()) {
			return "water";
		}
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_PLANT.get()) {
			return "plant";
		}
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_IRON.get()) {
			return "iron";
		}
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_ELECTROMAGNETISM.get()) {
			return "electromagnetism";
		}
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_LIGHT.get()) {
			return "light";
		}
		if (itemstack.m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER_DARKNESS.get()) {
			return "darkness";
		}
		// None of the fifteen names is empty, so a caller can tell a non-container apart from
		// every real element.
		return "";
	}
}
