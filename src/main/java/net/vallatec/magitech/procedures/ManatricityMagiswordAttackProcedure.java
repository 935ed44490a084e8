/*
 * Triggers MTShockProcedure at the victim's position when the attacker's m_21205_() item is the
 * Manatricity Magisword and UseMTProcedure accepts a cost of 8.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ManatricityMagiswordAttackProcedure {
	public static void execute(LevelAccessor world, Entity victim, Entity attaker, boolean funRunner) {
		if (victim == null || attaker == null)
			return;
		// Because of short-circuiting, UseMTProcedure runs only when the sword matches, so other
		// items never spend it. An attacker that is not living yields the empty stack and never
		// matches.
		if (((attaker instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == MagitechModItems.MANATRICITY_MAGISWORD.get()) && (UseMTProcedure.execute(attaker, funRunner, 8))) {
			MTShockProcedure.execute(world, (victim.m_20185_()), (victim.m_20186_()), (victim.m_20189_()), victim, false, 4, (victim.m_20185_()), (victim.m_20186_()), (victim.m_20189_()), 0, (attaker.m_20149_()));
		}
	}
}
