/*
 * A wall block defined only by its constructor's property chain, matching the bricks wall.
 */
package net.vallatec.magitech.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HardstoneWallBlock extends WallBlock {

	public HardstoneWallBlock() {
		// This chain ends with m_280606_, the same as the bricks wall.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(4f, 7f).m_60999_().m_60988_().m_280606_());
	}
}
