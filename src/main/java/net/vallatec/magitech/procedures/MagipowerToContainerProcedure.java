/*
 * Maps a magipower name to a new stack of its matching container item, creating a fresh stack on
 * each call.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.world.item.ItemStack;

public class MagipowerToContainerProcedure {
	public static ItemStack execute(String container) {
		// A null name yields the empty stack rather than any container.
		if (container == null)
			return ItemStack.f_41583_;
		// Names are compared with case-sensitive equals, so "Flame" does not match here and falls
		// through to the plain container at the end.
		if (container.equals("flame")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_FLAME.get());
		} else if (container.equals("wind")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_WIND.get());
		} else if (container.equals("space")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_SPACE.get());
		} else if (container.equals("energy")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_ENERGY.get());
		} else if (container.equals("smoke")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_SMOKE.get());
		} else if (container.equals("lightning")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_LIGHTNING.get());
		} else if (container.equals("ice")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_ICE.get());
		} else if (container.equals("earth")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_EARTH.get());
		} else if (container.equals("lava")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_LAVA.get());
		} else if (container.equals("water")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_WATER.get());
		} else if (container.equals("plant")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_PLANT.get());
		} else if (container.equals("iron")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_IRON.get());
		} else if (container.equals("electromagnetism")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_ELECTROMAGNETISM.get());
		} else if (container.equals("light")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_LIGHT.get());
		} else if (container.equals("darkness")) {
			return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_DARKNESS.get());
		}
		// Any name outside the fifteen listed, such as "fire", gets a stack of the plain container
		// item.
		return new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER.get());
	}
}
