// Stand-in for Minecraft's ContainerSynchronizer: receives the slot changes a menu broadcasts (the host mirrors them to the other side).
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public interface ContainerSynchronizer {
	void m_142074_(AbstractContainerMenu menu, int slot, ItemStack stack);
}
