/*
 * The energized rod checks m_277086_ at its position whenever a neighbour changes and, on the side
 * where m_5776_ is false, puts back the plain POWERED_LIGHTNING_ROD default state once that value
 * reads 0. Using it hands the held stack to PoweredLightningRodBlock.summonSol01, the same path
 * that the plain rod uses.
 */
package net.vallatec.magitech.block;

import net.vallatec.magitech.init.MagitechModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class PoweredLightningRodEnergizedBlock extends Block {
	/**
	 * The rod while it gets a redstone signal; it turns back into the plain rod when the
	 * signal stops.
	 */
	public PoweredLightningRodEnergizedBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(4f, 7f).m_60955_().m_60999_());
	}

	@Override
	public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		super.m_6861_(blockstate, world, pos, neighborBlock, fromPos, moving);
		// While the value stays above 0 the rod stays energized and does not strike again, since
		// only the plain rod calls strikeLightning when it switches.
		if (world.m_277086_(pos) == 0 && !world.m_5776_())
			world.m_7731_(pos, MagitechModBlocks.POWERED_LIGHTNING_ROD.get().m_49966_(), 3);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// The result is whatever summonSol01 returns: PASS unless the held item is Pure Sunlight
		// Energy, and SUCCESS otherwise.
		return PoweredLightningRodBlock.summonSol01(world, pos, entity, entity.m_21120_(hand));
	}
}
