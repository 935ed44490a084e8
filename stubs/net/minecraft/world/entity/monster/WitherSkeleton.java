// Stand-in for Minecraft's WitherSkeleton: a vanilla mob type (the mod names it in goals and checks).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class WitherSkeleton extends Monster {
	public WitherSkeleton(EntityType<? extends WitherSkeleton> type, Level level) {
		super(type, level);
	}

	@Override
	public net.minecraft.world.entity.MobType m_6336_() {
		return net.minecraft.world.entity.MobType.f_21641_;
	}
}
