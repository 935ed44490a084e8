/*
 * MagicastEntity is a mob that does not wander or fight on its own; its work is done by
 * procedures. MagicastOnInitialEntitySpawnProcedure runs once at initial spawn, and
 * MagicastOnEntityTickUpdateProcedure runs every tick before m_6210_. Its dimensions are the
 * superclass dimensions scaled by MagicastBoundingBoxScaleProcedure. Six synced values (two ints
 * and four strings) get defaults in m_8097_, are written to NBT under "Data"-prefixed keys and are
 * read back only when present. Many damage sources are refused, and every sound hook resolves to
 * "magitech:nothing".
 */
package net.vallatec.magitech.entity;

import javax.annotation.Nullable;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.procedures.MagicastBoundingBoxScaleProcedure;
import net.vallatec.magitech.procedures.MagicastOnEntityTickUpdateProcedure;
import net.vallatec.magitech.procedures.MagicastOnInitialEntitySpawnProcedure;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class MagicastEntity extends PathfinderMob {
	/**
	 * These accessors are registered against MagicastEntity.class, and m_8097_ gives each one a
	 * starting value. Procedures can reach them because they are public.
	 */
	public static final EntityDataAccessor<Integer> DATA_ticksSinceSpawn = SynchedEntityData.m_135353_(MagicastEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_lifespan = SynchedEntityData.m_135353_(MagicastEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<String> DATA_ownerUuid = SynchedEntityData.m_135353_(MagicastEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> DATA_casting = SynchedEntityData.m_135353_(MagicastEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> DATA_tiering = SynchedEntityData.m_135353_(MagicastEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> DATA_element = SynchedEntityData.m_135353_(MagicastEntity.class, EntityDataSerializers.f_135030_);

	/**
	 * The packet's contents are not read; the entity is built from the registered MAGICAST type,
	 * the same way as the other constructor.
	 */
	public MagicastEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MagitechModEntities.MAGICAST.get(), world);
	}

	public MagicastEntity(EntityType<MagicastEntity> type, Level world) {
		// Compared with PossessedMetalPersonEntity, this entity passes 0.0F instead of 0.6F, sets
		// 0 instead of 3 and passes true instead of false.
		super(type, world);
		m_274367_(0.0F);
		f_21364_ = 0;
		m_21557_(true);
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// The Forge spawning packet is returned in place of the superclass packet.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Counters start at 0 and strings start empty. Loading an older save that lacks a key
		// leaves that key's value here.
		this.f_19804_.m_135372_(DATA_ticksSinceSpawn, 0);
		this.f_19804_.m_135372_(DATA_lifespan, 0);
		this.f_19804_.m_135372_(DATA_ownerUuid, "");
		this.f_19804_.m_135372_(DATA_casting, "");
		this.f_19804_.m_135372_(DATA_tiering, "");
		this.f_19804_.m_135372_(DATA_element, "");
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
	public SoundEvent m_7515_() {
		// The four sound hooks all look up this same registry id. m_7355_ plays it at volume 0.15
		// and pitch 1.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:nothing"));
	}

	@Override
	public void m_7355_(BlockPos pos, BlockState blockIn) {
		this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:nothing")), 0.15f, 1);
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:nothing"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:nothing"));
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// The checks run in order, and any match returns false before super is reached, so the
		// amount is never passed on. For example, a source whose m_7640_ is an AbstractArrow
		// returns false whatever the amount.
		if (damagesource.m_276093_(DamageTypes.f_268631_)) {
			return false;
		}
		if (damagesource.m_7640_() instanceof AbstractArrow) {
			return false;
		}
		if (damagesource.m_7640_() instanceof Player) {
			return false;
		}
		if (damagesource.m_7640_() instanceof ThrownPotion
				|| damagesource.m_7640_() instanceof AreaEffectCloud) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268671_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268585_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268722_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268450_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268565_) || damagesource.m_276093_(DamageTypes.f_268448_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268714_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268526_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268482_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268493_) || damagesource.m_276093_(DamageTypes.f_268641_)) {
			return false;
		}
		// Only sources that pass every check above reach the superclass handling.
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public boolean m_6128_() {
		return true;
	}

	@Override
	public boolean m_5825_() {
		return true;
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// The procedure runs after super has finished and receives the entity's current x, y and
		// z. The superclass result is returned unchanged.
		MagicastOnInitialEntitySpawnProcedure.execute(world, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		return retval;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Each key is "Data" followed by the field name. m_7378_ must use the same spelling, or
		// saved values are silently dropped.
		compound.m_128405_("DataticksSinceSpawn", this.f_19804_.m_135370_(DATA_ticksSinceSpawn));
		compound.m_128405_("Datalifespan", this.f_19804_.m_135370_(DATA_lifespan));
		compound.m_128359_("DataownerUuid", this.f_19804_.m_135370_(DATA_ownerUuid));
		compound.m_128359_("Datacasting", this.f_19804_.m_135370_(DATA_casting));
		compound.m_128359_("Datatiering", this.f_19804_.m_135370_(DATA_tiering));
		compound.m_128359_("Dataelement", this.f_19804_.m_135370_(DATA_element));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each value is restored only if its key exists, so a missing key keeps the default set in
		// m_8097_.
		if (compound.m_128441_("DataticksSinceSpawn"))
			this.f_19804_.m_135381_(DATA_ticksSinceSpawn, compound.m_128451_("DataticksSinceSpawn"));
		if (compound.m_128441_("Datalifespan"))
			this.f_19804_.m_135381_(DATA_lifespan, compound.m_128451_("Datalifespan"));
		if (compound.m_128441_("DataownerUuid"))
			this.f_19804_.m_135381_(DATA_ownerUuid, compound.m_128461_("DataownerUuid"));
		if (compound.m_128441_("Datacasting"))
			this.f_19804_.m_135381_(DATA_casting, compound.m_128461_("Datacasting"));
		if (compound.m_128441_("Datatiering"))
			this.f_19804_.m_135381_(DATA_tiering, compound.m_128461_("Datatiering"));
		if (compound.m_128441_("Dataelement"))
			this.f_19804_.m_135381_(DATA_element, compound.m_128461_("Dataelement"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The procedure runs after the superclass tick and before m_6210_, so any change it makes
		// is in place when m_6210_ runs in the same tick.
		MagicastOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		this.m_6210_();
	}

	@Override
	public boolean m_6040_() {
		return true;
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn) {
	}

	@Override
	protected void m_6138_() {
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		Entity entity = this;
		// The procedure's double result is narrowed to float and passed to m_20388_ on the
		// superclass dimensions for the given pose.
		return super.m_6972_(pose).m_20388_((float) MagicastBoundingBoxScaleProcedure.execute(entity));
	}

	/**
	 * No spawn placement is registered here, unlike PossessedMetalPersonEntity.init.
	 */
	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Five attributes are set on top of the Mob.m_21552_ builder. One is set to 1024 and the
		// other four to 0.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 1024);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 0);
		return builder;
	}
}
