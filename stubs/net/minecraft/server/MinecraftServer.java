// Stand-in for Minecraft's MinecraftServer: the server that holds the loot tables and advancements the mod asks for.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
	private final LootDataManager lootData = new LootDataManager();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		// Creates a level for any key asked for, unlike Minecraft, which gives null for a
		// dimension it has not loaded.
		return levels.computeIfAbsent(dimension, d -> new ServerLevel(this, d));
	}

	public Iterable<ServerLevel> m_129785_() {
		return levels.values();
	}

	public LootDataManager m_278653_() {
		return lootData;
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}
}
