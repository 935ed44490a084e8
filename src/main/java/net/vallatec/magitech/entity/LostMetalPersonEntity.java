/*
 * Defines a pathfinding mob whose state is held in seven synced data entries, given starting
 * values on setup and copied to and from saved NBT under keys prefixed with "Data". Its AI
 * registers a long list of attack-target goals and a matching list of avoid goals. Each such goal
 * is wrapped so that a procedure, given this mob rather than the target, must also agree before
 * the goal runs: LostMetalPersonAttack1ConditionProcedure for most classes,
 * LostMetalPersonAttack2ConditionProcedure for players, villagers, traders, MetalPersonEntity and
 * this class, LostMetalPersonFearConditionProcedure for panic and fleeing, and
 * IsEvilBehaviorProcedure for avoiding iron golems. Spawn setup and each tick run the parent's
 * logic first and then hand this entity to a procedure, and the entity's size is the parent's size
 * scaled by IsMaleScaleProcedure. The static init registers a spawn-placement gate, and
 * createAttributes supplies the base attribute values.
 */
package net.vallatec.magitech.entity;

import javax.annotation.Nullable;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.procedures.IsEvilBehaviorProcedure;
import net.vallatec.magitech.procedures.IsMaleScaleProcedure;
import net.vallatec.magitech.procedures.LostMetalPersonAttack1ConditionProcedure;
import net.vallatec.magitech.procedures.LostMetalPersonAttack2ConditionProcedure;
import net.vallatec.magitech.procedures.LostMetalPersonFearConditionProcedure;
import net.vallatec.magitech.procedures.LostMetalPersonNaturalEntitySpawningConditionProcedure;
import net.vallatec.magitech.procedures.LostMetalPersonOnEntityTickUpdateProcedure;
import net.vallatec.magitech.procedures.LostMetalPersonOnInitialEntitySpawnProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Every custom behaviour below hangs off PathfinderMob overrides; the only state this class adds
 * lives in the static synced accessors, not in instance fields.
 */
public class LostMetalPersonEntity extends PathfinderMob {
	/**
	 * Each accessor is created against this class with a serializer that must match its generic
	 * type: String entries here use f_135030_, Boolean uses f_135035_ and Integer uses f_135028_,
	 * so a new Integer entry would reuse f_135028_.
	 */
	public static final EntityDataAccessor<String> DATA_interactingPlayerUUID = SynchedEntityData
			.m_135353_(LostMetalPersonEntity.class, EntityDataSerializers.f_135030_);

	/**
	 * Starts as true in m_8097_ and is saved as "DataisMale"; a loaded value replaces the starting
	 * one only if that key is present.
	 */
	public static final EntityDataAccessor<Boolean> DATA_isMale = SynchedEntityData
			.m_135353_(LostMetalPersonEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * This and the two index entries after it are plain integers that start at 0 and are saved and
	 * loaded under their own keys; nothing in this class bounds them, so any range rule lives with
	 * the code that sets or reads them.
	 */
	public static final EntityDataAccessor<Integer> DATA_outfitIndex = SynchedEntityData
			.m_135353_(LostMetalPersonEntity.class, EntityDataSerializers.f_135028_);

	public static final EntityDataAccessor<Integer> DATA_topIndex = SynchedEntityData
			.m_135353_(LostMetalPersonEntity.class, EntityDataSerializers.f_135028_);

	public static final EntityDataAccessor<Integer> DATA_bottomIndex = SynchedEntityData
			.m_135353_(LostMetalPersonEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Starts as the text "normal"; this class itself never compares it, and the behaviour checks
	 * used by the goals are made by procedures that receive the whole entity.
	 */
	public static final EntityDataAccessor<String> DATA_behavior = SynchedEntityData
			.m_135353_(LostMetalPersonEntity.class, EntityDataSerializers.f_135030_);

	/**
	 * Integer that starts at 0 and survives save and load as "DatahealTick"; this class never
	 * changes it outside loading.
	 */
	public static final EntityDataAccessor<Integer> DATA_healTick = SynchedEntityData
			.m_135353_(LostMetalPersonEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Client-side constructor: the packet's contents are not read, it only supplies the registered
	 * entity type and the level to the main constructor, so every synced value starts from the
	 * defaults in m_8097_ until the data entries arrive.
	 */
	public LostMetalPersonEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MagitechModEntities.LOST_METAL_PERSON.get(), world);
	}

	/**
	 * Main constructor used for both natural and packet-driven creation; the super call must come
	 * first, and the four calls after it adjust movement, experience and lifetime settings on top
	 * of what PathfinderMob sets up.
	 */
	public LostMetalPersonEntity(EntityType<LostMetalPersonEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		// f_21364_ is set to a fixed 3 for every instance, whatever the spawn reason.
		f_21364_ = 3;
		m_21557_(false);
		m_21530_();
	}

	/**
	 * Uses Forge's entity-spawning packet rather than the vanilla one; on the receiving side it
	 * arrives as a PlayMessages.SpawnEntity, the type taken by the constructor above.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Gives every DATA_ accessor its starting value; any new accessor needs a starting value added
	 * here as well as matching save and load lines in m_7380_ and m_7378_.
	 */
	@Override
	protected void m_8097_() {
		// The parent runs first so inherited entries are set up before this class adds its own
		// seven.
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_interactingPlayerUUID, "");
		this.f_19804_.m_135372_(DATA_isMale, true);
		this.f_19804_.m_135372_(DATA_outfitIndex, 0);
		this.f_19804_.m_135372_(DATA_topIndex, 0);
		this.f_19804_.m_135372_(DATA_bottomIndex, 0);
		this.f_19804_.m_135372_(DATA_behavior, "normal");
		this.f_19804_.m_135372_(DATA_healTick, 0);
	}

