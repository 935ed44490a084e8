// Stand-in for Minecraft's LocalPlayer: the client's own player; closing its container also closes the open screen and the server's menu.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	// The real client sends a container-close packet here; the host sets what the server does with it.
	public static Runnable ON_CLOSE = () -> {};

	@Override
	public void m_6915_() {
		super.m_6915_();
		Minecraft.m_91087_().m_91152_(null);
		ON_CLOSE.run();
	}
}
