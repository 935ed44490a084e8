// Stand-in for Minecraft's LootContextParamSet: a named set of loot parameters.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {}
