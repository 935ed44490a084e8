// Stand-in for Minecraft's ClientLevel: the client side's copy of the level (isClientSide true).
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension) { super(true, dimension); }

	public Iterable<Entity> m_104735_() { return entities().stream().filter(e -> !e.m_213877_()).toList(); }
}
