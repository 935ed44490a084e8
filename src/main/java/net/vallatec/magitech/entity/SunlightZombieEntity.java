/*
 * Defines a zombie-like monster whose goals, sounds and attributes are set up here and whose
 * per-tick behaviour lives in SunlightZombieOnEntityTickUpdateProcedure. Type changes all go
 * through the static convertInPlace, which Sol01Entity also calls. Lightning passes ULTRA_Z to it,
 * and a qualifying kill passes SUNLIGHT_ZOMBIE with the victim. convertInPlace spawns the new
 * entity first and then discards the old one.
 */
package net.vallatec.magitech.entity;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.init.MagitechModGameRules;
import net.vallatec.magitech.procedures.NotZombiePiglinOrHorseProcedureProcedure;
import net.vallatec.magitech.procedures.SunlightZombieOnEntityTickUpdateProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A zombie strengthened by sunlight: the same targets and tick as the Ultra Z, its stronger form.
 * Lightning turns it into an Ultra Z, and a zombie it kills at night rises as a new Sunlight Zombie
 * (chance from the sunlightZombieSpreadChance game rule).
 */
public class SunlightZombieEntity extends Monster {
	/**
	 * Used on the client for the Forge spawn packet; only the registered SUNLIGHT_ZOMBIE type is
	 * used.
	 */
	public SunlightZombieEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MagitechModEntities.SUNLIGHT_ZOMBIE.get(), world);
	}

	public SunlightZombieEntity(EntityType<SunlightZombieEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		this.f_21364_ = 5;
		this.m_21557_(false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Reach is this mob's m_20205_ squared plus the target's; for example, 0.6 and 0.6 give
		// 0.36 + 0.6 = 0.96.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		// Shares priority 1 with the melee goal, and its predicate accepts every difficulty.
		this.f_21345_.m_25352_(1, new BreakDoorGoal(this, e -> true));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this).m_26044_());
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, false, false));
		// Priorities 3 to 14 rank the candidate kinds, so a lower-numbered kind wins whenever both
		// goals could start.
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, ServerPlayer.class, false, false));
		this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, Villager.class, false, false));
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, WanderingTrader.class, false, false));
		// Zombies are hunted too (not zombified piglins or zombie horses, through the attacker's
		// current target), which is how the Sunlight Zombies spread at night.
		this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal(this, Zombie.class, false, false) {
			@Override
			public boolean m_8036_() {
				// The outer instance is named explicitly because inside the anonymous goal `this`
				// is the goal, not the zombie.
				Entity entity = SunlightZombieEntity.this;
				return super.m_8036_() && NotZombiePiglinOrHorseProcedureProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = SunlightZombieEntity.this;
				return super.m_8045_() && NotZombiePiglinOrHorseProcedureProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(8, new NearestAttackableTargetGoal(this, Pillager.class, false, false));
		this.f_21346_.m_25352_(9, new NearestAttackableTargetGoal(this, Vindicator.class, false, false));
		this.f_21346_.m_25352_(10, new NearestAttackableTargetGoal(this, Illusioner.class, false, false));
		this.f_21346_.m_25352_(11, new NearestAttackableTargetGoal(this, Ravager.class, false, false));
		this.f_21346_.m_25352_(12, new NearestAttackableTargetGoal(this, Evoker.class, false, false));
		this.f_21346_.m_25352_(13, new NearestAttackableTargetGoal(this, Witch.class, false, false));
		this.f_21346_.m_25352_(14, new NearestAttackableTargetGoal(this, EnderMan.class, false, false));
		// Wandering, looking around and floating come after all the targeting goals, at 15 to 17.
		this.f_21345_.m_25352_(15, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(16, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(17, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21641_;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.ambient"));
	}

	@Override
	public void m_7355_(BlockPos pos, BlockState blockIn) {
		this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.step")), 0.15f, 1);
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.death"));
	}

	/**
	 * Struck by lightning, the Sunlight Zombie becomes an Ultra Z facing the same way; the bolt
	 * does it no harm.
	 */
	@Override
	public void m_8038_(ServerLevel serverWorld, LightningBolt lightningBolt) {
		convertInPlace(serverWorld, this, MagitechModEntities.ULTRA_Z.get());
	}

	/**
	 * Replaces {@code from} by a new entity of type {@code into}, spawned (as a conversion) at
	 * from's block position with from's yaw as its body and head rotation and from's pitch, then
	 * discards {@code from}.
	 */
	public static void convertInPlace(ServerLevel serverWorld, Entity from, EntityType<?> into) {
		// The target position is built from the entity's exact coordinates, and the spawn is
		// tagged MobSpawnType.CONVERSION.
		Entity entityToSpawn = into.m_262496_(serverWorld, BlockPos.m_274561_(from.m_20185_(), from.m_20186_(), from.m_20189_()), MobSpawnType.CONVERSION);
		// The spawn can return null, in which case no rotation is copied but the next step still
		// discards the original.
		if (entityToSpawn != null) {
			entityToSpawn.m_146922_(from.m_146908_());
			entityToSpawn.m_5618_(from.m_146908_());
			entityToSpawn.m_5616_(from.m_146908_());
			entityToSpawn.m_146926_(from.m_146909_());
		}
		// Runs whether or not a replacement appeared, so the source entity is always removed.
		from.m_146870_();
	}

	/**
	 * A zombie killed at night is, at the game rule's percent chance (65 by default), replaced by
	 * a new Sunlight Zombie; the converted corpse drops no loot.
	 */
	@Override
	public boolean m_214076_(ServerLevel serverWorld, LivingEntity killed) {
		// Because of the && chain, the random roll happens only for a non-piglin zombie at night.
		// Math.random() * 100 lies in [0, 100), so with the rule at 65 a roll of 64.9 converts and
		// 65.0 does not. A rule of 0 never converts, and 100 or more always does.
		if (killed instanceof Zombie && !(killed instanceof ZombifiedPiglin) && !serverWorld.m_46461_()
				&& Math.random() * 100 < serverWorld.m_46469_().m_46215_(MagitechModGameRules.SUNLIGHT_ZOMBIE_SPREAD_CHANCE)) {
			convertInPlace(serverWorld, killed, MagitechModEntities.SUNLIGHT_ZOMBIE.get());
			// Returning false skips super.m_214076_ for a converted kill; any other kill goes
			// through the superclass as usual.
			return false;
		}
		return super.m_214076_(serverWorld, killed);
	}

	/**
	 * The procedure gets only this entity and runs after super has finished the tick.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		SunlightZombieOnEntityTickUpdateProcedure.execute(this);
	}

	public static void init() {
	}

	/**
	 * Mob's defaults with five overrides; each m_22268_ call returns the builder.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 2);
		builder = builder.m_22268_(Attributes.f_22281_, 4);
		builder = builder.m_22268_(Attributes.f_22277_, 35);
		return builder;
	}
}
