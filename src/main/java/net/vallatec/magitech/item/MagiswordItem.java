package net.vallatec.magitech.item;

import net.vallatec.magitech.procedures.GetAttackStrengthScaleProcedure;
import net.vallatec.magitech.procedures.GetAttackStrengthTickerProcedure;
import net.vallatec.magitech.procedures.OnMagiswordSuccessAttackProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

/**
 * Base magisword; every magisword runs the same landed-hit hook, and each effect procedure checks
 * for its own sword in the attacker's main hand.
 */
public class MagiswordItem extends SwordItem {
	public MagiswordItem() {
		// These tier values apply to every magisword subclass. The modifiers 3 and -2.4f add to
		// the tier; with a player's base attack speed of 4.0, -2.4 gives 1.6 attacks per second.
		super(new Tier() {
			public int m_6609_() {
				return 1000;
			}

			public float m_6624_() {
				return 4f;
			}

			public float m_6631_() {
				return 3f;
			}

			public int m_6604_() {
				return 3;
			}

			public int m_6601_() {
				return 10;
			}

			public Ingredient m_6282_() {
				return Ingredient.f_43901_;
			}
		}, 3, -2.4f, new Item.Properties());
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		// This runs every tick, and the strength is recorded only while the sword is the selected
		// item.
		super.m_6883_(itemstack, world, entity, slot, selected);
		// A swing resets the attack strength before the hit lands, so the strength it was swung
		// with is the one recorded on the last tick the sword was held.
		if (selected)
			entity.getPersistentData().m_128347_("magitech_attack_strength", GetAttackStrengthScaleProcedure.execute(entity));
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		// A ticker of 0 means this hit comes from the swing that just reset it; like vanilla's strong
		// hits, the swing counts when it was charged past 0.9. A non-player (scale -1) has no attack
		// strength, so its hit counts as charged.
		boolean isMagiswordCrit = GetAttackStrengthScaleProcedure.execute(sourceentity) == -1 || GetAttackStrengthTickerProcedure.execute(sourceentity) == 0
				&& sourceentity.getPersistentData().m_128459_("magitech_attack_strength") > 0.9;
		// isMagiswordCrit means scale -1 OR (ticker 0 AND recorded > 0.9), because && binds before
		// ||. For example, a recorded 0.95 counts but exactly 0.9 does not. The hook runs on every
		// landed hit, and the procedure receives the flag.
		OnMagiswordSuccessAttackProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, sourceentity, isMagiswordCrit,
				sourceentity.m_21133_(Attributes.f_22281_));
		// The parent's result is returned unchanged after the hook has run.
		return retval;
	}
}
