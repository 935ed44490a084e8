/*
 * PossessedMetalPersonEntity is a hostile Monster. It seeks out a fixed list of entity classes and
 * attacks them in melee, opening and breaking doors on the way. It keeps five synced values (a
 * type string, an isMale flag and three indices), defaults them in m_8097_, and saves and restores
 * them under "Data"-prefixed NBT keys. PossessedMetalPersonOnInitialEntitySpawnProcedure runs at
 * initial spawn, and its dimensions are scaled by IsMaleScaleProcedure, with m_6210_ called every
 * tick after the superclass tick. init registers natural spawning rules that defer to
 * PossessedMetalPersonNaturalEntitySpawningConditionProcedure.
 */
package net.vallatec.magitech.entity;

import javax.annotation.Nullable;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.procedures.IsMaleScaleProcedure;
import net.vallatec.magitech.procedures.PossessedMetalPersonNaturalEntitySpawningConditionProcedure;
import net.vallatec.magitech.procedures.PossessedMetalPersonOnInitialEntitySpawnProcedure;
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
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class PossessedMetalPersonEntity extends Monster {
	/**
	 * Defaults are an empty type, isMale true and all three indices 0. Loaded NBT overwrites only
	 * the keys it contains.
	 */
	public static final EntityDataAccessor<String> DATA_type = SynchedEntityData.m_135353_(PossessedMetalPersonEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Boolean> DATA_isMale = SynchedEntityData.m_135353_(PossessedMetalPersonEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> DATA_topIndex = SynchedEntityData.m_135353_(PossessedMetalPersonEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_bottomIndex = SynchedEntityData.m_135353_(PossessedMetalPersonEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_outfitIndex = SynchedEntityData.m_135353_(PossessedMetalPersonEntity.class, EntityDataSerializers.f_135028_);

	public PossessedMetalPersonEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MagitechModEntities.POSSESSED_METAL_PERSON.get(), world);
	}

	public PossessedMetalPersonEntity(EntityType<PossessedMetalPersonEntity> type, Level world) {
		super(type, world);
		// This entity uses 0.6F, 3 and false where MagicastEntity uses 0.0F, 0 and true.
		m_274367_(0.6F);
		f_21364_ = 3;
		m_21557_(false);
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_type, "");
		this.f_19804_.m_135372_(DATA_isMale, true);
		this.f_19804_.m_135372_(DATA_topIndex, 0);
		this.f_19804_.m_135372_(DATA_bottomIndex, 0);
		this.f_19804_.m_135372_(DATA_outfitIndex, 0);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// This call chain runs after super.m_8099_ and before any goals are added to the two
		// selectors.
		this.m_21573_().m_26575_().m_77355_(true);
		// f_21346_ receives eleven NearestAttackableTargetGoals at priorities 1 to 11, from
		// Sol01Entity down to Illusioner, each built with true, true. HurtByTargetGoal comes last
		// at priority 12.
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
		// The melee goal is added to f_21345_ at priority 1 with speed 1.2. Its overridden reach
		// is the mob's m_20205_ squared plus 1.0; for example, 0.6 gives 0.36 + 1.0 = 1.36.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + 1.0;
			}
		});
		this.f_21346_.m_25352_(12, new HurtByTargetGoal(this));
		// Priorities continue the shared count from 13 to 18, but ordering only matters within
		// f_21345_, where the melee goal at 1 stays first.
		this.f_21345_.m_25352_(13, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(14, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(15, new FloatGoal(this));
		// Two OpenDoorGoals are registered, one built with true and one with false.
		this.f_21345_.m_25352_(16, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(17, new OpenDoorGoal(this, false));
		// The predicate returns true for any input, so the door-breaking goal is never filtered
		// out by it.
		this.f_21345_.m_25352_(18, new BreakDoorGoal(this, e -> true));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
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
	public SoundEvent m_7975_(DamageSource ds) {
		// Both the hurt and death hooks use "entity.generic.hurt". The id has no namespace, so it
		// resolves in the default "minecraft" namespace.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Five damage types across four checks are refused by returning false before super. This
		// is a subset of what MagicastEntity refuses, and any other source falls through to the
		// superclass.
		if (damagesource.m_276093_(DamageTypes.f_268585_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268722_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268482_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268493_) || damagesource.m_276093_(DamageTypes.f_268641_)) {
			return false;
		}
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// Unlike MagicastEntity, the procedure receives only the world and the entity, with no
		// coordinates. It runs after super, whose result is returned unchanged.
		PossessedMetalPersonOnInitialEntitySpawnProcedure.execute(world, this);
		return retval;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Datatype", this.f_19804_.m_135370_(DATA_type));
		// isMale is stored as a boolean tag and read back with the matching boolean getter. The
		// three indices are stored as ints.
		compound.m_128379_("DataisMale", this.f_19804_.m_135370_(DATA_isMale));
		compound.m_128405_("DatatopIndex", this.f_19804_.m_135370_(DATA_topIndex));
		compound.m_128405_("DatabottomIndex", this.f_19804_.m_135370_(DATA_bottomIndex));
		compound.m_128405_("DataoutfitIndex", this.f_19804_.m_135370_(DATA_outfitIndex));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is applied only if present, so a partial tag keeps defaults for the rest.
		if (compound.m_128441_("Datatype"))
			this.f_19804_.m_135381_(DATA_type, compound.m_128461_("Datatype"));
		if (compound.m_128441_("DataisMale"))
			this.f_19804_.m_135381_(DATA_isMale, compound.m_128471_("DataisMale"));
		if (compound.m_128441_("DatatopIndex"))
			this.f_19804_.m_135381_(DATA_topIndex, compound.m_128451_("DatatopIndex"));
		if (compound.m_128441_("DatabottomIndex"))
			this.f_19804_.m_135381_(DATA_bottomIndex, compound.m_128451_("DatabottomIndex"));
		if (compound.m_128441_("DataoutfitIndex"))
			this.f_19804_.m_135381_(DATA_outfitIndex, compound.m_128451_("DataoutfitIndex"));
	}

	@Override
	public void m_6075_() {
		// No tick procedure runs here. Calling m_6210_ every tick lets m_6972_ pick up any change
		// in IsMaleScaleProcedure's result.
		super.m_6075_();
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		Entity entity = this;
		// The scale comes from IsMaleScaleProcedure, narrowed from double to float.
		return super.m_6972_(pose).m_20388_((float) IsMaleScaleProcedure.execute(entity));
	}

	public static void init() {
		// This must run after the POSSESSED_METAL_PERSON registry entry exists, because get() is
		// called here. Placement uses NO_RESTRICTIONS and the MOTION_BLOCKING_NO_LEAVES heightmap.
		SpawnPlacements.m_21754_(MagitechModEntities.POSSESSED_METAL_PERSON.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> {
					// The position is unpacked into ints for the procedure. The entityType, reason
					// and random arguments are ignored, so the procedure alone decides each spawn.
					int x = pos.m_123341_();
					int y = pos.m_123342_();
					int z = pos.m_123343_();
					return PossessedMetalPersonNaturalEntitySpawningConditionProcedure.execute(world, x, y, z);
				});
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// The attribute values set on the Mob.m_21552_ builder are 0.32, 30, 10, 3 and 32.
		builder = builder.m_22268_(Attributes.f_22279_, 0.32);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		return builder;
	}
}
