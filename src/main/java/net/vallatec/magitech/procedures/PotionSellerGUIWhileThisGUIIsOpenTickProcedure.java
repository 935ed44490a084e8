/*
 * Rebuilds the potion seller menu's display slots from the player's persistent data on each call.
 * The stored page selects a potion id, and PotionSellerPrices gives its price. Slot 3 then shows
 * the potion, slot 2 an emerald stack whose count is the price, and slot 1 the purchasable potion
 * when the payment in slot 0 covers that price. The purchase and pickup procedures read these same
 * slots, so their checks depend on what this fills in.
 */
package net.vallatec.magitech.procedures;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.function.Supplier;

import net.vallatec.magitech.PotionSellerPrices;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionSellerGUIWhileThisGUIIsOpenTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String item = "";
		double price = 0;
		ItemStack itemstack = ItemStack.f_41583_;
		if (!world.m_5776_()) {
			// DecimalFormat("#") writes the stored page number without a decimal part, so page 2.0
			// reads the string stored under the key trade2.
			item = entity.getPersistentData().m_128461_("trade" + new DecimalFormat("#").format(entity.getPersistentData().m_128459_("potionSellerPage")));
			price = PotionSellerPrices.PriceOf(item);
			// IsSplashPotionProcedure chooses between the two item kinds, and the id is then
			// written into the new stack's Potion tag.
			itemstack = (IsSplashPotionProcedure.execute(item) ? new ItemStack(Items.f_42736_) : new ItemStack(Items.f_42589_)).m_41777_();
			itemstack.m_41784_().m_128359_("Potion", (item));
			// slot 3 shows the offered potion
			if (entity instanceof Player _plr13 && _plr13.f_36096_ instanceof Supplier _current23 && _current23.get() instanceof Map _slots23) {
				// The open menu must be a Supplier whose Map holds Slot objects by index; for any
				// other menu, each of the three slot updates is skipped.
				ItemStack _setstack = itemstack.m_41777_();
				_setstack.m_41764_(1);
				((Slot) _slots23.get(3)).m_5852_(_setstack);
				_plr13.f_36096_.m_38946_();
			}
			// slot 2 shows the emerald price, raised by half for players with a high bounty
			if (entity instanceof Player _plr14 && _plr14.f_36096_ instanceof Supplier _current24 && _current24.get() instanceof Map _slots24) {
				// The assignment also overwrites price, so the slot 1 check below compares against
				// the raised value. A price of 5 with a bounty attribute value of 20 becomes (int)
				// 7.5 = 7; a value below 16, or no attribute at all, keeps 5.
				ItemStack _setstack = new ItemStack(Items.f_42616_).m_41777_();
				_setstack.m_41764_((int) (price = (int) (price * ((entity instanceof LivingEntity _livEnt && _livEnt.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))) != null
						? _livEnt.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))).m_22115_()
						: 0) >= 16 ? 1.5 : 1))));
				((Slot) _slots24.get(2)).m_5852_(_setstack);
				_plr14.f_36096_.m_38946_();
			}
			// slot 1 holds the potion only while enough emeralds are paid in
			if (entity instanceof Player _plr15 && _plr15.f_36096_ instanceof Supplier _current25 && _current25.get() instanceof Map _slots25) {
				// The potion appears in slot 1 only when slot 0 holds emeralds, slot 3 is not
				// empty, and the emerald count covers the displayed slot 2 price.
				ItemStack _setstack = ((((entity instanceof Player _plrCldItem ? _plrCldItem.f_36096_ instanceof Supplier _current26 && _current26.get() instanceof Map _slots26 ? ((Slot) _slots26.get(0)).m_7993_() : ItemStack.f_41583_ : ItemStack.f_41583_)
						.m_41720_() == Items.f_42616_
								&& (entity instanceof Player _plrCldItem1 ? _plrCldItem1.f_36096_ instanceof Supplier _current27 && _current27.get() instanceof Map _slots27 ? ((Slot) _slots27.get(3)).m_7993_() : ItemStack.f_41583_ : ItemStack.f_41583_)
										.m_41720_() != ItemStack.f_41583_.m_41720_()
								&& new Object() {
									// Returns the count in slot sltid, or 0 when the entity is not
									// a player or the menu has no slot map.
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
								}.getAmount(0) >= price))
										? itemstack
										: ItemStack.f_41583_).m_41777_();
				// The result is always a copy cut to a count of 1, so slot 1 shows either one
				// potion or an empty stack.
				_setstack.m_41764_(1);
				((Slot) _slots25.get(1)).m_5852_(_setstack);
				_plr15.f_36096_.m_38946_();
			}
		}
	}
}
