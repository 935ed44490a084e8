// Stand-in for Minecraft's ZombieHorse: a vanilla mob type (the mod names it in goals and checks).
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ZombieHorse extends net.minecraft.world.entity.animal.Animal {
	public ZombieHorse(EntityType<? extends ZombieHorse> type, Level level) {
		super(type, level);
	}

	@Override
	public net.minecraft.world.entity.MobType m_6336_() {
		return net.minecraft.world.entity.MobType.f_21641_;
	}
}
