// Stand-in for Minecraft's Piglin: a vanilla mob type (the mod names it in goals and checks).
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Piglin extends net.minecraft.world.entity.monster.Monster {
	public Piglin(EntityType<? extends Piglin> type, Level level) {
		super(type, level);
	}
}
