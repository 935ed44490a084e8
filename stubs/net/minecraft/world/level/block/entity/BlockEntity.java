// Stand-in for Minecraft's BlockEntity: data attached to a block position (here with no capabilities of its own).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity {
	protected final BlockPos f_58858_;
	protected Level f_58857_;
	private BlockState blockState;
	private BlockEntityType<?> type;

	protected BlockEntity(BlockPos pos, BlockState state) {
		this.f_58858_ = pos;
		this.blockState = state;
	}

	protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this(pos, state);
		this.type = type;
	}

	public BlockEntityType<?> m_58903_() { return type; }

	public void m_155250_(BlockState state) { blockState = state; }

	// Marks the data as changed; the stand-in keeps block entities in memory, so nothing more is needed.
	public void m_6596_() {}

	// load and saveAdditional: subclasses read and write their own data.
	public void m_142466_(CompoundTag tag) {}

	protected void m_183515_(CompoundTag tag) {}

	// getUpdatePacket and getUpdateTag: what the client's copy is sent; by default nothing.
	public Packet<ClientGamePacketListener> m_58483_() { return null; }

	public CompoundTag m_5995_() { return new CompoundTag(); }

	public CompoundTag m_187480_() {
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		return tag;
	}

	public BlockPos m_58899_() { return f_58858_; }

	public BlockState m_58900_() { return blockState; }

	public Level m_58904_() { return f_58857_; }

	public void m_142339_(Level level) { f_58857_ = level; }

	/**
	 * Always empty, while the game's block entity also answers capabilities attached by events.
	 */
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
}
