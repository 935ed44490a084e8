// Stand-in for Minecraft's ServerPlayer: the server side's player, with its server, connection, game mode and advancements.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public final MinecraftServer server;
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
	public final ServerPlayerGameMode gameMode = f_8941_;
	public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	public ServerGamePacketListenerImpl connection = f_8906_;
	private final PlayerAdvancements advancements = new PlayerAdvancements();

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.f_8924_ = this.server = server;
	}

	@Override
	public ServerLevel m_9236_() { return (ServerLevel) super.m_9236_(); }
	@Override
	public ServerLevel level() { return m_9236_(); }
	public ServerLevel m_284548_() { return m_9236_(); }
	public PlayerAdvancements m_8960_() { return advancements; }
	/**
	 * Only switches the mode and ability flags, unlike Minecraft, which also tells the client and,
	 * for spectator, dismounts the player.
	 */
	public boolean m_143403_(GameType mode) { return f_8941_.m_143473_(mode); }
	@Override
	public boolean m_7500_() { return f_8941_.m_9290_() == GameType.CREATIVE; }
	@Override
	public boolean m_5833_() { return f_8941_.m_9290_() == GameType.SPECTATOR; }
	// The stand-in's players stay connected for the whole run.
	public boolean m_9232_() { return false; }
}
