// Stand-in for Minecraft's LootDataManager: the loot tables by id, read on first use.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
	private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

	public LootTable m_278676_(ResourceLocation id) { return tables.computeIfAbsent(id, LootTable::load); }
}
