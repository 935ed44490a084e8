// Stand-in for Minecraft's WorldGenLevel: a server level accessor as world generation sees it.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {}
