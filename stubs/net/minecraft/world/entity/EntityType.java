// Stand-in for Minecraft's EntityType: a kind of entity, with its factory, category and size; built with EntityType.Builder.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F));
	// The vanilla types the stand-in has classes for, so the host can spawn them; any other minecraft: id is a plain type that makes nothing.
	static {
		DefaultAttributes.put(livingType(register("player", Builder.<Entity>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F))), Player.m_36340_().m_22265_());
		DefaultAttributes.put(livingType(register("armor_stand", Builder.<ArmorStand>m_20704_(ArmorStand::new, MobCategory.MISC).m_20699_(0.5F, 1.975F))), LivingEntity.m_21183_().m_22265_());
		mob("blaze", Builder.m_20704_(net.minecraft.world.entity.monster.Blaze::new, MobCategory.MONSTER));
		mob("cave_spider", Builder.m_20704_(net.minecraft.world.entity.monster.CaveSpider::new, MobCategory.MONSTER));
		mob("enderman", Builder.m_20704_(net.minecraft.world.entity.monster.EnderMan::new, MobCategory.MONSTER));
		mob("evoker", Builder.m_20704_(net.minecraft.world.entity.monster.Evoker::new, MobCategory.MONSTER));
		mob("giant", Builder.m_20704_(net.minecraft.world.entity.monster.Giant::new, MobCategory.MONSTER));
		mob("illusioner", Builder.m_20704_(net.minecraft.world.entity.monster.Illusioner::new, MobCategory.MONSTER));
		mob("magma_cube", Builder.m_20704_(net.minecraft.world.entity.monster.MagmaCube::new, MobCategory.MONSTER));
		mob("pillager", Builder.m_20704_(net.minecraft.world.entity.monster.Pillager::new, MobCategory.MONSTER));
		mob("ravager", Builder.m_20704_(net.minecraft.world.entity.monster.Ravager::new, MobCategory.MONSTER));
		mob("skeleton", Builder.m_20704_(net.minecraft.world.entity.monster.Skeleton::new, MobCategory.MONSTER));
		mob("slime", Builder.m_20704_(net.minecraft.world.entity.monster.Slime::new, MobCategory.MONSTER));
		mob("spider", Builder.m_20704_(net.minecraft.world.entity.monster.Spider::new, MobCategory.MONSTER));
		mob("stray", Builder.m_20704_(net.minecraft.world.entity.monster.Stray::new, MobCategory.MONSTER));
		mob("vex", Builder.m_20704_(net.minecraft.world.entity.monster.Vex::new, MobCategory.MONSTER));
		mob("vindicator", Builder.m_20704_(net.minecraft.world.entity.monster.Vindicator::new, MobCategory.MONSTER));
		mob("witch", Builder.m_20704_(net.minecraft.world.entity.monster.Witch::new, MobCategory.MONSTER));
		// Only this and zombified_piglin are fire immune here; in Minecraft, blazes and magma
		// cubes are too.
		mob("wither_skeleton", Builder.m_20704_(net.minecraft.world.entity.monster.WitherSkeleton::new, MobCategory.MONSTER).m_20719_());
		mob("zombie", Builder.m_20704_(net.minecraft.world.entity.monster.Zombie::new, MobCategory.MONSTER));
		mob("zombified_piglin", Builder.m_20704_(net.minecraft.world.entity.monster.ZombifiedPiglin::new, MobCategory.MONSTER).m_20719_());
		mob("piglin", Builder.m_20704_(net.minecraft.world.entity.monster.piglin.Piglin::new, MobCategory.MONSTER));
		mob("piglin_brute", Builder.m_20704_(net.minecraft.world.entity.monster.piglin.PiglinBrute::new, MobCategory.MONSTER));
		mob("villager", Builder.m_20704_(net.minecraft.world.entity.npc.Villager::new, MobCategory.MISC));
		mob("wandering_trader", Builder.m_20704_(net.minecraft.world.entity.npc.WanderingTrader::new, MobCategory.CREATURE));
		mob("iron_golem", Builder.m_20704_(net.minecraft.world.entity.animal.IronGolem::new, MobCategory.MISC));
		mob("zombie_horse", Builder.m_20704_(net.minecraft.world.entity.animal.horse.ZombieHorse::new, MobCategory.CREATURE));
	}

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final boolean fireImmune;
	private final EntityDimensions dimensions;
	private String descriptionId;

	public EntityType(EntityFactory<T> factory, MobCategory category, boolean fireImmune, EntityDimensions dimensions) {
		this.factory = factory;
		this.category = category;
		this.fireImmune = fireImmune;
		this.dimensions = dimensions;
	}

	@SuppressWarnings("unchecked")
	private static EntityType<? extends LivingEntity> livingType(EntityType<?> type) {
		return (EntityType<? extends LivingEntity>) type;
	}

	private static <T extends Entity> EntityType<T> register(String path, Builder<T> builder) {
		EntityType<T> type = builder.m_20712_(path);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", path), type);
		return type;
	}

	// A vanilla mob (0.6 x 1.95) with Mob's default attributes and 2 attack damage.
	private static <T extends Mob> void mob(String path, Builder<T> builder) {
		// Every mob here gets 0.6 x 1.95 and Mob's defaults with 2 attack damage, while Minecraft
		// gives each type its own size and attributes (a giant is 3.6 x 12, an iron golem has 100
		// health).
		DefaultAttributes.put(register(path, builder.m_20699_(0.6F, 1.95F)), Mob.m_21552_().m_22268_(Attributes.f_22281_, 2).m_22265_());
	}

	public T m_20615_(Level level) {
		return factory.m_20721_(this, level);
	}

	/**
	 * finalizeSpawn gets a null difficulty here, where Minecraft passes the level's difficulty at
	 * the spawn position.
	 */
	public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
		T entity = m_20615_(level);
		if (entity == null)
			return null;
		entity.m_20219_(Vec3.m_82539_(pos));
		if (entity instanceof Mob mob)
			mob.m_6518_(level, null, reason, null, null);
		level.m_7967_(entity);
		return entity;
	}

	public T spawn(ServerLevel level, BlockPos pos, MobSpawnType reason) {
		return m_262496_(level, pos, reason);
	}

	public boolean m_204039_(TagKey<EntityType<?>> tag) {
		return tag.contains(ForgeRegistries.ENTITY_TYPES.getKey(this));
	}

	public MobCategory m_20674_() {
		return category;
	}

	public boolean m_20672_() {
		return fireImmune;
	}

	public EntityDimensions m_20680_() {
		return dimensions;
	}

	public float m_20678_() {
		return dimensions.f_20377_;
	}

	public float m_20679_() {
		return dimensions.f_20378_;
	}

	public String m_20675_() {
		if (descriptionId == null) {
			ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
			descriptionId = id == null ? "entity.unregistered_sadface" : "entity." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
		}
		return descriptionId;
	}

	public Component m_20676_() {
		return Component.m_237115_(m_20675_());
	}

	@Override
	public String toString() {
		ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return id == null ? "EntityType[unregistered]" : id.toString();
	}

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
		private boolean fireImmune;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.dimensions = EntityDimensions.m_20395_(width, height);
			return this;
		}

		public Builder<T> m_20719_() {
			this.fireImmune = true;
			return this;
		}

		/**
		 * This setter and the next two ignore their argument and store nothing, unlike Forge's
		 * builder, which keeps each value for the built type.
		 */
		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		// The client-side factory: the stand-in has no client, so nothing uses it.
		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) {
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(factory, category, fireImmune, dimensions);
		}
	}
}
