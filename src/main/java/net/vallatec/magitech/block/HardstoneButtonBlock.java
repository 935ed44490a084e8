/*
 * A button block built with the shared sound and m_60988_ settings. It also passes its own set
 * type, a count of 20 and a false flag.
 */
package net.vallatec.magitech.block;

import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class HardstoneButtonBlock extends ButtonBlock {

	public HardstoneButtonBlock() {
		// Uses the single-value m_60978_(0.5f) instead of the two-value m_60913_ call seen on the
		// full blocks.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(0.5f).m_60988_(), BlockSetType.f_271479_, 20, false);
	}
}
