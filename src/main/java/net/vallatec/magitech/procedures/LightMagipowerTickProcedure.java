package net.vallatec.magitech.procedures;

import java.util.UUID;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.ForgeMod;

/**
 * Runs once per call for one entity: when GetEntityMagipowerProcedure reports "light", it advances
 * the lightTimeSprinting counter kept in the player-variables capability, rebuilds three additive
 * attribute modifiers from that counter, and handles the ANTI_MAGI effect, sparkle particles and a
 * persistent-data invisibility countdown. For any other power it removes the modifiers and zeroes
 * both counters. The counter is read once at the start, so the modifiers built on this call use
 * the value from before this call's update.
 */
public class LightMagipowerTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double light_time_counter = 0;
		AttributeModifier movement_speed_modifier = null;
		AttributeModifier step_height_modifier = null;
		AttributeModifier knockback_strength_modifier = null;
		// Without the capability, a fresh PlayerVariables supplies the default counter, and the
		// later ifPresent writes are skipped.
		light_time_counter = entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables()).lightTimeSprinting;
		// The fixed UUID lets a modifier built fresh on this call match the one added on an
		// earlier call, so it can be found and removed.
		movement_speed_modifier = new AttributeModifier(UUID.fromString("145a66c1-c8c4-437b-a7b3-673744bc5ac5"), "movementSpeed",
				LerpProcedure.execute(0, 0.13, ClampProcedure.execute(1, 0, light_time_counter * 0.05)), AttributeModifier.Operation.ADDITION);
		knockback_strength_modifier = new AttributeModifier(UUID.fromString("20c0017c-50d3-48ce-846a-67000dd3e029"), "knockbackStrength",
				LerpProcedure.execute(0, 5, ClampProcedure.execute(1, 0, light_time_counter * 0.05)), AttributeModifier.Operation.ADDITION);
		// Unlike the other two, the step height bonus is a fixed 1.5 and does not scale with the
		// counter.
		step_height_modifier = new AttributeModifier(UUID.fromString("3cead1ac-828e-40b2-b165-ef159d02652e"), "stepHeight", 1.5, AttributeModifier.Operation.ADDITION);
		if (GetEntityMagipowerProcedure.execute(entity).equals("light")) {
			{
				// Sprinting without m_6144_ raises the counter by 0.5 per call, and anything else
				// lowers it by 0.2, clamped to 0..20. Going from 0 to 20 takes 40 calls and
				// falling back takes 100. The value is held in a final local so the lambda can
				// capture it.
				final double _tempLightTime = entity.m_20142_() && !entity.m_6144_() ? ClampProcedure.execute(20, 0, light_time_counter + 0.5) : ClampProcedure.execute(20, 0, light_time_counter - 0.2);
				entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.lightTimeSprinting = _tempLightTime;
					capability.syncPlayerVariables(entity);
				});
			}
			// remove the modifiers first so they are re-added with the current values
			if (((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22109_(movement_speed_modifier))
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22130_(movement_speed_modifier);
			if (((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22109_(knockback_strength_modifier))
				((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22130_(knockback_strength_modifier);
			if (((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22109_(step_height_modifier))
				((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22130_(step_height_modifier);
			// The modifiers are added back only while sprinting without m_6144_, so stopping drops
			// all three bonuses on the next call.
			if (entity.m_20142_() && !entity.m_6144_()) {
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22109_(movement_speed_modifier))
					((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22118_(movement_speed_modifier);
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22109_(knockback_strength_modifier))
					((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22118_(knockback_strength_modifier);
				if (!((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22109_(step_height_modifier))
					((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22118_(step_height_modifier);
			}
			// The 60-tick ANTI_MAGI instance is given with ambient and visible both false.
			if (((entity instanceof LivingEntity _livingEntity26) && (_livingEntity26.m_21023_(MobEffects.f_216964_)))) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 60, 0, false, false));
			} else if (((entity instanceof LivingEntity _livingEntity28) && (_livingEntity28.m_21023_(MagitechModMobEffects.ANTI_MAGI.get()))))
				entity.getPersistentData().m_128347_("lightMagipowerInvisibilityTicks", 0);
			else if (!entity.m_6144_() && (Math.random() <= (entity.m_20142_() ? 1 : 0.25)) && world instanceof ServerLevel _level)
				_level.m_8767_(MagitechModParticleTypes.SPARKLE.get(), x, y + entity.m_20206_() * 0.5, z, 1, entity.m_20205_(), entity.m_20206_() * 0.5, entity.m_20205_(), 0.025);
			// The countdown goes down by one per call, and f_19609_ is renewed for 2 ticks only
			// while it is still positive. A start value of 3 gives two renewals, at 2 and 1.
			if (entity.getPersistentData().m_128459_("lightMagipowerInvisibilityTicks") > 0) {
				entity.getPersistentData().m_128347_("lightMagipowerInvisibilityTicks", entity.getPersistentData().m_128459_("lightMagipowerInvisibilityTicks") - 1);
				if (entity.getPersistentData().m_128459_("lightMagipowerInvisibilityTicks") > 0 && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 2, 0, false, false));
			}
		} else {
			// Leaving the light power strips all three bonuses, whatever the counter holds.
			if (((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22109_(movement_speed_modifier))
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22130_(movement_speed_modifier);
			if (((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22109_(knockback_strength_modifier))
				((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22130_(knockback_strength_modifier);
			if (((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22109_(step_height_modifier))
				((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22130_(step_height_modifier);
			// The counter is zeroed and synced only when it is positive, so an idle entity
			// triggers no sync on each call.
			if (light_time_counter > 0) {
				{
					final double _tempLightTime = 0;
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.lightTimeSprinting = _tempLightTime;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The invisibility countdown is cleared so it cannot resume when the light power
			// returns.
			entity.getPersistentData().m_128347_("lightMagipowerInvisibilityTicks", 0);
		}
	}
}
