/*
 * Declares a hostile melee mob built on Monster, with vanilla zombie sounds. m_8099_ puts eleven
 * NearestAttackableTargetGoal entries at priorities 1 to 11 into f_21346_, plus a HurtByTargetGoal
 * at 12. It puts a custom-reach melee goal, wandering, looking around, floating, two door-opening
 * goals and door breaking into f_21345_. init registers a spawn placement whose predicate forwards
 * the block coordinates to PossessedZombieNaturalEntitySpawningConditionProcedure. Beyond
 * NO_RESTRICTIONS and the heightmap, that procedure's result settles every placement check.
 */
package net.vallatec.magitech.entity;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.procedures.PossessedZombieNaturalEntitySpawningConditionProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A Possessed Metal Person controlling a dead corpse. It hunts the same targets as the possessed
 * metal person; killing a metal person turns the victim into a new possessed metal person
 * (PossessionProcedureProcedure).
 */
public class PossessedZombieEntity extends Monster {
	public PossessedZombieEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Ignores the packet; the POSSESSED_ZOMBIE type and the world build the entity.
		this(MagitechModEntities.POSSESSED_ZOMBIE.get(), world);
	}

	public PossessedZombieEntity(EntityType<PossessedZombieEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6F);
		// f_21364_ is 5 here, where every carrier entity sets 0. m_21557_ below gets false, where
		// they pass true.
		f_21364_ = 5;
		m_21557_(false);
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.m_21573_().m_26575_().m_77355_(true);
		// In a goal selector a lower number wins. Sol01Entity is therefore searched for first,
		// then the metal people, players, villagers and traders, and finally the illagers and the
		// witch. Every entry passes true, true after the class.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Sol01Entity.class, true, true));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, MetalPersonEntity.class, true, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LostMetalPersonEntity.class, true, true));
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Player.class, true, true));
		this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, Villager.class, true, true));
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, WanderingTrader.class, true, true));
		this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal(this, Pillager.class, true, true));
		this.f_21346_.m_25352_(8, new NearestAttackableTargetGoal(this, Vindicator.class, true, true));
		this.f_21346_.m_25352_(9, new NearestAttackableTargetGoal(this, Evoker.class, true, true));
		this.f_21346_.m_25352_(10, new NearestAttackableTargetGoal(this, Witch.class, true, true));
		this.f_21346_.m_25352_(11, new NearestAttackableTargetGoal(this, Illusioner.class, true, true));
		// Priority 1 in f_21345_ puts the melee goal ahead of wandering (13), looking (14),
		// floating (15) and the door goals (16 to 18). It passes 1.2 and false.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Returns f_25540_.m_20205_() squared plus 1.0, and the target argument is unused.
				// For a value of 0.6 that gives 0.36 + 1 = 1.36. PureMetalPersonEntity's version
				// also adds the target's m_20205_().
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + 1.0;
			}
		});
		// As the last target goal, retaliation only takes effect when none of the eleven
		// class-based searches has a target.
		this.f_21346_.m_25352_(12, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(13, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(14, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(15, new FloatGoal(this));
		this.f_21345_.m_25352_(16, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(17, new OpenDoorGoal(this, false));
		// The predicate e -> true accepts every value it is tested with, so nothing it is given
		// can hold this goal back.
		this.f_21345_.m_25352_(18, new BreakDoorGoal(this, e -> true));
	}

	@Override
	public MobType m_6336_() {
		// Returns f_21641_, where the carriers and PureMetalPersonEntity return f_21640_.
		return MobType.f_21641_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public double m_6049_() {
		return -0.35D;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.ambient"));
	}

	@Override
	public void m_7355_(BlockPos pos, BlockState blockIn) {
		// Both arguments are ignored; the vanilla zombie step id plays at volume 0.15 and pitch 1.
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
	 * Natural spawns use no placement restriction; the procedure alone decides a position (dark,
	 * open sky, outside villages, no other possessed zombie within 128 blocks).
	 */
	public static void init() {
		// The lambda ignores entityType, reason and random. It forwards only world and the three
		// block coordinates, so the procedure's boolean is the predicate's answer.
		SpawnPlacements.m_21754_(MagitechModEntities.POSSESSED_ZOMBIE.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
			// The coordinates are unpacked from pos because the procedure takes separate x, y and
			// z ints rather than a BlockPos.
			int x = pos.m_123341_();
			int y = pos.m_123342_();
			int z = pos.m_123343_();
			return PossessedZombieNaturalEntitySpawningConditionProcedure.execute(world, x, y, z);
		});
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Sets 0.25, 20, 2, 3 and 32 on the same five attributes the carriers set, in the same
		// order.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 2);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		return builder;
	}
}
