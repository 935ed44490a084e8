/*
 * A slab block configured only by the property chain given to SlabBlock; it has no overrides.
 */
package net.vallatec.magitech.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HardstoneSlabBlock extends SlabBlock {

	public HardstoneSlabBlock() {
		// This chain is identical to the bricks slab chain.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(4f, 7f).m_60999_().m_60988_());
	}
}
