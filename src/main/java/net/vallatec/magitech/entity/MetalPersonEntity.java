/*
 * Defines a pathfinding mob whose state is five synchronized values: three strings, a boolean and
 * an integer. They get defaults in m_8097_, are written to saved data in m_7380_, and are restored
 * from it in m_7378_. Behaviour comes from the goal list built in m_8099_: target goals for 24 mob
 * classes, each gated by one of two attack-condition procedures, plus a melee goal, and a panic
 * goal and avoid goals for the same 24 classes gated by a fear procedure. Initial spawn,
 * right-click, each tick, the natural-spawn check registered by init, and the dimension lookup in
 * m_6972_ all hand off to procedures. Each procedure receives the entity itself, so they can read
 * and change the same synchronized values. Attribute defaults come from createAttributes, and five
 * damage types are rejected before the superclass sees them.
 */
package net.vallatec.magitech.entity;

import javax.annotation.Nullable;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.procedures.IsMaleScaleProcedure;
import net.vallatec.magitech.procedures.MetalPersonAttack1ConditionProcedure;
import net.vallatec.magitech.procedures.MetalPersonAttack2ConditionProcedure;
import net.vallatec.magitech.procedures.MetalPersonFearConditionProcedure;
import net.vallatec.magitech.procedures.MetalPersonNaturalEntitySpawningConditionProcedure;
import net.vallatec.magitech.procedures.MetalPersonOnEntityTickUpdateProcedure;
import net.vallatec.magitech.procedures.MetalPersonOnInitialEntitySpawnProcedure;
import net.vallatec.magitech.procedures.MetalPersonRightClickedOnEntityProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Declares no plain instance fields, so any per-entity state the procedures and goals share goes
 * through the synchronized accessors below.
 */
