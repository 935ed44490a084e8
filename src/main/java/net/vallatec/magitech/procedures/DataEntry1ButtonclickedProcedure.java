/*
 * Handles a click on entry slot 1. It adds 1 to the stored "MagitabletPageDataIndex", maps that to
 * an entry index counted from the end, and saves the entry string as openedDataEntry and syncs it.
 * A ServerPlayer then gets the DataEntryWithImage menu opened at their block position.
 */
package net.vallatec.magitech.procedures;

import io.netty.buffer.Unpooled;

import net.vallatec.magitech.network.MagitechModVariables;
import net.vallatec.magitech.world.inventory.DataEntryWithImageMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

public class DataEntry1ButtonclickedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double dataIndex = 0;
		dataIndex = 1 + entity.getPersistentData().m_128459_("MagitabletPageDataIndex");
		// Slots count back from the last entry: with 5 entries and offset 0, slot 1 reads index 5
		// - 1 - 1 = 3. The matching display condition keeps 1 + offset below the length, so the
		// index is never negative.
		String entryValue = GetDataEntryByIndexProcedure.execute(entity, MagitabletDataLengthProcedure.execute(entity) - dataIndex - 1);
		// Without the capability nothing is stored or synced, yet the screen below still opens.
		// Storing and syncing happen before openScreen.
		entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
			playerVariables.openedDataEntry = entryValue;
			playerVariables.syncPlayerVariables(entity);
		});
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("DataEntryWithImage");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The menu's buffer carries only _bpos, not the chosen entry.
					return new DataEntryWithImageMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
