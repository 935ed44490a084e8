/*
 * Decides whether the potion seller's output may be picked up, returning true to block it. It
 * mirrors the slot 1 check in the display procedure, but compares slot 0 with the emerald count
 * shown in slot 2 rather than with a stored price.
 */
package net.vallatec.magitech.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class PotionSellerTradeOutputPickupDisableConditionProcedure {
	/**
	 * A null entity returns false, so pickup is not blocked. A non-player reads empty stacks and
	 * is therefore blocked. Example: 6 emeralds in slot 0 against a slot 2 count of 7 gives true,
	 * while 7 or more gives false as long as slot 3 is filled.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// pickup is blocked unless slot 0 holds at least the price in emeralds and a potion is offered
		return !((((entity instanceof Player _plrCldItem ? _plrCldItem.f_36096_ instanceof Supplier _current13 && _current13.get() instanceof Map _slots13 ? ((Slot) _slots13.get(0)).m_7993_() : ItemStack.f_41583_ : ItemStack.f_41583_)
				.m_41720_() == Items.f_42616_
						&& (entity instanceof Player _plrCldItem1 ? _plrCldItem1.f_36096_ instanceof Supplier _current14 && _current14.get() instanceof Map _slots14 ? ((Slot) _slots14.get(3)).m_7993_() : ItemStack.f_41583_ : ItemStack.f_41583_)
								.m_41720_() != ItemStack.f_41583_.m_41720_()
						&& new Object() {
							// Both helpers return a slot's count, or 0 when there is no player or
							// slot map. If slot 2 is empty, the price reads 0 and any emeralds in
							// slot 0 are enough.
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
						}.getAmount(0) >= new Object() {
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
						}.getAmount(2))
								? true
								: false));
	}
}