public class MetalPersonEntity extends PathfinderMob {
	/**
	 * Accessors for the synchronized values, registered against this class. Each must be given a
	 * default in m_8097_ before it is read or written, and the declaration order fixes the order
	 * in which they are registered.
	 */
	public static final EntityDataAccessor<String> DATA_type = SynchedEntityData.m_135353_(MetalPersonEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Held as a plain string with an empty-string default, and saved and restored under the string
	 * tag "DatainteractingPlayerUUID".
	 */
	public static final EntityDataAccessor<String> DATA_interactingPlayerUUID = SynchedEntityData.m_135353_(MetalPersonEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Boolean> DATA_isMale = SynchedEntityData.m_135353_(MetalPersonEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> DATA_superior = SynchedEntityData.m_135353_(MetalPersonEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Integer value that starts at 24000 and is saved under the int tag "DatatimeOnEarth".
	 */
	public static final EntityDataAccessor<Integer> DATA_timeOnEarth = SynchedEntityData.m_135353_(MetalPersonEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Builds the entity from a Forge spawn message. The message contents are not read; only the
	 * registered METAL_PERSON type and the level are passed on.
	 */
	public MetalPersonEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MagitechModEntities.METAL_PERSON.get(), world);
	}

	/**
	 * Main constructor: hands the type to the superclass, then applies fixed settings on inherited
	 * state, including assigning 3 to f_21364_. The goal list is not built here but in m_8099_.
	 */
	public MetalPersonEntity(EntityType<MetalPersonEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6F);
		f_21364_ = 3;
		m_21557_(false);
		m_21530_();
	}

	/**
	 * The spawn packet comes from Forge's NetworkHooks rather than from the superclass.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Registers every accessor with its starting value. Super must run first so the inherited
	 * values are registered as well.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_type, "");
		this.f_19804_.m_135372_(DATA_interactingPlayerUUID, "");
		this.f_19804_.m_135372_(DATA_isMale, true);
		this.f_19804_.m_135372_(DATA_superior, "");
		// A fresh entity starts at 24000, and m_7378_ keeps this value whenever the saved tag has
		// no "DatatimeOnEarth" key.
		this.f_19804_.m_135372_(DATA_timeOnEarth, 24000);
	}

	/**
	 * Builds all goals in two selectors. f_21346_ receives only target-picking goals (hurt-by and
	 * nearest-attackable) at priorities 2 to 31; f_21345_ receives everything else. A lower number
	 * means higher priority, so melee and strolling at 1 outrank panic at 32 and the avoid goals
	 * at 33 to 56.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.m_21573_().m_26575_().m_77355_(true);
		// Melee goal with speed modifier 1.2. It shares priority 1 with the stroll goal below.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Reach value handed to the melee goal: this mob's m_20205_ squared, plus the
				// target's m_20205_, plus 1. For example, 0.6 for both gives 0.36 + 0.6 + 1 =
				// 1.96.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() + 1;
			}

			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				// The superclass check runs first, and because && short-circuits, the procedure
				// runs only when that check passes. The melee goal consults only the first attack
				// condition, so a target chosen under the second condition alone is not attacked
				// by this goal.
				return super.m_8036_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				// Repeats the same gate in m_8045_, so a change in the condition is also seen
				// after the goal is already running.
				return super.m_8045_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}
		});
		// Stroll speed 0.8 is below the 1.2 used by the melee, panic and avoid goals.
		this.f_21345_.m_25352_(1, new RandomStrollGoal(this, 0.8));
		// Takes no condition procedure, so neither attack condition gates this target goal.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		// Looking around at 3 outranks FloatGoal at 4 and the two door goals at 5 and 6.
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(4, new FloatGoal(this));
		this.f_21345_.m_25352_(5, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(6, new OpenDoorGoal(this, false));
		// Looks at players within a range of 6.
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6));
		// From here to priority 31, the target selector gets one nearest-attackable goal per mob
		// class, each with the flags true, true. Priorities 8 to 18 and Vex at 25 are gated by the
		// first attack condition; the rest use the second.
		this.f_21346_.m_25352_(8, new NearestAttackableTargetGoal(this, UltraZEntity.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(9, new NearestAttackableTargetGoal(this, SunlightZombieEntity.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}
		});
		// Priorities 8 to 11 cover this mod's own entity classes; the avoid goals at 33 to 36 list
		// the same classes in the same order.
		this.f_21346_.m_25352_(10, new NearestAttackableTargetGoal(this, PossessedMetalPersonEntity.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(11, new NearestAttackableTargetGoal(this, PossessedZombieEntity.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}
		});
		// From priority 12 on, the target classes are vanilla mobs.
		this.f_21346_.m_25352_(12, new NearestAttackableTargetGoal(this, Zombie.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(13, new NearestAttackableTargetGoal(this, Skeleton.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(14, new NearestAttackableTargetGoal(this, Stray.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(15, new NearestAttackableTargetGoal(this, WitherSkeleton.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(16, new NearestAttackableTargetGoal(this, Spider.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(17, new NearestAttackableTargetGoal(this, CaveSpider.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}
		});
		// Slime at 18 is the last class in the first-condition block before the switch at 19.
		this.f_21346_.m_25352_(18, new NearestAttackableTargetGoal(this, Slime.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}
		});
		// From EnderMan on, the gate switches to the second attack condition.
		this.f_21346_.m_25352_(19, new NearestAttackableTargetGoal(this, EnderMan.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(20, new NearestAttackableTargetGoal(this, Pillager.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(21, new NearestAttackableTargetGoal(this, Vindicator.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(22, new NearestAttackableTargetGoal(this, Evoker.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(23, new NearestAttackableTargetGoal(this, Witch.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(24, new NearestAttackableTargetGoal(this, Illusioner.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}
		});
		// Vex uses the first attack condition although the goals on either side use the second.
		// Changing this line moves Vex into the other group.
		this.f_21346_.m_25352_(25, new NearestAttackableTargetGoal(this, Vex.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack1ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(26, new NearestAttackableTargetGoal(this, Ravager.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(27, new NearestAttackableTargetGoal(this, Piglin.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(28, new NearestAttackableTargetGoal(this, PiglinBrute.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(29, new NearestAttackableTargetGoal(this, Blaze.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(30, new NearestAttackableTargetGoal(this, MagmaCube.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}
		});
		// Giant at 31 closes the target list; its matching avoid goal is at 56.
		this.f_21346_.m_25352_(31, new NearestAttackableTargetGoal(this, Giant.class, true, true) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonAttack2ConditionProcedure.execute(entity);
			}
		});
		// Fear-gated movement starts here: panic at speed 1.2, then the avoid goals. The melee and
		// target goals above do not consult the fear procedure.
		this.f_21345_.m_25352_(32, new PanicGoal(this, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		// Avoid goals for the same 24 classes as the target list, in the same order. Each uses
		// distance 24 and speeds 1 and 1.2, and is gated by the fear procedure in both m_8036_ and
		// m_8045_. At priorities 33 to 56 they rank below every other goal in f_21345_.
		this.f_21345_.m_25352_(33, new AvoidEntityGoal<>(this, UltraZEntity.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(34, new AvoidEntityGoal<>(this, SunlightZombieEntity.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(35, new AvoidEntityGoal<>(this, PossessedMetalPersonEntity.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(36, new AvoidEntityGoal<>(this, PossessedZombieEntity.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(37, new AvoidEntityGoal<>(this, Zombie.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(38, new AvoidEntityGoal<>(this, Skeleton.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(39, new AvoidEntityGoal<>(this, Stray.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(40, new AvoidEntityGoal<>(this, WitherSkeleton.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(41, new AvoidEntityGoal<>(this, Spider.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(42, new AvoidEntityGoal<>(this, CaveSpider.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(43, new AvoidEntityGoal<>(this, Slime.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(44, new AvoidEntityGoal<>(this, EnderMan.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(45, new AvoidEntityGoal<>(this, Pillager.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(46, new AvoidEntityGoal<>(this, Vindicator.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(47, new AvoidEntityGoal<>(this, Evoker.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(48, new AvoidEntityGoal<>(this, Witch.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(49, new AvoidEntityGoal<>(this, Illusioner.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(50, new AvoidEntityGoal<>(this, Vex.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(51, new AvoidEntityGoal<>(this, Ravager.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(52, new AvoidEntityGoal<>(this, Piglin.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(53, new AvoidEntityGoal<>(this, PiglinBrute.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(54, new AvoidEntityGoal<>(this, Blaze.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(55, new AvoidEntityGoal<>(this, MagmaCube.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
		// Last avoid goal. Adding a hostile class means adding both a target goal and an avoid
		// goal, to keep the two lists matching.
		this.f_21345_.m_25352_(56, new AvoidEntityGoal<>(this, Giant.class, 24, 1, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8036_() && MetalPersonFearConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = MetalPersonEntity.this;
				return super.m_8045_() && MetalPersonFearConditionProcedure.execute(entity);
			}
		});
	}

	/**
	 * Returns a fixed constant; no procedure or synchronized value varies it.
	 */
	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	/**
	 * Answers false for every distance, so the argument has no effect.
	 */
	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	/**
	 * Fixed value of -0.35, independent of any entity state.
	 */
	@Override
	public double m_6049_() {
		return -0.35D;
	}

	/**
	 * Looked up by name in the Forge sound registry on each call, with a new ResourceLocation each
	 * time.
	 */
	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	/**
	 * Returns the same registry entry as m_7975_, so both hooks give the identical sound.
	 */
	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	/**
	 * Rejects five damage types outright. Returning false before super means none of the
	 * superclass handling runs for them; every other source goes to super unchanged.
	 */
	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		if (damagesource.m_276093_(DamageTypes.f_268585_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268482_))
			return false;
		// Two types share one check. The order of these checks does not matter, since each one
		// only returns false.
		if (damagesource.m_276093_(DamageTypes.f_268493_) || damagesource.m_276093_(DamageTypes.f_268641_))
			return false;
		// Only damage that passed all five checks reaches the superclass, with its amount
		// unchanged.
		return super.m_6469_(damagesource, amount);
	}

	/**
	 * Calls super first, so its group data exists before the spawn procedure runs, then returns
	 * that data unchanged.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Entity entity = this;
		// The procedure receives the server-level accessor and the position read after super has
		// run.
		MetalPersonOnInitialEntitySpawnProcedure.execute(world, x, y, z, entity);
		return retval;
	}

	/**
	 * Saves the five values under fixed keys. These strings must match the ones read in m_7378_,
	 * or a reload would leave the defaults in place.
	 */
	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Datatype", this.f_19804_.m_135370_(DATA_type));
		compound.m_128359_("DatainteractingPlayerUUID", this.f_19804_.m_135370_(DATA_interactingPlayerUUID));
		compound.m_128379_("DataisMale", this.f_19804_.m_135370_(DATA_isMale));
		compound.m_128359_("Datasuperior", this.f_19804_.m_135370_(DATA_superior));
		// Written as an int tag; m_7378_ reads it back with the matching int getter.
		compound.m_128405_("DatatimeOnEarth", this.f_19804_.m_135370_(DATA_timeOnEarth));
	}

