/*
 * On the server side, writes fixed numbers through m_22100_ onto a metal person's attribute
 * instances for the given type id, and any unknown id gets the same three numbers as adventurer.
 * Every branch sets f_22284_, f_22281_ and f_22279_; earth_keeper also sets f_22276_, Forge's
 * STEP_HEIGHT_ADDITION and f_22278_, then passes the m_21233_ value to m_21153_. potion_seller
 * also stores four random trade entries under trade0 to trade3.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.PotionSellerPrices;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.ForgeMod;

public class UpdateMetalPersonTypeProcedure {
	public static void execute(LevelAccessor world, Entity entity, String newType) {
		if (entity == null || newType == null)
			return;
		if (!world.m_5776_()) {
			// The entity is cast to LivingEntity without a check, so callers must pass one or a
			// ClassCastException follows. Only earth_keeper writes f_22276_, STEP_HEIGHT_ADDITION
			// and f_22278_, so switching an earth_keeper to another type leaves those three
			// unchanged.
			if (newType.equals("adventurer")) {
				((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(10);
				((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22100_(3);
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_(0.32);
			} else if (newType.equals("knight")) {
				((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(15);
				((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22100_(4);
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_(0.35);
			} else if (newType.equals("knight_captain")) {
				((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(25);
				((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22100_(6);
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_(0.35);
			} else if (newType.equals("debt_collector")) {
				((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(8);
				((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22100_(3);
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_(0.32);
			} else if (newType.equals("potion_seller")) {
				((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(2);
				((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22100_(2);
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_(0.32);
				// Pages 0 to 3 each get one entry from PotionSellerPrices.GetRandomItemByPage, so
				// calling this again with potion_seller overwrites all four stored trades.
				entity.getPersistentData().m_128359_("trade0", (PotionSellerPrices.GetRandomItemByPage(0)));
				entity.getPersistentData().m_128359_("trade1", (PotionSellerPrices.GetRandomItemByPage(1)));
				entity.getPersistentData().m_128359_("trade2", (PotionSellerPrices.GetRandomItemByPage(2)));
				entity.getPersistentData().m_128359_("trade3", (PotionSellerPrices.GetRandomItemByPage(3)));
			} else if (newType.equals("loot_exchanger")) {
				((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(2);
				((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22100_(2);
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_(0.32);
			} else if (newType.equals("earth_keeper")) {
				((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(60);
				((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(40);
				((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22100_(10);
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_(0.4);
				((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22100_(1.5);
				((LivingEntity) entity).m_21051_(Attributes.f_22278_).m_22100_(0.5);
				// This runs after the f_22276_ write; the -1 fallback applies only to a non-living
				// entity, which the casts above already rule out.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_(entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
			} else {
				((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(10);
				((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22100_(3);
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_(0.32);
			}
		}
	}
}
