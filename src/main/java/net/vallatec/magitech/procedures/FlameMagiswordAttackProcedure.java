package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Flame sword hit: spends 8 MT and sets the target on fire for 6 seconds (the frost sword's 120
 * frozen ticks).
 */
public class FlameMagiswordAttackProcedure {
	public static void execute(Entity entity, Entity sourceentity, boolean isCrit) {
		if (entity == null || sourceentity == null)
			return;
		// A source that is not a LivingEntity is tested as holding the empty stack, so it never
		// matches the sword.
		if (((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41720_() == MagitechModItems.FLAME_MAGISWORD.get())) {
			// Burning only applies when the MT cost is paid.
			if (UseMTProcedure.execute(sourceentity, isCrit, 8)) {
				entity.m_20254_(6);
			}
		}
	}
}
