/*
 * A body block with three block state properties of 0 or 1 that mark which parts are fitted,
 * backed by a MetalPersonBodyBlockEntity that holds the fitted part items. Every new body starts
 * with all three at 0. When a different block replaces it, each slot of the entity's item handler
 * is dropped at its position before the parent's m_6810_ runs.
 */
package net.vallatec.magitech.block;

import net.vallatec.magitech.block.entity.MetalPersonBodyBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class MaleMetalPersonBodyBlock extends Block implements EntityBlock {
	/**
	 * 1 once the part is fitted; GetMetalPersonBodyLevelProcedure weighs them head 4, arms 2, legs 1,
	 * and a magirune builds the Pure Metal Person at level 7.
	 */
	public static final IntegerProperty HAS_HEAD = IntegerProperty.m_61631_("has_head", 0, 1);
	public static final IntegerProperty HAS_ARMS = IntegerProperty.m_61631_("has_arms", 0, 1);
	public static final IntegerProperty HAS_LEGS = IntegerProperty.m_61631_("has_legs", 0, 1);

	public MaleMetalPersonBodyBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(4f, 7f).m_60955_());
		// Sets the default state so that a placed body has no head, no arms and no legs.
		this.m_49959_(this.m_49966_().m_61124_(HAS_HEAD, 0).m_61124_(HAS_ARMS, 0).m_61124_(HAS_LEGS, 0));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// All three properties must be declared here, or the constructor's default state would set
		// properties that the state does not have.
		builder.m_61104_(HAS_HEAD, HAS_ARMS, HAS_LEGS);
	}

	// The fitted parts (0 head, 1 arms, 2 legs) are kept in the block entity; the part items fill it.
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new MetalPersonBodyBlockEntity(pos, state);
	}

	// Breaking the body drops the fitted parts.
	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a switch to a different block drops the parts; a state change on the same block,
		// such as HAS_HEAD going from 0 to 1, keeps the entity and its items.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity != null) {
				blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					// Every slot is dropped in turn, the empty ones included, and the handler's
					// slot count sets how many there are.
					for (int i = 0; i < capability.getSlots(); i++)
						Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), capability.getStackInSlot(i));
				});
			}
			// The super call sits inside the check, so it is skipped while the block stays the
			// same.
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}
}
