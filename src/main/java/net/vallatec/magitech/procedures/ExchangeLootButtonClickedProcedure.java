/*
 * Handles a click on an exchange button in a two-slot menu, where slot 0 holds the offered item
 * and slot 1 collects Items.f_42616_ stacks. When world.m_5776_() is false and slot 0's registry
 * id passes LootExchangerIsItemValidProcedure, it posts a PlayerLootExchangerEvent. If no listener
 * cancels that event, a loop converts slot 0 contents into whole units added to slot 1. Every slot
 * read goes through the player's f_36096_ field, which must be a Supplier whose get() yields a Map
 * from slot index to Slot; otherwise reads fall back to ItemStack.f_41583_ or a count of 0. The
 * value, rate and amount helpers are all keyed by the item's registry id string.
 */
package net.vallatec.magitech.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.vallatec.magitech.PlayerLootExchangerEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

public class ExchangeLootButtonClickedProcedure {

    /**
     * Callers must pass a Player, because the event constructor below receives a (Player) cast of
     * the entity.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) return;

        // sourceItem stays ItemStack.f_41583_ unless the branch below reads slot 0, and
        // emeraldsToGive carries the last computed payout from the pre-check into the loop
        // condition.
        ItemStack sourceItem = ItemStack.f_41583_;
        double emeraldsToGive = 0;

        // All the work happens only when world.m_5776_() returns false; otherwise the call has no
        // effect.
        if (!world.m_5776_()) {
            // Get item from the first input slot, creating a copy to be safe
            sourceItem = (entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _menu && _menu.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_).m_41777_();

            // The registry key of the slot 0 item (m_41720_), turned into a string, is the id
            // every Loot* helper here expects.
            if (LootExchangerIsItemValidProcedure.execute(ForgeRegistries.ITEMS.getKey(sourceItem.m_41720_()).toString())) {
                // Calculate the potential total emeralds before the event
                double itemValue = LootExchangerValueProcedure.execute(ForgeRegistries.ITEMS.getKey((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _menu && _menu.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_()).toString()) * (LootExchangerEmeraldsToGiveProcedure.execute(ForgeRegistries.ITEMS.getKey((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _menu && _menu.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_()).toString()) < 1 ? new Object() {
                    // Returns the stack count (m_41613_) in the given slot, or 0 when the menu
                    // does not have the expected Supplier/Map shape; the same helper is repeated
                    // inline below.
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
                            ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
                            if (_stk != null) return _stk.m_41613_();
                        }
                        return 0;
                    }
                }.getAmount(0) : 1);
                // Only whole units are paid, so 2.5 becomes 2; this value feeds the first loop
                // test.
                emeraldsToGive = Math.floor(itemValue);

                // Post the event before consuming items
                PlayerLootExchangerEvent exchangeEvent = new PlayerLootExchangerEvent((Player) entity, sourceItem);
                // post returns true when a listener cancels the event, and only an uncanceled
                // event reaches the exchange loop.
                if (!MinecraftForge.EVENT_BUS.post(exchangeEvent)) {
                    // If the event is not canceled, proceed
                    
							while (LootExchangerIsItemValidProcedure.execute(ForgeRegistries.ITEMS.getKey((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _menu && _menu.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_()).toString()) && (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _menu && _menu.get() instanceof Map _slots ? ((Slot) _slots.get(1)).m_7993_() : ItemStack.f_41583_).m_41720_() == Items.f_42616_ || (entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _menu && _menu.get() instanceof Map _slots ? ((Slot) _slots.get(1)).m_7993_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()) && new Object() {
                public int getAmount(int sltid) {
                    if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
                        ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
                        if (_stk != null) return _stk.m_41613_();
                    }
                    return 0;
                }
            }.getAmount(1) + emeraldsToGive <= new ItemStack(Items.f_42616_).m_41741_() && new Object() {
                public int getAmount(int sltid) {
                    if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
                        ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
                        if (_stk != null) return _stk.m_41613_();
                    }
                    return 0;
                }
            }.getAmount(0) >= (LootExchangerEmeraldsToGiveProcedure.execute(ForgeRegistries.ITEMS.getKey((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _menu && _menu.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_()).toString()) < 1 ? LootExchangerAmountFromValueProcedure.execute(emeraldsToGive, ForgeRegistries.ITEMS.getKey((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _menu && _menu.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_()).toString()) : 1))) {
								// Recalculate item value for each loop iteration to be accurate
								itemValue = LootExchangerValueProcedure.execute(ForgeRegistries.ITEMS.getKey((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _menu && _menu.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_()).toString()) * (LootExchangerEmeraldsToGiveProcedure.execute(ForgeRegistries.ITEMS.getKey((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _menu && _menu.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_()).toString()) < 1 ? new Object() {
										public int getAmount(int sltid) {
											if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
												ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
												if (_stk != null) return _stk.m_41613_();
											}
											return 0;
										}
									}.getAmount(0) : 1);
									// The value is refreshed from the current slot 0 before each
									// exchange, so the amount added and the amount removed in this
									// pass agree, while the loop test above used the previous
									// pass's value.
									emeraldsToGive = Math.floor(itemValue);

									// Placed after the recalculation, so a pass whose fresh value
									// floors to 0 is abandoned before either slot changes.
									if (!(emeraldsToGive >= 1)) break;
                                    // Stop once no emerald would be given
                                    
                                    // Add the emeralds to slot 1
                                    if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
                                        // Slot 1 is replaced by a new Items.f_42616_ stack whose
                                        // count is its old count plus emeraldsToGive, not merged
                                        // into. This is why the loop test requires slot 1 to
                                        // already hold that item or be empty of any other.
                                        ItemStack _setstack = (new ItemStack(Items.f_42616_)).m_41777_();
                                        _setstack.m_41764_((int) (new Object() {
                                            public int getAmount(int sltid) {
                                                if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
                                                    ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
                                                    if (_stk != null) return _stk.m_41613_();
                                                }
                                                return 0;
                                            }
                                        }.getAmount(1) + emeraldsToGive));
                                        ((Slot) _slots.get(1)).m_5852_(_setstack);
                                        // m_38946_() on the menu follows every slot write, here
                                        // and after the slot 0 update.
                                        _player.f_36096_.m_38946_();
                                    }
                                    
                                    // Remove the exchanged items from slot 0
                                    if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
                                        // Slot 0 keeps its item, and a copy of its stack has its
                                        // count lowered by the consumed amount. For example, with
                                        // rate 2 and value 3 each pass removes 1 item and adds 3
                                        // units, so 5 items and an empty slot 1 end as 15 units if
                                        // the stack limit allows.
                                        ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.f_36096_ instanceof Supplier _menu1 && _menu1.get() instanceof Map _slots1 ? ((Slot) _slots1.get(0)).m_7993_() : ItemStack.f_41583_).m_41777_();
                                        _setstack.m_41764_((int) (new Object() {
                                            public int getAmount(int sltid) {
                                                if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
                                                    ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
                                                    if (_stk != null) return _stk.m_41613_();
                                                }
                                                return 0;
                                            }
                                        }.getAmount(0) - (LootExchangerEmeraldsToGiveProcedure.execute(ForgeRegistries.ITEMS.getKey((entity instanceof Player _plr2 && _plr2.f_36096_ instanceof Supplier _menu2 && _menu2.get() instanceof Map _slots2 ? ((Slot) _slots2.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_()).toString()) < 1 ? LootExchangerAmountFromValueProcedure.execute(emeraldsToGive, ForgeRegistries.ITEMS.getKey((entity instanceof Player _plr3 && _plr3.f_36096_ instanceof Supplier _menu3 && _menu3.get() instanceof Map _slots3 ? ((Slot) _slots3.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_()).toString()) : 1)));
                                        ((Slot) _slots.get(0)).m_5852_(_setstack);
                                        _player.f_36096_.m_38946_();
                                    }
                                }
                        }
                    }
                }
            }
        }
