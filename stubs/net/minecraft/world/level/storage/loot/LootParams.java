// Stand-in for Minecraft's LootParams: what a loot roll is made in (the level and its parameter set).
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
	private final ServerLevel level;
	private final LootContextParamSet set;
	// The block broken, for block_state_property conditions (null where no block is).
	public BlockState blockState;

	LootParams(ServerLevel level, LootContextParamSet set) {
		this.level = level;
		this.set = set;
	}

	public ServerLevel m_287182_() { return level; }

	public static class Builder {
		private final ServerLevel level;

		public Builder(ServerLevel level) { this.level = level; }

		/**
		 * No required-parameter check; Minecraft throws on missing ones.
		 */
		public LootParams m_287235_(LootContextParamSet set) { return new LootParams(level, set); }
	}
}
