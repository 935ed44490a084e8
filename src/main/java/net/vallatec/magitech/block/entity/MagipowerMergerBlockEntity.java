package net.vallatec.magitech.block.entity;

import net.vallatec.magitech.init.MagitechModBlockEntities;
import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.procedures.MagipowerMergerGetRecipeResultProcedure;
import net.vallatec.magitech.procedures.MagipowerMergerGetRecipeTicksProcedure;
import net.vallatec.magitech.procedures.MagipowerMergerRecipeExistsProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import javax.annotation.Nullable;

public class MagipowerMergerBlockEntity extends BlockEntity {
	// Slots 0 and 1 hold the two filled Magipower Containers, slot 2 the empty container that stores the
	// merged magipower, slot 3 is the output.
	private final ItemStackHandler inventory = new ItemStackHandler(4) {
		@Override
		protected void onContentsChanged(int slot) {
			m_6596_();
		}
	};
	private final LazyOptional<IItemHandler> inventoryHandler = LazyOptional.of(() -> inventory);
	private int progress = 0;

	public MagipowerMergerBlockEntity(BlockPos pos, BlockState state) {
		super(MagitechModBlockEntities.MAGIPOWER_MERGER.get(), pos, state);
	}

	// While two containers form a recipe, an empty container waits in slot 2 and the output slot has
	// room, counts up to the recipe's ticks, then takes the three containers and puts the result out.
	public static void tick(Level world, BlockPos pos, BlockState state, MagipowerMergerBlockEntity blockEntity) {
		ItemStackHandler inv = blockEntity.inventory;
		ItemStack input0 = inv.getStackInSlot(0);
		ItemStack input1 = inv.getStackInSlot(1);
		if (inv.getStackInSlot(2).m_41720_() == MagitechModItems.MAGIPOWER_CONTAINER.get() && MagipowerMergerRecipeExistsProcedure.execute(input0, input1)) {
			ItemStack result = MagipowerMergerGetRecipeResultProcedure.execute(input0, input1);
			// The simulated insert works on a copy, so nothing moves and result stays whole for
			// the real insert. The output must take the entire result, or progress resets.
			if (inv.insertItem(3, result.m_41777_(), true).m_41619_()) {
				blockEntity.progress++;
				// Ticks are read again each tick from the current inputs. For example, with a
				// 100-tick recipe the result comes out on the 100th qualifying tick. Swapping to
				// inputs of another valid recipe keeps the count.
				if (blockEntity.progress >= MagipowerMergerGetRecipeTicksProcedure.execute(input0, input1)) {
					blockEntity.progress = 0;
					// Takes one item from each of slots 0, 1 and 2. Larger stacks start another
					// merge on the next tick.
					for (int i = 0; i < 3; i++)
						inv.extractItem(i, 1, false);
					inv.insertItem(3, result, false);
				}
				blockEntity.m_6596_();
				// Sends a block update on every counting tick, so the client's progress follows
				// the server.
				world.m_7260_(pos, state, state, 3);
				return;
			}
		}
		// A tick without a recipe, a container in slot 2 or room in the output resets the count.
		// Taking out an input loses all progress.
		blockEntity.progress = 0;
	}

	/** Ticks counted so far towards the current recipe (the saved "progress"). */
	public int getProgress() {
		return progress;
	}

	// The client's copy (which the screen reads) gets the saved data, progress included, with each
	// block update.
	@Override
	public ClientboundBlockEntityDataPacket m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public CompoundTag m_5995_() {
		return this.m_187480_();
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		inventory.deserializeNBT(compound.m_128469_("inventory"));
		// Progress is restored with the inventory. The same data reaches the client in update
		// packets.
		progress = compound.m_128451_("progress");
	}

	@Override
	protected void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		compound.m_128365_("inventory", inventory.serializeNBT());
		compound.m_128405_("progress", progress);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
		// The same four slots are offered for every side, null included. Block breaking reads them
		// that way.
		if (capability == ForgeCapabilities.ITEM_HANDLER)
			return inventoryHandler.cast();
		return super.getCapability(capability, facing);
	}
}
