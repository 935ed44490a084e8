/*
 * A pressure plate using the MOBS sensitivity and a fixed property chain. It passes a different
 * BlockSetType from the button's.
 */
package net.vallatec.magitech.block;

import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class HardstonePressurePlateBlock extends PressurePlateBlock {

	public HardstonePressurePlateBlock() {
		// BlockSetType.f_271132_ differs from the f_271479_ that the button passes.
		super(PressurePlateBlock.Sensitivity.MOBS, BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(0.5f).m_60988_().m_280606_(), BlockSetType.f_271132_);
	}
}
