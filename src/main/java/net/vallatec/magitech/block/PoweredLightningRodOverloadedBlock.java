package net.vallatec.magitech.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PoweredLightningRodOverloadedBlock extends Block {
	/**
	 * The rod after Pure Sunlight Energy overloaded it to summon Sol-01; it no longer reacts to
	 * redstone.
	 */
	public PoweredLightningRodOverloadedBlock() {
		// No neighbor or use handlers: this state is final, and the energy does nothing on it.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(4f, 7f).m_60955_().m_60999_());
	}
}
