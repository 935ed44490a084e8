// Stand-in for Minecraft's ServerPlayerGameMode: the game mode a server player is in.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	protected final ServerPlayer f_9245_;
	private GameType gameMode = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.f_9245_ = player;
	}

	public GameType m_9290_() { return gameMode; }
	public GameType getGameModeForPlayer() { return m_9290_(); }

	public boolean m_143473_(GameType mode) {
		if (mode == gameMode) return false;
		// Keeps no previous mode, unlike Minecraft, which records it on each change.
		gameMode = mode;
		f_9245_.m_150110_().f_35937_ = mode == GameType.CREATIVE;
		f_9245_.m_150110_().f_35934_ = f_9245_.m_150110_().f_35936_ = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
		return true;
	}
}
