/*
 * Defines a wall entity whose only state beyond its parent's is the synced integer DATA_lifespan.
 * It starts at 200 and is saved and loaded under the NBT key "Datalifespan". On each tick, after
 * the parent's update, it goes with the current position to EarthWallOnEntityTickUpdateProcedure.
 * Its attributes differ from the other entities here: 20 for f_22276_ and 16 for f_22277_, where
 * they use 1024 and 0.
 */
package net.vallatec.magitech.entity;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.procedures.EarthWallOnEntityTickUpdateProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A still wall of earth. Its tick procedure counts DATA_lifespan down and breaks the wall when the
 * lifespan or its health runs out, so attacks on it wear it down.
 */
public class EarthWallEntity extends PathfinderMob {
	/**
	 * Registered against EarthWallEntity.class as an integer accessor, so the value lives in
	 * f_19804_ and travels to clients with the entity's other synced data.
	 */
	public static final EntityDataAccessor<Integer> DATA_lifespan = SynchedEntityData.m_135353_(EarthWallEntity.class, EntityDataSerializers.f_135028_);

	public EarthWallEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MagitechModEntities.EARTH_WALL.get(), world);
	}

	public EarthWallEntity(EntityType<EarthWallEntity> type, Level world) {
		super(type, world);
		m_274367_(0.0F);
		f_21364_ = 0;
		m_21557_(true);
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	// A wall spawned without a lifespan set stands for 200 ticks (10 seconds).
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_lifespan, 200);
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
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// The key written here must match the one read in m_7378_; both strings are spelled out by
		// hand.
		compound.m_128405_("Datalifespan", this.f_19804_.m_135370_(DATA_lifespan));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Reading only when the key is present keeps the 200 default for saved data that holds no
		// lifespan.
		if (compound.m_128441_("Datalifespan"))
			this.f_19804_.m_135381_(DATA_lifespan, compound.m_128451_("Datalifespan"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The position is read after super returns, so the procedure gets it as the parent's
		// update left it.
		EarthWallOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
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

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
