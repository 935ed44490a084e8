/*
 * Spends Items.f_42616_ from slot 0 of a player's open menu to lower the magitech:bounty_buffer
 * and magitech:bounty attributes one point at a time. It grants the magitech:pay_up advancement
 * when a positive bounty ends at zero or below. Work happens only when world.m_5776_() is false
 * and slot 0 holds that item. Each pass of the loop re-reads GetTotalDebtProcedure and the slot 0
 * count, and each pass both lowers one attribute and shrinks the stack.
 */
package net.vallatec.magitech.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class PayDebtProcedureProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// hasBounty records whether the bounty was positive before any payment. The advancement
		// check after the loop needs it, so the advancement fires only when this call takes the
		// bounty from positive to zero or below.
		boolean hasBounty = false;
		// The slot read works only when the player's f_36096_ is a Supplier yielding a Map of
		// Slot. Non-players and other menus fall back to ItemStack.f_41583_ for the item test.
		if (!world.m_5776_() && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots
				? ((Slot) _slots.get(0)).m_7993_()
				: ItemStack.f_41583_).m_41720_() == Items.f_42616_)) {
			// The lookup yields 0 when the entity is not a LivingEntity or has no magitech:bounty
			// instance, so such entities count as having no bounty.
			hasBounty = (entity instanceof LivingEntity
					? (entity instanceof LivingEntity _livEnt
							? (_livEnt.m_21051_(ForgeRegistries.ATTRIBUTES
									.getValue(new ResourceLocation("magitech:bounty")))
									!= null
									? _livEnt.m_21051_(ForgeRegistries.ATTRIBUTES
											.getValue(new ResourceLocation("magitech:bounty"))).m_22115_()
									: 0)
							: 0)
					: 0) > 0;
			// each emerald in slot 0 pays off one point: the bounty buffer first, then the bounty itself
			while ((GetTotalDebtProcedure.execute(entity) > 0) && (new Object() {
				// Returns the stack count of the given slot. It gives 0 for non-players, for a
				// menu that is not a Supplier of a Map, or for a null stack, and a count of 0 ends
				// the loop.
				public int getAmount(int sltid) {
					if (entity instanceof Player) {
						Player _plr = (Player) entity;
						if (_plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _map) {
							ItemStack _stk = ((Slot) _map.get(sltid)).m_7993_();
							if (_stk != null)
								return _stk.m_41613_();
						}
					}
					return 0;
				}
			}.getAmount(0) > 0)) {
				// Example, assuming GetTotalDebtProcedure stays positive: buffer 2, bounty 3 and 4
				// items take buffer to 1 then 0, then bounty to 2 then 1. The loop stops with 0
				// items and the bounty still at 1.
				if ((entity instanceof LivingEntity
						? (entity instanceof LivingEntity _livEnt
								? (_livEnt.m_21051_(ForgeRegistries.ATTRIBUTES
										.getValue(new ResourceLocation("magitech:bounty_buffer")))
										!= null
										? _livEnt.m_21051_(ForgeRegistries.ATTRIBUTES
												.getValue(new ResourceLocation("magitech:bounty_buffer"))).m_22115_()
										: 0)
								: 0)
						: 0) > 0) {
					if (entity instanceof LivingEntity _livEnt) {
						if (_livEnt.m_21051_(ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("magitech:bounty_buffer")))
								!= null) {
							// The value is re-read just before the write, and the write stores
							// that value minus one, so each pass lowers it by exactly one.
							_livEnt.m_21051_(ForgeRegistries.ATTRIBUTES
									.getValue(new ResourceLocation("magitech:bounty_buffer")))
									.m_22100_((entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21051_(ForgeRegistries.ATTRIBUTES
											.getValue(new ResourceLocation("magitech:bounty_buffer"))).m_22115_()
											: 0) - 1);
							if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
									&& _current.get() instanceof Map _slots) {
								// Puts a fresh stack of Items.f_42616_ in slot 0, sized to the
								// current count minus one, so 4 becomes 3. The new stack is this
								// item whatever slot 0 held before.
								ItemStack _setstack = new ItemStack(Items.f_42616_).m_41777_();
								_setstack.m_41764_(new Object() {
									public int getAmount(int sltid) {
										if (entity instanceof Player) {
											Player _plr = (Player) entity;
											if (_plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _map) {
												ItemStack _stk = ((Slot) _map.get(sltid)).m_7993_();
												if (_stk != null)
													return _stk.m_41613_();
											}
										}
										return 0;
									}
								}.getAmount(0) - 1);
								((Slot) _slots.get(0)).m_5852_(_setstack);
								// m_38946_ is called on the open menu after each slot write.
								_player.f_36096_.m_38946_();
							}
						}
					}
				} else if ((entity instanceof LivingEntity
						? (entity instanceof LivingEntity _livEnt
								? (_livEnt.m_21051_(ForgeRegistries.ATTRIBUTES
										.getValue(new ResourceLocation("magitech:bounty")))
										!= null
										? _livEnt.m_21051_(ForgeRegistries.ATTRIBUTES
												.getValue(new ResourceLocation("magitech:bounty"))).m_22115_()
										: 0)
								: 0)
						: 0) > 0) {
					if (entity instanceof LivingEntity _livEnt) {
						if (_livEnt.m_21051_(ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("magitech:bounty")))
								!= null) {
							// Takes the same one-point step as the buffer branch, here on
							// magitech:bounty, once the buffer is zero or below.
							_livEnt.m_21051_(ForgeRegistries.ATTRIBUTES
									.getValue(new ResourceLocation("magitech:bounty")))
									.m_22100_((entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21051_(ForgeRegistries.ATTRIBUTES
											.getValue(new ResourceLocation("magitech:bounty"))).m_22115_()
											: 0) - 1);
							if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
									&& _current.get() instanceof Map _slots) {
								ItemStack _setstack = new ItemStack(Items.f_42616_).m_41777_();
								_setstack.m_41764_(new Object() {
									public int getAmount(int sltid) {
										if (entity instanceof Player) {
											Player _plr = (Player) entity;
											if (_plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _map) {
												ItemStack _stk = ((Slot) _map.get(sltid)).m_7993_();
												if (_stk != null)
													return _stk.m_41613_();
											}
										}
										return 0;
									}
								}.getAmount(0) - 1);
								((Slot) _slots.get(0)).m_5852_(_setstack);
								_player.f_36096_.m_38946_();
							}
						}
					}
					continue;
				} else {
					// Reached when GetTotalDebtProcedure is still above zero but neither attribute
					// is positive. No pass would then spend an item or lower an attribute, so this
					// break ends the loop.
					break;
				}
			}
			// A player who started with no bounty gets nothing here, and so does one whose bounty
			// is still above zero after the loop.
			if (hasBounty && (((entity instanceof LivingEntity ? (entity instanceof LivingEntity _livEnt
					? (_livEnt.m_21051_(ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("magitech:bounty")))
							!= null
							? _livEnt.m_21051_(ForgeRegistries.ATTRIBUTES
									.getValue(new ResourceLocation("magitech:bounty"))).m_22115_()
							: 0)
					: 0) : 0)) <= 0)) {
				// Only a ServerPlayer is handled. If m_8193_ on its progress is false, every name
				// from m_8219_ is passed to m_135988_ for magitech:pay_up.
				if (entity instanceof ServerPlayer _player) {
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("magitech:pay_up"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
			}
		}
	}
}
