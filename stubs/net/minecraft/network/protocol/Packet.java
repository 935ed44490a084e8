// Stand-in for Minecraft's Packet: the members the mod calls, with plain behaviour.
package net.minecraft.network.protocol;

public interface Packet<T extends PacketListener> {}
