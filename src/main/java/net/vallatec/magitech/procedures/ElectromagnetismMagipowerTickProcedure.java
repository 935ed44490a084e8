/*
 * Keeps an additive modifier on Attributes.f_22279_ in step with the block found at m_20097_,
 * taking its amount from the first of four forge tags that the block carries. The modifier is
 * re-added while the entity has the electromagnetism power, lacks ANTI_MAGI, stands on a tagged
 * block and has m_6144_ false. It is removed once any of those stops holding or m_6084_ is false.
 * With m_20077_ true, the entity instead gets ANTI_MAGI on the server side; otherwise, with
 * m_6144_ false, it sometimes emits a particle.
 */
package net.vallatec.magitech.procedures;

import java.util.UUID;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ElectromagnetismMagipowerTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		AttributeModifier speedBoostModifier = null;
		BlockState blockUnderPlayer = Blocks.f_50016_.m_49966_();
		double speedModifier = 0;
		blockUnderPlayer = world.m_8055_(BlockPos.m_274561_(new BlockPos(entity.m_20097_()).m_123341_(), new BlockPos(entity.m_20097_()).m_123342_(), new BlockPos(entity.m_20097_()).m_123343_()));
		// 0.12 is also the fallback when no tag matches. In that case the add branch never runs
		// and the final test removes the modifier, so the fallback amount is never applied.
		speedModifier = 0.12;
		// Tags are tested from 0 to 3 and the first match wins, so a block in both tag 1 and tag 2
		// gives 0.08.
		if (blockUnderPlayer.m_204336_(BlockTags.create(new ResourceLocation("forge:magitech_electromagnetism_speed_blocks_0")))) {
			speedModifier = 0.12;
		} else if (blockUnderPlayer.m_204336_(BlockTags.create(new ResourceLocation("forge:magitech_electromagnetism_speed_blocks_1")))) {
			speedModifier = 0.08;
		} else if (blockUnderPlayer.m_204336_(BlockTags.create(new ResourceLocation("forge:magitech_electromagnetism_speed_blocks_2")))) {
			speedModifier = 0.04;
		} else if (blockUnderPlayer.m_204336_(BlockTags.create(new ResourceLocation("forge:magitech_electromagnetism_speed_blocks_3")))) {
			speedModifier = 0.02;
		}
		// The id is a fixed constant, so each call builds a modifier with the same id as the one
		// added on earlier calls.
		speedBoostModifier = new AttributeModifier(UUID.fromString("bb0e0737-9797-4b50-bf7b-3074b96cec27"), "electromagnetism_speed_boost", speedModifier, AttributeModifier.Operation.ADDITION);
		if (GetEntityMagipowerProcedure.execute(entity).equals("electromagnetism")) {
			if (entity.m_20077_()) {
				// ANTI_MAGI lasts 60 ticks at amplifier 0, with ambient and visible both false,
				// and is renewed on each call while m_20077_ holds. While it is active, the boost
				// branch is skipped and the final test strips the modifier.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 60, 0, false, false));
			} else if (!((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MagitechModMobEffects.ANTI_MAGI.get())))) {
				if ((blockUnderPlayer.m_204336_(BlockTags.create(new ResourceLocation("forge:magitech_electromagnetism_speed_blocks_0")))
						|| (blockUnderPlayer.m_204336_(BlockTags.create(new ResourceLocation("forge:magitech_electromagnetism_speed_blocks_1")))
						|| (blockUnderPlayer.m_204336_(BlockTags.create(new ResourceLocation("forge:magitech_electromagnetism_speed_blocks_2")))
						|| (blockUnderPlayer.m_204336_(BlockTags.create(new ResourceLocation("forge:magitech_electromagnetism_speed_blocks_3"))))))) && !entity.m_6144_()) {
					// re-apply so the amount follows the block currently stood on
					((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22130_(speedBoostModifier);
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22109_(speedBoostModifier))
						((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22118_(speedBoostModifier);
				}
				if (!entity.m_6144_()) {
					// A particle appears on about one call in four when m_20142_ is true and one
					// in sixteen otherwise. It is centred at half the entity's height and spread
					// by its width and half its height.
					if (Math.random() <= (entity.m_20142_() ? 0.25 : 0.0625)) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123815_, x, y + entity.m_20206_() * 0.5, z, 1, entity.m_20205_(), entity.m_20206_() * 0.5, entity.m_20205_(), 0);
					}
				}
			}
		}
		if (((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22109_(speedBoostModifier)
				&& ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MagitechModMobEffects.ANTI_MAGI.get()))
				|| !GetEntityMagipowerProcedure.execute(entity).equals("electromagnetism") || !((LivingEntity) entity).m_6084_()
				|| !(blockUnderPlayer.m_204336_(BlockTags.create(new ResourceLocation("forge:magitech_electromagnetism_speed_blocks_0")))
				|| blockUnderPlayer.m_204336_(BlockTags.create(new ResourceLocation("forge:magitech_electromagnetism_speed_blocks_1")))
				|| blockUnderPlayer.m_204336_(BlockTags.create(new ResourceLocation("forge:magitech_electromagnetism_speed_blocks_2")))
				|| blockUnderPlayer.m_204336_(BlockTags.create(new ResourceLocation("forge:magitech_electromagnetism_speed_blocks_3"))))
				|| entity.m_6144_())) {
			((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22130_(speedBoostModifier);
		}
	}
}
