// Stand-in for Minecraft's BlockState: a block with one value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = values;
	}

	public Block m_60734_() { return block; }

	public boolean m_60713_(Block b) { return block == b; }

	public boolean m_204336_(TagKey<Block> tag) { return tag.contains(block); }

	public Block getBlock() { return block; }

	public boolean is(TagKey<Block> tag) { return m_204336_(tag); }

	public <T extends Comparable<T>> T m_61143_(Property<T> p) {
		Comparable<?> v = values.get(p);
		if (v == null)
			throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + this);
		@SuppressWarnings("unchecked")
		T t = (T) v;
		return t;
	}

	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) {
		if (!values.containsKey(p))
			throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + this);
		if (!p.m_6908_().contains(value))
			throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + this + ", it is not an allowed value");
		// Minecraft returns the same state when the value is unchanged and looks the result up
		// among prebuilt neighbour states; this stub instead copies the values and asks the block
		// for the matching state.
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(p, value);
		return block.stateOf(changed);
	}

	public boolean m_60795_() { return f().isAir; }

	public boolean m_60815_() { return f().canOcclude; }

	public boolean m_60834_() { return f().requiresCorrectToolForDrops; }

	public int m_60791_() { return f().lightEmission.applyAsInt(this); }

	public boolean m_60710_(LevelReader level, BlockPos pos) { return block.m_7898_(this, level, pos); }

	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return block.m_5939_(this, level, pos, CollisionContext.m_82749_()); }

	public FluidState m_60819_() { return block.m_5888_(this); }

	public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit); }

	public void m_60682_(Level level, BlockPos pos, Entity entity) { block.m_7892_(this, level, pos, entity); }

	public void m_60669_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) { block.m_5581_(level, state, hit, projectile); }

	public void m_60696_(Level level, BlockPos pos, BlockState old, boolean moving) { block.m_6807_(this, level, pos, old, moving); }

	public void m_60753_(Level level, BlockPos pos, BlockState now, boolean moving) { block.m_6810_(this, level, pos, now, moving); }

	public void m_60690_(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean moving) { block.m_6861_(this, level, pos, neighborBlock, neighborPos, moving); }

	public int m_60746_(BlockGetter level, BlockPos pos, Direction direction) { return block.m_6378_(this, level, pos, direction); }

	private BlockBehaviour.Properties f() { return block.f_60439_; }

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder("Block{" + ForgeRegistries.BLOCKS.getKey(block) + "}");
		if (!values.isEmpty()) {
			StringBuilder v = new StringBuilder();
			values.forEach((p, val) -> v.append(v.length() == 0 ? "" : ",").append(p.m_61708_()).append('=').append(val));
			s.append('[').append(v).append(']');
		}
		return s.toString();
	}
}
