/*
 * A block that opens the Magitech Crafter menu for a player who uses it, carries a
 * MagitechCrafterBlockEntity, and on the server only returns a ticker that passes each game tick
 * to MagitechCrafterBlockEntity.tick. The menu is built from a buffer that holds only the block's
 * position. When a different block replaces the crafter, each slot of the entity's item handler is
 * dropped at its position before the parent's m_6810_ runs.
 */
package net.vallatec.magitech.block;

import io.netty.buffer.Unpooled;

import net.vallatec.magitech.block.entity.MagitechCrafterBlockEntity;
import net.vallatec.magitech.init.MagitechModBlockEntities;
import net.vallatec.magitech.world.inventory.MagitechCrafterGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.network.NetworkHooks;

public class MagitechCrafterBlock extends Block implements EntityBlock {
	public MagitechCrafterBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(4f, 7f).m_60999_());
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// Only the server opens the screen, and NetworkHooks also sends pos to the client so that
		// its menu can find the same block.
		if (entity instanceof ServerPlayer player) {
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Magitech Crafter");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server-side menu reads the position from a fresh buffer, matching the
					// data the client receives.
					return new MagitechCrafterGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
		// SUCCESS is returned on both sides whatever is held, so every use counts as handled.
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new MagitechCrafterBlockEntity(pos, state);
	}

	// The crafting progress runs on the server only.
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
		// No ticker is returned on the client or for any other block entity type, which keeps the
		// cast in the lambda below to crafter entities only.
		if (world.m_5776_() || type != MagitechModBlockEntities.MAGITECH_CRAFTER.get())
			return null;
		// Every tick is forwarded to the static tick along with the entity cast to the crafter
		// type.
		return (level, pos, blockstate, blockEntity) -> MagitechCrafterBlockEntity.tick(level, pos, blockstate, (MagitechCrafterBlockEntity) blockEntity);
	}

	// Breaking the crafter drops what its slots hold.
	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a switch to a different block drops the slots; a state change on the same block
		// keeps the entity and its items.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity != null) {
				blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					for (int i = 0; i < capability.getSlots(); i++)
						Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), capability.getStackInSlot(i));
				});
			}
			// The super call runs after the drops and only on a switch to a different block.
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}
}
