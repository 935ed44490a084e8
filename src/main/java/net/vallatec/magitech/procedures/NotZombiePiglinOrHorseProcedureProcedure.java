/*
 * Returns false for a null entity. Otherwise it returns true unless the entity is a Mob whose
 * m_5448_ result is a ZombifiedPiglin or a ZombieHorse. Non-Mob entities get null there, so they
 * pass.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.ZombifiedPiglin;

public class NotZombiePiglinOrHorseProcedureProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null) instanceof ZombifiedPiglin)
				&& !((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null) instanceof ZombieHorse);
	}
}
