// Stand-in for Minecraft's Block: a kind of block, its states (default first), item and drops.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Builds each block's states from the properties it declares, with the first value of each
 * property making the default state. Each combination of values gets one shared state object.
 */
public class Block extends BlockBehaviour implements ItemLike {
	private static final List<BlockState> STATE_IDS = new ArrayList<>();
	protected final StateDefinition<Block, BlockState> f_49792_;
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
	private BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		m_7926_(builder);
		f_49792_ = builder.build();
		Map<Property<?>, Comparable<?>> first = new LinkedHashMap<>();
		for (Property<?> p : f_49792_.m_61092_())
			first.put(p, p.m_6908_().iterator().next());
		defaultState = stateOf(first);
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

	protected final void m_49959_(BlockState state) { defaultState = state; }

	public final BlockState m_49966_() { return defaultState; }

	public final BlockState defaultBlockState() { return defaultState; }

	public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

	public BlockState stateOf(Map<Property<?>, Comparable<?>> values) {
		return states.computeIfAbsent(values, v -> {
			BlockState s = new BlockState(this, Collections.unmodifiableMap(new LinkedHashMap<>(v)));
			synchronized (STATE_IDS) {
				STATE_IDS.add(s);
			}
			return s;
		});
	}

	public static int m_49956_(BlockState state) {
		synchronized (STATE_IDS) {
			return Math.max(0, STATE_IDS.indexOf(state));
		}
	}

	public float m_7325_() { return f_60444_; }

	/**
	 * Always false here, whereas the game returns the randomly-ticking flag from the block's
	 * properties.
	 */
	public boolean m_6724_(BlockState state) { return false; }

	@Override
	public Item m_5456_() {
		return Item.m_41439_(this);
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
		if (id == null || state.m_60795_() || noLootTable)
			return List.of();
		// A block in the minecraft namespace drops exactly one of itself here instead of running
		// its loot table as the game does.
		if (id.m_135827_().equals("minecraft"))
			return List.of(new ItemStack(this));
		ResourceLocation table = new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
		LootParams params = builder.m_287235_(LootContextParamSets.f_81421_);
		params.blockState = state;
		// The server's loot data caches each table; a level without a server reads the file itself.
		MinecraftServer server = params.m_287182_() == null ? null : params.m_287182_().m_7654_();
		return (server != null ? server.m_278653_().m_278676_(table) : LootTable.load(table)).m_287195_(params);
	}

	public static void m_49892_(BlockState state, LevelAccessor level, BlockPos pos, BlockEntity blockEntity) {
		if (!(level instanceof ServerLevel server))
			return;
		for (ItemStack stack : state.m_60734_().m_49635_(state, new LootParams.Builder(server)))
			if (!stack.m_41619_())
				server.m_7967_(new ItemEntity(server, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
	}

	public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos, BlockEntity blockEntity) { m_49892_(state, level, pos, blockEntity); }

	@Override
	public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}
