// Stand-in for Minecraft's ClientPacketListener: the client connection's player list.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
	private final Map<UUID, PlayerInfo> players = new LinkedHashMap<>();

	/**
	 * Not in Minecraft, which fills this list from server packets.
	 */
	public void addPlayerInfo(PlayerInfo info) {
		players.put(info.getId(), info);
	}

	public void removePlayerInfo(UUID id) {
		players.remove(id);
	}

	public Collection<PlayerInfo> m_105142_() {
		return players.values();
	}

	public PlayerInfo m_104949_(UUID id) {
		return players.get(id);
	}

	public PlayerInfo getPlayerInfo(UUID id) {
		return m_104949_(id);
	}
}
