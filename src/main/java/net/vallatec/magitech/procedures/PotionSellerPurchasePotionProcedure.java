/*
 * Completes a potion seller purchase when the pickup condition allows it. The price is taken from
 * the emeralds in slot 0, an experience orb is spawned at the given position, and the player is
 * granted each remaining criterion of one advancement. The price is the count shown in slot 2, so
 * this relies on the display procedure having filled that slot first.
 */
package net.vallatec.magitech.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class PotionSellerPurchasePotionProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// Runs only when PotionSellerTradeOutputPickupDisableConditionProcedure returns false,
			// that is, when slot 0 holds emeralds, slot 3 holds an item and the emerald count is
			// at least the slot 2 count.
			if (!PotionSellerTradeOutputPickupDisableConditionProcedure.execute(entity)) {
				// take the price (count in slot 2) from the emeralds in slot 0
				if (entity instanceof Player _plr0 && _plr0.f_36096_ instanceof Supplier _current6 && _current6.get() instanceof Map _slots6) {
					ItemStack _setstack = ((entity instanceof Player _plrCldItem ? _plrCldItem.f_36096_ instanceof Supplier _current7 && _current7.get() instanceof Map _slots7 ? ((Slot) _slots7.get(0)).m_7993_() : ItemStack.f_41583_
							: ItemStack.f_41583_).m_41777_());
					// The new count is slot 0 minus slot 2. For example, 10 emeralds against a
					// price of 7 leaves 3, and paying the exact price leaves a count of 0.
					_setstack.m_41764_(new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof Player player) {
								AbstractContainerMenu _current = player.f_36096_;
								if (_current instanceof Supplier _supplier) {
									Object invobj = _supplier.get();
									if (invobj instanceof Map<?, ?> _slots) {
										ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
										if (stack != null)
											return stack.m_41613_();
									}
								}
							}
							return 0;
						}
					}.getAmount(0) - new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof Player player) {
								AbstractContainerMenu _current = player.f_36096_;
								if (_current instanceof Supplier _supplier) {
									Object invobj = _supplier.get();
									if (invobj instanceof Map<?, ?> _slots) {
										ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
										if (stack != null)
											return stack.m_41613_();
									}
								}
							}
							return 0;
						}
					}.getAmount(2));
					((Slot) _slots6.get(0)).m_5852_(_setstack);
					_plr0.f_36096_.m_38946_();
				}
				if (world instanceof ServerLevel _level) {
					// The orb carries a value of 1, and it is added only when the world is a
					// ServerLevel.
					ExperienceOrb entityToSpawn = new ExperienceOrb(_level, x, y, z, 1);
					_level.m_7967_(entityToSpawn);
				}
				if (entity instanceof ServerPlayer _player) {
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("magitech:ah_yes_the_negotiator"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					// Criteria are granted one by one only while m_8193_ reports false for the
					// progress, so later purchases skip the loop once it reports true.
					if (!_ap.m_8193_())
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
		}
	}
}
