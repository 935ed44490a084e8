// Stand-in for Minecraft's PacketListener: the members the mod calls, with plain behaviour.
package net.minecraft.network.protocol;

public interface PacketListener {}
