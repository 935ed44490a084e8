// Stand-in for Minecraft's PlayerInfo: a client player-list entry with the player's game mode.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.world.level.GameType;

public class PlayerInfo {
	private final UUID id;
	private GameType gameMode;

	public PlayerInfo(UUID id, GameType gameMode) {
		this.id = id;
		this.gameMode = gameMode;
	}

	public UUID getId() {
		return id;
	}

	public GameType m_105325_() {
		return gameMode;
	}

	public GameType getGameMode() {
		return m_105325_();
	}

	public void m_105317_(GameType gameMode) {
		this.gameMode = gameMode;
	}
}
