// Stand-in for Minecraft's WanderingTrader: a vanilla mob type (the mod names it in goals and checks).
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class WanderingTrader extends net.minecraft.world.entity.PathfinderMob {
	public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) {
		super(type, level);
	}
}
