/*
 * Declares a slash-carrier entity whose per-tick behaviour lives entirely in
 * MagislashOnEntityTickUpdateProcedure. That procedure is called after the superclass tick on
 * every tick, with no check for client or server. Its own state is the synced string
 * DATA_ownerUuid. The string is defined in m_8097_, written to NBT under "DataownerUuid" in
 * m_7380_ and restored in m_7378_ only when that key exists. m_6469_ screens damage sources before
 * the superclass sees them, and the empty m_7324_ and m_6138_ overrides drop the superclass work
 * for those hooks.
 */
package net.vallatec.magitech.entity;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.procedures.MagislashOnEntityTickUpdateProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Invisible, still carrier of a magisword slash. Its tick procedure moves it toward the
 * destination in its persistent data and hits what it passes; the owner is kept in
 * DATA_ownerUuid.
 */
public class MagislashEntity extends PathfinderMob {
	/**
	 * Synced owner string, empty until something sets it. It is the only value this class adds to
	 * the superclass data that m_7380_ saves.
	 */
	public static final EntityDataAccessor<String> DATA_ownerUuid = SynchedEntityData.m_135353_(MagislashEntity.class, EntityDataSerializers.f_135030_);

	public MagislashEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MagitechModEntities.MAGISLASH.get(), world);
	}

	public MagislashEntity(EntityType<MagislashEntity> type, Level world) {
		super(type, world);
		m_274367_(0.0F);
		f_21364_ = 0;
		m_21557_(true);
		// m_21530_ is the one setup call this constructor adds over MagipowerDropEntity's.
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// The default must be defined here, after super.m_8097_(). Both m_7380_ and m_7378_ read
		// or set DATA_ownerUuid and need the accessor already registered.
		this.f_19804_.m_135372_(DATA_ownerUuid, "");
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
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:nothing"));
	}

	@Override
	public void m_7355_(BlockPos pos, BlockState blockIn) {
		// Position and block state are ignored. Every call plays the magitech nothing id at volume
		// 0.15 and pitch 1.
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
		// Checks run top to bottom and the first match returns false without calling super. This
		// covers the listed damage types and any case where m_7640_() is an arrow, player, thrown
		// potion or area effect cloud. Only a source matching none of them reaches super.m_6469_
		// with its amount.
		if (damagesource.m_276093_(DamageTypes.f_268631_))
			return false;
		if (damagesource.m_7640_() instanceof AbstractArrow)
			return false;
		if (damagesource.m_7640_() instanceof Player)
			return false;
		if (damagesource.m_7640_() instanceof ThrownPotion || damagesource.m_7640_() instanceof AreaEffectCloud)
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268671_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268585_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268450_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268565_) || damagesource.m_276093_(DamageTypes.f_268448_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268714_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268526_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268482_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268493_) || damagesource.m_276093_(DamageTypes.f_268641_))
			return false;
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
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Must use the same key string as m_7378_, or a saved owner is lost on reload.
		compound.m_128359_("DataownerUuid", this.f_19804_.m_135370_(DATA_ownerUuid));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// A missing key leaves the current value untouched. A fresh entity loaded from NBT without
		// the key keeps the empty default.
		if (compound.m_128441_("DataownerUuid"))
			this.f_19804_.m_135381_(DATA_ownerUuid, compound.m_128461_("DataownerUuid"));
	}

	@Override
	public void m_6075_() {
		// The superclass tick runs first, so the procedure sees this tick's superclass updates. It
		// receives m_9236_() unchecked, unlike PlantSpikeEntity, which returns early off the
		// server.
		super.m_6075_();
		MagislashOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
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

	public static void init() {
	}

	/**
	 * Same five values as MagipowerDropEntity: 0 for four attributes and 1024 for f_22276_.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 1024);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 0);
		return builder;
	}
}
