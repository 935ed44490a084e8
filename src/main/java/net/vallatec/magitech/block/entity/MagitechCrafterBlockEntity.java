package net.vallatec.magitech.block.entity;

import net.vallatec.magitech.init.MagitechModBlockEntities;
import net.vallatec.magitech.procedures.MagitechCrafterGetRecipeResultProcedure;
import net.vallatec.magitech.procedures.MagitechCrafterGetRecipeTicksProcedure;
import net.vallatec.magitech.procedures.MagitechCrafterRecipeExistsProcedure;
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

/**
 * Block entity behind the Magitech Crafter. Its six slots and its progress are both saved, and the
 * slots are offered as the item handler capability.
 */
public class MagitechCrafterBlockEntity extends BlockEntity {
	// Slots 0-4 are the inputs in recipe order (centre, up, left, right, down); slot 5 is the output.
	private final ItemStackHandler inventory = new ItemStackHandler(6) {
		@Override
		protected void onContentsChanged(int slot) {
			m_6596_();
		}
	};
	private final LazyOptional<IItemHandler> inventoryHandler = LazyOptional.of(() -> inventory);
	/**
	 * Ticks counted towards the current recipe. It goes back to 0 when a craft finishes and on
	 * every tick with no recipe or no room in the output.
	 */
	private int progress = 0;

	public MagitechCrafterBlockEntity(BlockPos pos, BlockState state) {
		super(MagitechModBlockEntities.MAGITECH_CRAFTER.get(), pos, state);
	}

	// While the inputs form a recipe and the output slot has room, counts up to the recipe's ticks,
	// then takes one of each input and puts the result out.
	public static void tick(Level world, BlockPos pos, BlockState state, MagitechCrafterBlockEntity blockEntity) {
		ItemStackHandler inv = blockEntity.inventory;
		ItemStack input0 = inv.getStackInSlot(0);
		ItemStack input1 = inv.getStackInSlot(1);
		ItemStack input2 = inv.getStackInSlot(2);
		ItemStack input3 = inv.getStackInSlot(3);
		ItemStack input4 = inv.getStackInSlot(4);
		if (MagitechCrafterRecipeExistsProcedure.execute(input0, input1, input2, input3, input4)) {
			// The recipe is looked up again every tick from what the slots hold now. Swapping an
			// input so the slots form another valid recipe keeps the progress already counted.
			ItemStack result = MagitechCrafterGetRecipeResultProcedure.execute(input0, input1, input2, input3, input4);
			// The output slot must be able to take the whole result.
			if (inv.insertItem(5, result.m_41777_(), true).m_41619_()) {
				blockEntity.progress++;
				// This is greater-or-equal, not equal. Progress carried over from a slower recipe,
				// or loaded from a save, still finishes on the next tick: with 150 counted and a
				// 100-tick recipe the craft completes at once instead of never matching.
				if (blockEntity.progress >= MagitechCrafterGetRecipeTicksProcedure.execute(input0, input1, input2, input3, input4)) {
					blockEntity.progress = 0;
					// One of each of the five inputs is taken. A slot that is already empty gives
					// nothing.
					for (int i = 0; i < 5; i++)
						inv.extractItem(i, 1, false);
					// The inputs are taken first, and that never touches slot 5, so the simulated
					// insert above still holds here.
					inv.insertItem(5, result, false);
				}
				blockEntity.m_6596_();
				// This update on every active tick is what carries the new progress to the
				// client's copy, which the screen reads.
				world.m_7260_(pos, state, state, 3);
				return;
			}
		}
		// Reached with no recipe or no room. The craft starts again from 0 once both return.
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
		// The facing is ignored, so every side, and a null side, reaches all six slots, output
		// included.
		if (capability == ForgeCapabilities.ITEM_HANDLER)
			return inventoryHandler.cast();
		return super.getCapability(capability, facing);
	}
}
