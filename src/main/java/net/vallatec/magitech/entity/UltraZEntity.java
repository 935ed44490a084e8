/*
 * Defines a hostile Monster with its own goals and sounds, an extra item drop on loot, and a pink
 * progress bar shown only to players who start tracking it. The two goal selectors are filled in
 * m_8099_: MeleeAttackGoal, BreakDoorGoal, stroll, look-around and float goals go into f_21345_,
 * and HurtByTargetGoal and the NearestAttackableTargetGoal entries go into f_21346_. Spawn-time,
 * per-tick and death behaviour are passed to separate procedures, each called after the matching
 * superclass method returns. createAttributes supplies the attribute defaults for the type.
 */
package net.vallatec.magitech.entity;

import javax.annotation.Nullable;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.procedures.NotZombiePiglinOrHorseProcedureProcedure;
import net.vallatec.magitech.procedures.SunlightZombieOnEntityTickUpdateProcedure;
import net.vallatec.magitech.procedures.UltraZEntityDiesProcedure;
import net.vallatec.magitech.procedures.UltraZOnInitialEntitySpawnProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class UltraZEntity extends Monster {

	/**
	 * Built during field initialization, before the constructor body runs, using m_5446_() of this
	 * entity. Players are added in m_6457_ and removed in m_6452_, and its progress is refreshed
	 * in m_8024_.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.PINK, BossEvent.BossBarOverlay.PROGRESS);

	/**
	 * The packet argument is never read: the entity is rebuilt from the registered ULTRA_Z type
	 * and the given level.
	 */
	public UltraZEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MagitechModEntities.ULTRA_Z.get(), world);
	}

	public UltraZEntity(EntityType<UltraZEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		this.f_21364_ = 100;
		this.m_21557_(false);
		super.m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge's spawning packet, paired with the packet constructor above so the client side can
		// build this entity.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The override sets the reach check to w*w + 2.0, where w is f_25540_.m_20205_(). For
		// example, if m_20205_ returns 0.6, the result is 0.36 + 2.0 = 2.36.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + 2.0;
			}
		});
		// The predicate returns true for any input, so door breaking is never limited by the value
		// it is tested against.
		this.f_21345_.m_25352_(1, new BreakDoorGoal(this, e -> true));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this).m_26044_());
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, ServerPlayer.class, false, false));
		this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, Villager.class, false, false));
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, WanderingTrader.class, false, false));
		// Zombies are targeted only while NotZombiePiglinOrHorseProcedureProcedure passes. It is
		// evaluated on this entity, UltraZEntity.this, not on the candidate target.
		this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal(this, Zombie.class, false, false) {
			@Override
			public boolean m_8036_() {
				Entity entity = UltraZEntity.this;
				// Short-circuits: the procedure runs only after the superclass start check has
				// already passed.
				return super.m_8036_() && NotZombiePiglinOrHorseProcedureProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = UltraZEntity.this;
				// The same gate is applied to the continue check, so a zombie target is dropped as
				// soon as the procedure fails mid-pursuit.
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
		// Stroll, look-around and float take the highest numbers, 15 to 17, after every attack and
		// target goal.
		this.f_21345_.m_25352_(15, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(16, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(17, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21641_;
	}


	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		// Runs after the superclass drops and always adds one PURE_SUNLIGHT_ENERGY stack, whatever
		// the source, looting level or recent-hit flag.
		this.m_19983_(new ItemStack(MagitechModItems.PURE_SUNLIGHT_ENERGY.get()));
	}

	@Override
	public SoundEvent m_7515_() {
		// Each call looks the sound up again by ResourceLocation in the magitech namespace. The
		// hurt and death lookups below work the same way.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:entity.ultra_z.ambient"));
	}

	@Override
	public void m_7355_(BlockPos pos, BlockState blockIn) {
		// "entity.zombie.step" has no namespace, so ResourceLocation resolves it in the minecraft
		// namespace. It is played with 0.15f and 1.
		this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.step")), 0.15f, 1);
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:entity.ultra_z.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:entity.ultra_z.death"));
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);

		// Runs only after the superclass death handling, and is handed m_9236_() and the three
		// values m_20185_, m_20186_ and m_20189_.
		UltraZEntityDiesProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The superclass result is held and returned unchanged, so the procedure can act on the
		// entity without affecting the returned spawn data.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);

		UltraZOnInitialEntitySpawnProcedure.execute(this);

		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();

		// Runs once per call, after the superclass update.
		SunlightZombieOnEntityTickUpdateProcedure.execute(this);
	}

	@Override
	public boolean m_6072_() {
		return false;
	}

	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		// Only players passed here see the bar; m_6452_ below removes them again.
		this.bossInfo.m_6543_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		this.bossInfo.m_6539_(player);
	}

	@Override
	public void m_8024_() {
		super.m_8024_();
		// Float division of m_21223_() by m_21233_(). For example, 120 / 240 gives 0.5, a
		// half-filled bar.
		this.bossInfo.m_142711_((this.m_21223_() / this.m_21233_()));
	}

	/**
	 * Intentionally empty.
	 */
	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob.m_21552_(), and each m_22268_ call sets one attribute. The builder is
		// reassigned each time so the chain result is kept; for example, f_22276_ is set to 240.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.35);
		builder = builder.m_22268_(Attributes.f_22276_, 240);
		builder = builder.m_22268_(Attributes.f_22284_, 2.5);
		builder = builder.m_22268_(Attributes.f_22281_, 8);
		builder = builder.m_22268_(Attributes.f_22277_, 35);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		builder = builder.m_22268_(Attributes.f_22282_, 1);
		return builder;
	}
}
