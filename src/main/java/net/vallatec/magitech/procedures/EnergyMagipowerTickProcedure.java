/*
 * Applies the passive effects of the energy magipower each tick. A holder keeps a +0.04
 * movement-speed modifier and keeps a +1 swim-speed modifier except while it has the
 * MobEffects.f_19593_ effect. In freezing or water conditions the power is held off with a
 * 3-second ANTI_MAGI effect; otherwise the entity sometimes gives off flame particles. Any entity
 * without the power has both modifiers removed, so losing the power undoes the bonuses on its next
 * tick.
 */
package net.vallatec.magitech.procedures;

import java.util.UUID;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.ForgeMod;

public class EnergyMagipowerTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		AttributeModifier movementSpeedModifier = null;
		AttributeModifier swimSpeedModifier = null;
		// The fixed UUIDs let the presence checks below recognise a modifier added on an earlier
		// tick, even though a new AttributeModifier object is built on every call.
		movementSpeedModifier = new AttributeModifier(UUID.fromString("b0e9f783-d5c4-4588-bbb7-feb0f6843e22"), "movementSpeed", 0.04, AttributeModifier.Operation.ADDITION);
		swimSpeedModifier = new AttributeModifier(UUID.fromString("7f33a132-47c0-4522-bfb9-09e7c8fe2257"), "swimSpeed", 1, AttributeModifier.Operation.ADDITION);
		if (GetEntityMagipowerProcedure.execute(entity).equals("energy")) {
			// These unconditional casts require the entity to be a LivingEntity that has both the
			// movement and swim attributes.
			if (!((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22109_(movementSpeedModifier))
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22118_(movementSpeedModifier);
			// While the entity has the f_19593_ effect the swim bonus is taken off; when the
			// effect ends, the else branch puts it back on the next tick.
			if (entity instanceof LivingEntity _livEnt3 && _livEnt3.m_21023_(MobEffects.f_19593_)) {
				if (((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22109_(swimSpeedModifier))
					((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22130_(swimSpeedModifier);
			} else {
				if (!((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22109_(swimSpeedModifier))
					((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22118_(swimSpeedModifier);
			}
			// In freezing biomes (unless burning) or in water, the power is suppressed.
			if ((((world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203334_())
					.m_47554_() * 100F) <= 0 && !(entity.m_6060_())) || entity.m_203117_()) {
				// The 60-tick effect is reapplied on every tick the condition holds, so
				// suppression lasts about 3 seconds after the entity leaves the condition.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 3 * 20, 0, (false), (false)));
			} else {
				// Particles are withheld while ANTI_MAGI is active, so the lingering effect from
				// suppression also keeps them off, and while m_6144_ holds.
				if (!((entity instanceof LivingEntity _livEnt10 && _livEnt10.m_21023_(MagitechModMobEffects.ANTI_MAGI.get())) || (entity.m_6144_()))) {
					// The chance per tick is 1 when m_20142_ is true and 0.25 otherwise. Each
					// spawn is one flame at mid-height, spread over the entity's width and half
					// its height.
					if (Math.random() <= (entity.m_20142_() ? 1 : 0.25)) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(MagitechModParticleTypes.SMALL_ENERGY_FLAME.get(), x, y + entity.m_20206_() * 0.5, z, 1, entity.m_20205_(), entity.m_20206_() * 0.5,  entity.m_20205_(), 0.025);
					}
				}
			}
		} else {
			// For entities without the power, each modifier is removed only if it is present, so
			// calling this every tick does nothing once both are gone.
			if (((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22109_(movementSpeedModifier))
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22130_(movementSpeedModifier);
			if (((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22109_(swimSpeedModifier))
				((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22130_(swimSpeedModifier);
		}
	}
}