	/**
	 * Builds both goal lists: f_21345_ receives movement and action goals, while f_21346_ receives
	 * only goals from the target package. The first argument to each m_25352_ call is the
	 * priority, and in Minecraft's goal selector a lower number is preferred when goals compete;
	 * priorities are compared only within the same list.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		// let the path finder route through doors
		this.m_21573_().m_26575_().m_77355_(true);
		// Melee attack at speed 1.2 whose false flag means the chase is not kept up once the
		// target is out of sight; it only starts or keeps running while
		// LostMetalPersonAttack1ConditionProcedure agrees.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Reach works from the inherited f_25540_ and the target: the mob's m_20205_ value
				// is squared and the target's is added unsquared, plus 1. Example: 0.6 for both
				// gives 0.36 + 0.6 + 1 = 1.96.
				return f_25540_.m_20205_() * f_25540_.m_20205_() + entity.m_20205_() + 1;
			}

			@Override
			public boolean m_8036_() {
				// Inside the anonymous goal, plain this would be the goal object, so the outer
				// entity is named explicitly and passed to the procedure.
				Entity entity = LostMetalPersonEntity.this;
				// Because && short-circuits, the procedure is only called when the parent check
				// has already passed, so the condition never widens what the parent would allow.
				return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
			}
		});
		// Shares priority 1 with the melee goal, so neither is preferred by number alone.
		this.f_21345_.m_25352_(1, new RandomStrollGoal(this, 0.8));
		// The retaliation target goal has an empty exclusion array and no procedure wrapper, so
		// being hurt can pick a target whatever the attack conditions say.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		// FloatGoal is added without any condition wrapper.
		this.f_21345_.m_25352_(4, new FloatGoal(this));
		// The two door goals differ only in their boolean flag; the true variant sits at the lower
		// number and is preferred when both could run.
		this.f_21345_.m_25352_(5, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(6, new OpenDoorGoal(this, false));
		// Looks at players within 6 blocks, unconditionally, at the lowest priority among the
		// unwrapped goals.
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6));
		// First of the nearest-target goals; both true flags ask the library goal to require line
		// of sight and a reachable path. Each target goal from here through priority 37 repeats
		// one pattern: the parent's result ANDed with a procedure that receives this mob, never
		// the candidate target, so the procedure cannot tell targets apart.
		this.f_21346_
				.m_25352_(8,
						new NearestAttackableTargetGoal<Sol01Entity>(this, Sol01Entity.class, true, true) {
							@Override
							public boolean m_8036_() {
								// The same outer-entity reference pattern is used in every wrapped
								// goal below; changing which procedure a class uses means editing
								// both overrides in its block.
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(9,
						new NearestAttackableTargetGoal<UltraZEntity>(this, UltraZEntity.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(10,
						new NearestAttackableTargetGoal<SunlightZombieEntity>(this, SunlightZombieEntity.class, true,
								true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		// Priorities 11 to 15 switch to LostMetalPersonAttack2ConditionProcedure, which gates
		// players, MetalPersonEntity, this same class, villagers and wandering traders separately
		// from the hostile list.
		this.f_21346_
				.m_25352_(11,
						new NearestAttackableTargetGoal<Player>(this, Player.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack2ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack2ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(12,
						new NearestAttackableTargetGoal<MetalPersonEntity>(this, MetalPersonEntity.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack2ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack2ConditionProcedure.execute(entity);
							}
						});
		// Targeting its own class is allowed by the parent goal, which still leaves out the entity
		// itself, so two of these mobs can fight each other when the Attack2 condition holds for
		// the seeker.
		this.f_21346_
				.m_25352_(13,
						new NearestAttackableTargetGoal<LostMetalPersonEntity>(this, LostMetalPersonEntity.class, true,
								true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack2ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack2ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(14,
						new NearestAttackableTargetGoal<Villager>(this, Villager.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack2ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack2ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(15,
						new NearestAttackableTargetGoal<WanderingTrader>(this, WanderingTrader.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack2ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack2ConditionProcedure.execute(entity);
							}
						});
		// From priority 16 onward the gate returns to LostMetalPersonAttack1ConditionProcedure,
		// the same check used for the melee goal and priorities 8 to 10.
		this.f_21346_
				.m_25352_(16,
						new NearestAttackableTargetGoal<PossessedMetalPersonEntity>(this, PossessedMetalPersonEntity.class, true,
								true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(17,
						new NearestAttackableTargetGoal<PossessedZombieEntity>(this, PossessedZombieEntity.class, true,
								true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		// Priorities 18 to 37 cover vanilla hostile classes, all gated by the Attack1 condition; a
		// subclass of a listed class, for example Husk under Zombie, is also matched by the parent
		// goal's class test.
		this.f_21346_
				.m_25352_(18,
						new NearestAttackableTargetGoal<Zombie>(this, Zombie.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(19,
						new NearestAttackableTargetGoal<Skeleton>(this, Skeleton.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(20,
						new NearestAttackableTargetGoal<Stray>(this, Stray.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(21,
						new NearestAttackableTargetGoal<WitherSkeleton>(this, WitherSkeleton.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(22,
						new NearestAttackableTargetGoal<Spider>(this, Spider.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(23,
						new NearestAttackableTargetGoal<CaveSpider>(this, CaveSpider.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(24,
						new NearestAttackableTargetGoal<Slime>(this, Slime.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(25,
						new NearestAttackableTargetGoal<EnderMan>(this, EnderMan.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(26,
						new NearestAttackableTargetGoal<Pillager>(this, Pillager.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(27,
						new NearestAttackableTargetGoal<Vindicator>(this, Vindicator.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(28,
						new NearestAttackableTargetGoal<Evoker>(this, Evoker.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(29,
						new NearestAttackableTargetGoal<Witch>(this, Witch.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(30,
						new NearestAttackableTargetGoal<Illusioner>(this, Illusioner.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(31,
						new NearestAttackableTargetGoal<Vex>(this, Vex.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(32,
						new NearestAttackableTargetGoal<Ravager>(this, Ravager.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(33,
						new NearestAttackableTargetGoal<Piglin>(this, Piglin.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(34,
						new NearestAttackableTargetGoal<PiglinBrute>(this, PiglinBrute.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(35,
						new NearestAttackableTargetGoal<Blaze>(this, Blaze.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		this.f_21346_
				.m_25352_(36,
						new NearestAttackableTargetGoal<MagmaCube>(this, MagmaCube.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		// Last target goal; the list of classes here lines up with the avoid goals at 39 to 64
		// except that the Attack2 classes have no avoid counterpart.
		this.f_21346_
				.m_25352_(37,
						new NearestAttackableTargetGoal<Giant>(this, Giant.class, true, true) {
							@Override
							public boolean m_8036_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8036_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}

							@Override
							public boolean m_8045_() {
								Entity entity = LostMetalPersonEntity.this;
								return super.m_8045_() && LostMetalPersonAttack1ConditionProcedure.execute(entity);
							}
						});
		// Panic at speed 1.2, allowed only while LostMetalPersonFearConditionProcedure agrees; in
		// f_21345_ it ranks after melee, stroll, looking, floating and door goals.
		this.f_21345_.m_25352_(38, new PanicGoal(this, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		// Flee goals: each watches for its class within 24 blocks and moves at speed 1 or 1.2, the
		// faster one used when the threat is close, and most are gated by the fear procedure.
		// Since the fear and attack procedures are separate, the same class can be both a target
		// and something to avoid at once, depending on what each returns.
		this.f_21345_.m_25352_(39, new AvoidEntityGoal<Sol01Entity>(this, Sol01Entity.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(40, new AvoidEntityGoal<UltraZEntity>(this, UltraZEntity.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(41, new AvoidEntityGoal<SunlightZombieEntity>(this, SunlightZombieEntity.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		// The only avoid goal gated by IsEvilBehaviorProcedure instead of the fear condition, and
		// iron golems have no matching target goal.
		this.f_21345_.m_25352_(42, new AvoidEntityGoal<IronGolem>(this, IronGolem.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && IsEvilBehaviorProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && IsEvilBehaviorProcedure.execute(entity);
			}
		});
		// Remaining avoid goals follow the target list's order from PossessedMetalPersonEntity
		// through Giant, each at a priority 27 higher than its target counterpart.
		this.f_21345_.m_25352_(43, new AvoidEntityGoal<PossessedMetalPersonEntity>(this, PossessedMetalPersonEntity.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(44, new AvoidEntityGoal<PossessedZombieEntity>(this, PossessedZombieEntity.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(45, new AvoidEntityGoal<Zombie>(this, Zombie.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(46, new AvoidEntityGoal<Skeleton>(this, Skeleton.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(47, new AvoidEntityGoal<Stray>(this, Stray.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(48, new AvoidEntityGoal<WitherSkeleton>(this, WitherSkeleton.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(49, new AvoidEntityGoal<Spider>(this, Spider.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(50, new AvoidEntityGoal<CaveSpider>(this, CaveSpider.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(51, new AvoidEntityGoal<Slime>(this, Slime.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(52, new AvoidEntityGoal<EnderMan>(this, EnderMan.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(53, new AvoidEntityGoal<Pillager>(this, Pillager.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(54, new AvoidEntityGoal<Vindicator>(this, Vindicator.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(55, new AvoidEntityGoal<Evoker>(this, Evoker.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(56, new AvoidEntityGoal<Witch>(this, Witch.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(57, new AvoidEntityGoal<Illusioner>(this, Illusioner.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(58, new AvoidEntityGoal<Vex>(this, Vex.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(59, new AvoidEntityGoal<Ravager>(this, Ravager.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(60, new AvoidEntityGoal<Piglin>(this, Piglin.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(61, new AvoidEntityGoal<PiglinBrute>(this, PiglinBrute.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(62, new AvoidEntityGoal<Blaze>(this, Blaze.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(63, new AvoidEntityGoal<MagmaCube>(this, MagmaCube.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
		// Last avoid goal; players, villagers, wandering traders, MetalPersonEntity and this class
		// appear only as targets, never as things to avoid.
		this.f_21345_.m_25352_(64, new AvoidEntityGoal<Giant>(this, Giant.class, 24f, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8036_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = LostMetalPersonEntity.this;
				return super.m_8045_() && LostMetalPersonFearConditionProcedure.execute(entity);
			}
		});
	}

	/**
	 * Returns the same MobType constant for every instance.
	 */
	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	/**
	 * The distance argument is ignored; the answer is false at every distance.
	 */
	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	/**
	 * Fixed offset of -0.35 regardless of pose or size.
	 */
	@Override
	public double m_6049_() {
		return -0.35;
	}

