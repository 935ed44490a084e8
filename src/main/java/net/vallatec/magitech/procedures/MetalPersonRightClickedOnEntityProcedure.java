/*
 * Handles a player's right-click on a metal person when world.m_5776_() is false. Nothing happens
 * if the player holds MAGIDEBUGGER in either hand, or if the UUID in DATA_interactingPlayerUUID
 * still resolves to an entity. Otherwise the entity records this player. Unless its m_5448_() is
 * already this player, its type picks the action: a debt collector opens DebtCollectorMenu for
 * players with debt, a potion seller hands its four trades to the player and opens
 * PotionSellerGUI, and a loot exchanger opens LootExchangerGUI. When IsBountyHighProcedure holds,
 * the player gets a chat refusal instead. A refused player is also passed to m_6710_ by the seller
 * and the exchanger.
 */
package net.vallatec.magitech.procedures;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.world.inventory.DebtCollectorMenuMenu;
import net.vallatec.magitech.world.inventory.LootExchangerGUIMenu;
import net.vallatec.magitech.world.inventory.PotionSellerGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class MetalPersonRightClickedOnEntityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A source that is not a Player is ignored, which makes the later LivingEntity cast hold.
		if (!world.m_5776_() && sourceentity instanceof Player) {
			// Both m_21205_() and m_21206_() are checked, so MAGIDEBUGGER in either slot skips all
			// handling.
			if (((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41720_() == MagitechModItems.MAGIDEBUGGER.get())
					|| ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == MagitechModItems.MAGIDEBUGGER.get())
					|| new Object() {
						// Looks the UUID string up only in a ServerLevel. A string that is not a
						// UUID makes UUID.fromString throw, which is caught, so both that case and
						// a non-server level give null.
						public Entity getEntityByUUID(LevelAccessor world, String uuid) {
							try {
								if (world instanceof ServerLevel _s)
									return _s.m_8791_(UUID.fromString(uuid));
							} catch (Exception e) {
								return null;
							}
							return null;
						}
					}.getEntityByUUID(world, entity instanceof MetalPersonEntity _datEntS ? _datEntS.m_20088_().m_135370_(MetalPersonEntity.DATA_interactingPlayerUUID) : "") != null) {
				// Returns while the recorded entity still exists, including when the recorded UUID
				// is this player's own. An entity that is not a MetalPersonEntity supplies no
				// UUID, the lookup gives null, and handling continues.
				return;
			}
			// Records this player as the interacting one. Only a MetalPersonEntity has this data,
			// so other entities skip the step.
			if (entity instanceof MetalPersonEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(MetalPersonEntity.DATA_interactingPlayerUUID, sourceentity.m_20149_());
			// An entity whose m_5448_() is already this player gives no menu and no message.
			if ((entity instanceof Mob _mobEnt0 ? _mobEnt0.m_5448_() : null) != sourceentity) {
				// Type checks run in this order: debt collector, potion seller, loot exchanger. An
				// entity that matches none has still recorded the player above.
				if (IsDebtCollectorProcedure.execute(entity)) {
					if (!IsBountyHighProcedure.execute(sourceentity)) {
						// Adds the m_22115_() values of the player's magitech:bounty and
						// magitech:bounty_buffer attributes. Totals of 0 and 0 give the no-debt
						// message, while 0 and 3 open the menu.
						if (((LivingEntity) sourceentity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))).m_22115_()
								+ ((LivingEntity) sourceentity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))).m_22115_() > 0) {
							// A screen can only be opened for a ServerPlayer. The clicked x, y, z
							// become a BlockPos that goes both to openScreen and, through
							// m_130064_, into the menu's buffer.
							if (sourceentity instanceof ServerPlayer _ent) {
								BlockPos _bpos = BlockPos.m_274561_(x, y, z);
								NetworkHooks.openScreen(_ent, new MenuProvider() {
									@Override
									public Component m_5446_() {
										return Component.m_237113_("DebtCollectorMenu");
									}

									@Override
									public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
										return new DebtCollectorMenuMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
									}
								}, _bpos);
							}
						} else {
							// The entity's name is followed by §r, which resets formatting so the
							// name's colours do not run into the message.
							if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("<" + entity.m_5446_().getString() + "\u00A7r> You currently don't have any outstanding debt to pay..."), false);
						}
					} else {
						// A high bounty blocks paying any debt; it gives only this message, with
						// no menu.
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("<" + entity.m_5446_().getString() + "\u00A7r> You can no longer pay your debts, you are too dangerous to be pardoned!"), false);
					}
				} else if (IsPotionSellerProcedure.execute(entity)) {
					if (!IsBountyHighProcedure.execute(sourceentity)) {
						// Resets "potionSellerPage" to 0 and copies trade0 to trade3 from the
						// seller onto the player before the menu opens.
						sourceentity.getPersistentData().m_128347_("potionSellerPage", 0);
						sourceentity.getPersistentData().m_128359_("trade0", entity.getPersistentData().m_128461_("trade0"));
						sourceentity.getPersistentData().m_128359_("trade1", entity.getPersistentData().m_128461_("trade1"));
						sourceentity.getPersistentData().m_128359_("trade2", entity.getPersistentData().m_128461_("trade2"));
						sourceentity.getPersistentData().m_128359_("trade3", entity.getPersistentData().m_128461_("trade3"));
						if (sourceentity instanceof ServerPlayer _ent) {
							BlockPos _bpos = BlockPos.m_274561_(x, y, z);
							NetworkHooks.openScreen(_ent, new MenuProvider() {
								@Override
								public Component m_5446_() {
									return Component.m_237113_("PotionSellerGUI");
								}

								@Override
								public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
									return new PotionSellerGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
								}
							}, _bpos);
						}
					} else {
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("<" + entity.m_5446_().getString() + "\u00A7r> Stay away, your too dangerous to trade with!"), false);
						// The refused player is also passed to the seller's m_6710_, but only when
						// the seller is a Mob.
						if (entity instanceof Mob _entity && sourceentity instanceof LivingEntity _ent)
							_entity.m_6710_(_ent);
					}
				} else if (IsLootExchangerProcedure.execute(entity)) {
					// No data is copied for the exchanger; the bounty check alone decides whether
					// its menu opens.
					if (!IsBountyHighProcedure.execute(sourceentity)) {
						if (sourceentity instanceof ServerPlayer _ent) {
							BlockPos _bpos = BlockPos.m_274561_(x, y, z);
							NetworkHooks.openScreen(_ent, new MenuProvider() {
								@Override
								public Component m_5446_() {
									return Component.m_237113_("LootExchangerGUI");
								}

								@Override
								public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
									return new LootExchangerGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
								}
							}, _bpos);
						}
					} else {
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("<" + entity.m_5446_().getString() + "\u00A7r> Stay away, your too dangerous to interact with!"), false);
						// As with the seller, a refused player is passed to the exchanger's
						// m_6710_ when it is a Mob.
						if (entity instanceof Mob _entity && sourceentity instanceof LivingEntity _ent)
							_entity.m_6710_(_ent);
					}
				}
			}
		}
	}
}
