// Stand-in for Minecraft's Level: a world's blocks (kept in a map, air elsewhere), entities, clock, rules and randomness.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * Keeps a world in plain collections, with block states and block entities in maps keyed by
 * position and entities in a list, alongside its own level data, game rules and randomness. Light,
 * sky and biome follow simple rules, and particles, sounds and level events are recorded rather
 * than sent.
 */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = dimension("overworld");
	public static final ResourceKey<Level> f_46429_ = dimension("the_nether");
	public static final ResourceKey<Level> f_46430_ = dimension("the_end");
	private static final Holder<Biome> PLAINS = Holder.m_205709_(new Biome(0.8F));
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	public final boolean f_46443_;
	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final LevelData levelData = new LevelData();
	private final GameRules gameRules = new GameRules();
	/**
	 * Difficulty is fixed at normal here, while the game reads it from the level data.
	 */
	private final Difficulty difficulty = Difficulty.NORMAL;
	private final RecipeManager recipeManager = new RecipeManager();
	public final List<Shown> shown = new ArrayList<>();

	public record Shown(String kind, Object what, double x, double y, double z, int count) {}

	protected Level(boolean clientSide, ResourceKey<Level> dimension) {
		this.f_46443_ = clientSide;
		this.dimension = dimension;
	}

	private static ResourceKey<Level> dimension(String name) {
		return ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("minecraft", "dimension")), new ResourceLocation("minecraft", name));
	}

	public ResourceKey<Level> m_46472_() { return dimension; }

	@Override
	public boolean m_5776_() { return f_46443_; }

	@Override
	public MinecraftServer m_7654_() { return null; }

	@Override
	public RegistryAccess m_9598_() { return RegistryAccess.STANDIN; }

	@Override
	public LevelData m_6106_() { return levelData; }

	public RecipeManager m_7465_() { return recipeManager; }

	public GameRules m_46469_() { return gameRules; }

	@Override
	public Difficulty m_46791_() { return difficulty; }

	@Override
	public RandomSource m_213780_() { return f_46441_; }

	public boolean m_46461_() {
		long t = Math.floorMod(levelData.m_6792_(), 24000L);
		return dimension.equals(f_46428_) && (t < 13000 || t >= 23000);
	}

	// Blocks

	@Override
	public BlockState m_8055_(BlockPos pos) {
		// A position that was never set reads as air, even outside the build height, where the
		// game returns void air.
		BlockState s = blocks.get(pos);
		return s != null ? s : Blocks.f_50016_.m_49966_();
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		if (old == state)
			return false;
		if (state.m_60795_() && state.m_60734_() == Blocks.f_50016_)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		// As in the game: onRemove still sees the old block entity, then the new block's own one is made
		// (onRemove and onPlace on the server only).
		if (!f_46443_)
			old.m_60753_(this, pos, state, false);
		if (old.m_60734_() != state.m_60734_())
			blockEntities.remove(pos);
		if (!f_46443_)
			state.m_60696_(this, pos, old, false);
		BlockEntity kept = blockEntities.get(pos);
		if (kept != null)
			kept.m_155250_(state);
		else if (state.m_60734_() instanceof EntityBlock entityBlock) {
			BlockEntity made = entityBlock.m_142194_(pos, state);
			if (made != null)
				m_151523_(made);
		}
		// Flag 1 tells the six neighbours that this block changed.
		if ((flags & 1) != 0)
			for (Direction d : Direction.values()) {
				BlockPos n = pos.m_121945_(d);
				m_8055_(n).m_60690_(this, n, state.m_60734_(), pos, false);
			}
		// Flag 2 sends the change to the clients.
		if ((flags & 2) != 0)
			m_7260_(pos, old, state, flags);
		return true;
	}

	// sendBlockUpdated: the server level sends the block to the clients; a client level has no one to tell.
	public void m_7260_(BlockPos pos, BlockState old, BlockState state, int flags) {}

	// The strongest redstone signal any of the six neighbours gives this position.
	public int m_277086_(BlockPos pos) {
		int best = 0;
		for (Direction d : Direction.values())
			best = Math.max(best, m_8055_(pos.m_121945_(d)).m_60746_(this, pos.m_121945_(d), d));
		return best;
	}

	@Override
	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_())
			return false;
		if (drop)
			Block.m_49892_(state, this, pos, blockEntities.get(pos));
		// Here event 2001 is always sent and the block always becomes air; the game skips the
		// event for fire and leaves the fluid of a waterlogged block.
		m_46796_(2001, pos, Block.m_49956_(state));
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

	public void m_151523_(BlockEntity blockEntity) {
		blockEntity.m_142339_(this);
		blockEntities.put(blockEntity.m_58899_(), blockEntity);
	}

	public Map<BlockPos, BlockState> blocks() { return blocks; }

	@Override
	public boolean m_46861_(BlockPos pos) {
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
			BlockPos p = e.getKey();
			if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_() && e.getValue().m_60815_())
				return false;
		}
		return true;
	}

	@Override
	public int m_46803_(BlockPos pos) {
		// Sky light is 15 by day or 4 by night, and block light drops by one per block of taxicab
		// distance regardless of what lies between. The game spreads light through its light
		// engine instead.
		int light = !dimension.equals(f_46428_) || !m_46861_(pos) ? 0 : m_46461_() ? 15 : 4;
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
			int emitted = e.getValue().m_60791_();
			if (emitted > light) {
				BlockPos p = e.getKey();
				light = Math.max(light, emitted - Math.abs(p.m_123341_() - pos.m_123341_()) - Math.abs(p.m_123342_() - pos.m_123342_()) - Math.abs(p.m_123343_() - pos.m_123343_()));
			}
		}
		return light;
	}

	@Override
	public Holder<Biome> m_204166_(BlockPos pos) { return PLAINS; }

	// Entities

	@Override
	public boolean m_7967_(Entity entity) {
		if (entities.contains(entity))
			return false;
		entity.setLevel(this);
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		entities.add(entity);
		return true;
	}

	public List<Entity> entities() { return entities; }

	public Entity m_6815_(int id) {
		for (Entity e : entities)
			if (e.m_19879_() == id)
				return e;
		return null;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : List.copyOf(entities))
			if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e)))
				found.add(type.cast(e));
		return found;
	}

	@Override
	public List<? extends Player> m_6907_() {
		List<Player> players = new ArrayList<>();
		for (Entity e : entities)
			if (e instanceof Player p && !e.m_213877_())
				players.add(p);
		return players;
	}

	public void tick(BooleanSupplier hasTime) {
		levelData.setGameTime(levelData.m_6793_() + 1);
		// Day time advances every tick here whatever the doDaylightCycle rule says, unlike the
		// game, and the hasTime argument is ignored.
		levelData.setDayTime(levelData.m_6792_() + 1);
		for (Entity e : List.copyOf(entities)) {
			if (e.m_213877_())
				continue;
			e.m_8119_();
			if (e.m_213877_())
				continue;
			AABB b = e.m_20191_();
			for (int x = (int) Math.floor(b.f_82288_); x < b.f_82291_; x++)
				for (int y = (int) Math.floor(b.f_82289_); y < b.f_82292_; y++)
					for (int z = (int) Math.floor(b.f_82290_); z < b.f_82293_; z++) {
						BlockPos pos = new BlockPos(x, y, z);
						BlockState s = m_8055_(pos);
						if (!s.m_60795_())
							s.m_60682_(this, pos, e);
					}
		}
		entities.removeIf(Entity::m_213877_);
		for (BlockEntity be : List.copyOf(blockEntities.values()))
			if (blockEntities.get(be.m_58899_()) == be)
				tickBlockEntity(be);
	}

	// Runs the ticker the block gives for its block entity, if it gives one.
	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tickBlockEntity(T be) {
		BlockState state = m_8055_(be.m_58899_());
		if (state.m_60734_() instanceof EntityBlock entityBlock && be.m_58903_() != null) {
			BlockEntityTicker<T> ticker = entityBlock.m_142354_(this, state, (BlockEntityType<T>) be.m_58903_());
			if (ticker != null)
				ticker.m_155252_(this, be.m_58899_(), state, be);
		}
	}

	// Explosions

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT
	}

	public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		return m_255391_(source, x, y, z, radius, false, interaction);
	}

	public Explosion m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
		return m_254877_(source, null, null, x, y, z, radius, fire, interaction);
	}

	public Explosion m_254877_(Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
		Explosion.BlockInteraction blocks = switch (interaction) {
			case NONE -> Explosion.BlockInteraction.KEEP;
			case MOB -> gameRules.m_46207_(GameRules.f_46132_) ? Explosion.BlockInteraction.DESTROY_WITH_DECAY : Explosion.BlockInteraction.KEEP;
			// Block and TNT explosions always decay their drops here; the game chooses decay or
			// full drops from the blockExplosionDropDecay and tntExplosionDropDecay rules.
			case BLOCK, TNT -> Explosion.BlockInteraction.DESTROY_WITH_DECAY;
		};
		Explosion explosion = new Explosion(this, source, damageSource, calculator, x, y, z, radius, fire, blocks);
		explosion.m_46061_();
		explosion.m_46075_(true);
		return explosion;
	}

	public Explosion explode(Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
		return m_254877_(source, damageSource, calculator, x, y, z, radius, fire, interaction);
	}

	// What only shows: particles, sounds and level events are recorded

	public void show(String kind, Object what, double x, double y, double z, int count) {
		if (shown.size() >= 1000)
			shown.remove(0);
		shown.add(new Shown(kind, what, x, y, z, count));
	}

	@Override
	public void m_46796_(int type, BlockPos pos, int data) { show("levelEvent", type, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), data); }

	@Override
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		show("sound", sound, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 1);
	}

	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { m_5594_(player, pos, sound, source, volume, pitch); }

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		m_7785_(x, y, z, sound, source, volume, pitch, distanceDelay);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		show("sound", sound, x, y, z, 1);
	}

	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		show("particle", particle, x, y, z, 1);
	}
}
