/*
 * Applies the life-steal sword's effect after an attack: if the attacker holds that sword and
 * UseMTProcedure allows it, the attacker gains half of the attack amount, capped, and a sound
 * plays at the given point.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class LifeStealMagiswordAttackProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity, boolean isFrozenCurse, double amount) {
		if (sourceentity == null)
			return;
		double health_amount = 0;
		// A non-living source is checked against the empty stack ItemStack.f_41583_ instead of
		// m_21205_.
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == MagitechModItems.LIFE_STEAL_MAGISWORD.get()) {
			// The rest runs only when UseMTProcedure returns true for this entity, curse flag and
			// 8.
			if (UseMTProcedure.execute(sourceentity, isFrozenCurse, 8)) {
				// Half the attack amount is added to the current m_21223_ value; non-living
				// sources start from -1, but they are never written back.
				health_amount = (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + amount * 0.5;
				// Writes the smaller of the new amount and m_21233_, so 18 + 6 * 0.5 = 21 against
				// a cap of 20 becomes 20, while 10 + 3 = 13 stays 13.
				if (sourceentity instanceof LivingEntity _entity)
					_entity.m_21153_((float) (health_amount < (sourceentity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21233_() : -1) ? health_amount : sourceentity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21233_() : -1));
				if (!world.m_5776_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// A null player argument plays the sound to everyone nearby, including
							// the attacker.
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:magisword.life_steal")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:magisword.life_steal")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
				}
			}
		}
	}
}