	/**
	 * Looks the sound up in Forge's sound registry by name on each call; a ResourceLocation with
	 * no namespace resolves under the minecraft namespace.
	 */
	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	/**
	 * Returns the same registry entry as the hurt sound, so both hooks play one sound.
	 */
	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	/**
	 * Returns false for the listed damage types before super runs, so none of the parent's
	 * handling happens for those sources; the checks are independent and their order does not
	 * change the result.
	 */
	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// immune to these damage types
		if (damagesource.m_276093_(DamageTypes.f_268585_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268482_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268493_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268641_))
			return false;
		// Every other damage source, and any amount, goes to the parent unchanged.
		return super.m_6469_(damagesource, amount);
	}

	/**
	 * Runs the parent's spawn setup first and only then lets
	 * LostMetalPersonOnInitialEntitySpawnProcedure act on the entity, so anything the procedure
	 * sets is applied on top of the parent's defaults; the parent's group data is returned
	 * untouched.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
			@Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// Receives the server level accessor rather than a full Level, and its return value, if
		// any, is not used.
		LostMetalPersonOnInitialEntitySpawnProcedure.execute(world, this);
		return retval;
	}

	/**
	 * Saves each synced value after the parent's data; keys are the accessor name with the DATA_
	 * prefix turned into "Data", and they must match m_7378_ exactly or the value silently resets
	 * to its default.
	 */
	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// String entries are written with the string writer and integers with the int writer,
		// matching the reader used for each key on load.
		compound.m_128359_("DatainteractingPlayerUUID", this.f_19804_.m_135370_(DATA_interactingPlayerUUID));
		compound.m_128379_("DataisMale", this.f_19804_.m_135370_(DATA_isMale));
		compound.m_128405_("DataoutfitIndex", this.f_19804_.m_135370_(DATA_outfitIndex));
		compound.m_128405_("DatatopIndex", this.f_19804_.m_135370_(DATA_topIndex));
		compound.m_128405_("DatabottomIndex", this.f_19804_.m_135370_(DATA_bottomIndex));
		compound.m_128359_("Databehavior", this.f_19804_.m_135370_(DATA_behavior));
		compound.m_128405_("DatahealTick", this.f_19804_.m_135370_(DATA_healTick));
	}

	/**
	 * Loads the parent's data first, then restores each synced value only if its key is present.
	 */
	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Presence checks keep older or partial saves working: a save without "DatahealTick"
		// leaves that entry at 0 from m_8097_ instead of overwriting it.
		if (compound.m_128441_("DatainteractingPlayerUUID"))
			this.f_19804_.m_135381_(DATA_interactingPlayerUUID, compound.m_128461_("DatainteractingPlayerUUID"));
		if (compound.m_128441_("DataisMale"))
			this.f_19804_.m_135381_(DATA_isMale, compound.m_128471_("DataisMale"));
		if (compound.m_128441_("DataoutfitIndex"))
			this.f_19804_.m_135381_(DATA_outfitIndex, compound.m_128451_("DataoutfitIndex"));
		if (compound.m_128441_("DatatopIndex"))
			this.f_19804_.m_135381_(DATA_topIndex, compound.m_128451_("DatatopIndex"));
		if (compound.m_128441_("DatabottomIndex"))
			this.f_19804_.m_135381_(DATA_bottomIndex, compound.m_128451_("DatabottomIndex"));
		if (compound.m_128441_("Databehavior"))
			this.f_19804_.m_135381_(DATA_behavior, compound.m_128461_("Databehavior"));
		if (compound.m_128441_("DatahealTick"))
			this.f_19804_.m_135381_(DATA_healTick, compound.m_128451_("DatahealTick"));
	}

	/**
	 * Per-tick hook: the parent's tick runs before LostMetalPersonOnEntityTickUpdateProcedure,
	 * which receives the level from m_9236_, three position values and this entity.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		LostMetalPersonOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		// Called last on each pass, after the procedure, so it always sees whatever the procedure
		// changed in the same tick.
		m_6210_();
	}

	/**
	 * Size for a pose is the parent's dimensions for that pose scaled by a factor from
	 * IsMaleScaleProcedure, so every pose shares the same factor.
	 */
	@Override
	public EntityDimensions m_6972_(Pose pose) {
		Entity entity = this;
		// The procedure's numeric result is narrowed to float before scaling; with a factor of
		// 0.9, every parent dimension is multiplied by 0.9f.
		return super.m_6972_(pose).m_20388_((float) IsMaleScaleProcedure.execute(entity));
	}

	/**
	 * Registers the natural-spawn rule for the registered entity type; the registry entry is
	 * resolved when init runs, so init must run after LOST_METAL_PERSON is registered.
	 */
	public static void init() {
		SpawnPlacements.m_21754_(MagitechModEntities.LOST_METAL_PERSON.get(), SpawnPlacements.Type.NO_RESTRICTIONS,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
					// The predicate unpacks the block position into three ints and ignores the
					// entity type, spawn reason and random arguments, so only
					// LostMetalPersonNaturalEntitySpawningConditionProcedure decides, from world
					// and coordinates.
					int x = pos.m_123341_();
					int y = pos.m_123342_();
					int z = pos.m_123343_();
					return LostMetalPersonNaturalEntitySpawningConditionProcedure.execute(world, x, y, z);
				});
	}

	/**
	 * Starts from Mob's base attribute builder and overrides five attributes with fixed values;
	 * the result is a builder, not a built supplier, so the caller finishes it.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// Each call returns the builder, which is reassigned so the chain stays on one object;
		// setting an attribute twice keeps the later value.
		builder = builder.m_22268_(Attributes.f_22279_, 0.32);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		// Returned unbuilt so the registration code can build it or add more attributes first.
		return builder;
	}
}
