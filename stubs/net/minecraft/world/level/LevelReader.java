// Stand-in for Minecraft's LevelReader: read access to a level's blocks, light, sky and biome.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockGetter {
	boolean m_5776_();

	default boolean isClientSide() { return m_5776_(); }

	RegistryAccess m_9598_();

	default RegistryAccess registryAccess() { return m_9598_(); }

	default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

	boolean m_46861_(BlockPos pos);

	int m_46803_(BlockPos pos);

	Holder<Biome> m_204166_(BlockPos pos);

	default Holder<Biome> getBiome(BlockPos pos) { return m_204166_(pos); }
}
