// Stand-in for Forge's BuildCreativeModeTabContentsEvent: collects the stacks mods add to a creative tab.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class BuildCreativeModeTabContentsEvent extends net.minecraftforge.eventbus.api.Event {
	private final ResourceKey<CreativeModeTab> tabKey;
	private final boolean hasPermissions;
	private final List<ItemStack> entries = new ArrayList<>();

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, boolean hasPermissions) {
		this.tabKey = tabKey;
		this.hasPermissions = hasPermissions;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	public boolean hasPermissions() {
		return hasPermissions;
	}

	public void m_246342_(ItemStack stack) {
		// Stacks go in a plain list, duplicates kept, with no tab visibility; Forge keeps a map of
		// stack to visibility.
		entries.add(stack);
	}

	public void m_246326_(ItemLike item) {
		m_246342_(new ItemStack(item));
	}

	public void accept(ItemStack stack) {
		m_246342_(stack);
	}

	public void accept(ItemLike item) {
		m_246326_(item);
	}

	public List<ItemStack> getEntries() {
		return Collections.unmodifiableList(entries);
	}
}
