// Stand-in for Minecraft's LootContextParamSets: the named sets of loot parameters.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
	public static final LootContextParamSet f_81410_ = new LootContextParamSet("empty");
	public static final LootContextParamSet f_81421_ = new LootContextParamSet("block");
}
