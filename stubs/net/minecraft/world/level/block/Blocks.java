// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, each under its real id.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers a set of vanilla blocks under their minecraft ids, with simplified properties, light
 * levels and placement or collision rules, and looks up the remaining ones by id in the block
 * registry.
 */
public class Blocks {
	public static final Block f_50016_ = register("air", new Block(air()));
	public static final Block f_50626_ = register("void_air", new Block(air()));
	public static final Block f_50627_ = register("cave_air", new Block(air()));
	public static final Block f_49990_ = register("water", new LiquidBlock(Properties.m_284310_().noCollission().liquid().noLootTable().m_60978_(100)));
	public static final Block f_49991_ = register("lava", new LiquidBlock(Properties.m_284310_().noCollission().liquid().noLootTable().m_60978_(100).m_60953_(s -> 15)));
	public static final Block f_50083_ = register("fire", fire(15));
	public static final Block f_50084_ = register("soul_fire", fire(10));
	public static final Block f_152480_ = register("light", withLevel(Properties.m_284310_().noCollission().noLootTable().m_60913_(-1, 3600000).m_60953_(s -> s.m_61143_(LiquidBlock.f_54688_)), LiquidBlock.f_54688_, 15));
	public static final Block f_50125_ = register("snow", snow(IntegerProperty.m_61631_("layers", 1, 8)));
	public static final Block f_50449_ = register("frosted_ice", withLevel(Properties.m_284310_().m_60978_(0.5F).m_60955_().noLootTable(), IntegerProperty.m_61631_("age", 0, 3), 0));
	public static final Block f_50093_ = register("farmland", withLevel(Properties.m_284310_().m_60978_(0.6F), IntegerProperty.m_61631_("moisture", 0, 7), 0));
	public static final Block f_50058_ = register("glass", new Block(Properties.m_284310_().m_60978_(0.3F).m_60955_().noLootTable()));
	public static final Block f_50080_ = register("obsidian", new Block(Properties.m_284310_().m_60913_(50, 1200).m_60999_()));
	public static final Block f_50493_ = get("dirt");
	public static final Block f_50440_ = get("grass_block");
	public static final Block f_50195_ = get("mycelium");
	public static final Block f_152481_ = get("dirt_path");
	public static final Block f_152587_ = get("lightning_rod");
	// A redstone block powers its neighbours with signal 15 (the console places it with setblock).
	public static final Block f_50330_ = register("redstone_block", new Block(Properties.m_284310_().m_60913_(5, 6).m_60999_()) {
		@Override
		public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 15; }
	});
	public static final Block BIG_DRIPLEAF = get("big_dripleaf");
	public static final Block AIR = f_50016_;

	private static Properties air() { return Properties.m_284310_().noCollission().noLootTable().air(); }

	private static Block fire(int light) {
		return new Block(Properties.m_284310_().noCollission().noLootTable().m_60953_(s -> light)) {
			@Override
			public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return solidBelow(level, pos); }
		};
	}

	private static boolean solidBelow(LevelReader level, BlockPos pos) {
		BlockPos under = new BlockPos(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_());
		BlockState below = level.m_8055_(under);
		return below.m_60815_() && !below.m_60812_(level, under).m_83299_().isEmpty();
	}

	// A snow layer stays only on a solid block; n layers collide as a box (n - 1) / 8 high, so one layer not at all.
	private static Block snow(IntegerProperty layers) {
		return new Block(Properties.m_284310_().m_60978_(0.1F).m_60999_()) {
			{
				m_49959_(m_49966_().m_61124_(layers, 1));
			}

			@Override
			protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(layers); }

			@Override
			public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return solidBelow(level, pos); }

			@Override
			public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
				int n = state.m_61143_(layers);
				return n == 1 ? Shapes.m_83040_() : new VoxelShape(List.of(new AABB(0, 0, 0, 1, (n - 1) / 8.0, 1)));
			}
		};
	}

	private static Block withLevel(Properties properties, IntegerProperty p, int initial) {
		return new Block(properties) {
			{
				m_49959_(m_49966_().m_61124_(p, initial));
			}

			@Override
			protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(p); }
		};
	}

	private static Block register(String name, Block block) { return ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block); }

	private static Block get(String name) { return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", name)); }
}
