/*
 * A harmful effect whose tick takes manatricity from players, never below zero, and syncs the new
 * value to them; other living entities are left alone.
 */
package net.vallatec.magitech.potion;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class AntiMagiMobEffect extends MobEffect {
	public AntiMagiMobEffect() {
		super(MobEffectCategory.HARMFUL, -8388480);
	}

	// Besides blocking magipowers and MT regeneration (checked elsewhere), Anti-Magi slowly drains Manatricity.
	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		if (entity instanceof Player) {
			// Drain is 0.05 × (amplifier + 1) per tick, so amplifier 2 removes 0.15. With 0.1
			// left, max(0, 0.1 − 0.15) gives 0, not −0.05. Without the capability a fresh default
			// is read, and ifPresent writes nothing back.
			double _setval = Math.max(0, entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables()).manatricity - 0.05 * (amplifier + 1));
			entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.manatricity = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Returning true for every duration and amplifier makes the tick run each game tick.
		return true;
	}
}