	/**
	 * Restores each value only when its key is present, so a tag lacking a key keeps that value's
	 * default from m_8097_. For example, a tag without "DatatimeOnEarth" leaves 24000.
	 */
	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Datatype"))
			this.f_19804_.m_135381_(DATA_type, compound.m_128461_("Datatype"));
		if (compound.m_128441_("DatainteractingPlayerUUID"))
			this.f_19804_.m_135381_(DATA_interactingPlayerUUID, compound.m_128461_("DatainteractingPlayerUUID"));
		if (compound.m_128441_("DataisMale"))
			this.f_19804_.m_135381_(DATA_isMale, compound.m_128471_("DataisMale"));
		if (compound.m_128441_("Datasuperior"))
			this.f_19804_.m_135381_(DATA_superior, compound.m_128461_("Datasuperior"));
		if (compound.m_128441_("DatatimeOnEarth"))
			this.f_19804_.m_135381_(DATA_timeOnEarth, compound.m_128451_("DatatimeOnEarth"));
	}

	/**
	 * The return value is computed before super and the procedure run, so neither can change what
	 * is returned, and super's own result is discarded.
	 */
	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		sourceentity.m_21120_(hand);
		InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
		super.m_6071_(sourceentity, hand);
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Entity entity = this;
		Level world = this.m_9236_();
		// Receives the level, the position, this entity and the player that clicked.
		MetalPersonRightClickedOnEntityProcedure.execute(world, x, y, z, entity, sourceentity);
		return retval;
	}

	/**
	 * Per-tick order: super's tick, then the procedure, then m_6210_. This order means m_6210_
	 * sees any change the procedure made in the same tick.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		MetalPersonOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		this.m_6210_();
	}

	/**
	 * Takes super's dimensions for the pose and passes the procedure's double, narrowed to float,
	 * to m_20388_. The procedure is called on every query, so its result can differ between calls.
	 */
	@Override
	public EntityDimensions m_6972_(Pose pose) {
		Entity entity = this;
		return super.m_6972_(pose).m_20388_((float) IsMaleScaleProcedure.execute(entity));
	}

	/**
	 * Registers the natural-spawn rule for METAL_PERSON. It calls get() on the registry object, so
	 * it must run after that entity type is registered.
	 */
	public static void init() {
		// Uses NO_RESTRICTIONS placement with the MOTION_BLOCKING_NO_LEAVES heightmap. The
		// predicate ignores the entity type, reason and random, and passes only the level and
		// block coordinates to the procedure, whose boolean decides the spawn.
		SpawnPlacements.m_21754_(MagitechModEntities.METAL_PERSON.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
			int x = pos.m_123341_();
			int y = pos.m_123342_();
			int z = pos.m_123343_();
			return MetalPersonNaturalEntitySpawningConditionProcedure.execute(world, x, y, z);
		});
	}

	/**
	 * Builds the attribute defaults for this entity. Each m_22268_ call returns the builder, and
	 * reassigning it keeps the chain.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		// Starting from Mob's builder keeps the base attributes it defines. The five calls below
		// then set the values 0.32, 30, 10, 3 and 32.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.32);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		return builder;
	}
}
