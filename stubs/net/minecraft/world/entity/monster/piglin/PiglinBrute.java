// Stand-in for Minecraft's PiglinBrute: a vanilla mob type (the mod names it in goals and checks).
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PiglinBrute extends net.minecraft.world.entity.monster.Monster {
	public PiglinBrute(EntityType<? extends PiglinBrute> type, Level level) {
		super(type, level);
	}
}
