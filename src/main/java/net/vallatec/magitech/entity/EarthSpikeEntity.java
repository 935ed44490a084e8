/*
 * Defines the spike's entity shell around one tick call. That call hands
 * SpikeOnEntityTickUpdateProcedure the server level and the entity. It also passes a callback that
 * calls level.m_46796_ at the block below a given point, the number 6, and a callback that runs
 * PutVelocityProcedure on an entity. Everything else is fixed overrides, with stone sounds for
 * hurt and death.
 */
package net.vallatec.magitech.entity;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.procedures.SpikeOnEntityTickUpdateProcedure;
import net.vallatec.magitech.procedures.PutVelocityProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * An earth spike made by SpawnEarthSpikeProcedure. It runs along the ground one block a tick
 * towards its stored destination for "range" blocks, hurting what it passes that is not on its
 * owner's team, and crumbles at the end of its range or against a solid block.
 */
public class EarthSpikeEntity extends PathfinderMob {
	public EarthSpikeEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MagitechModEntities.EARTH_SPIKE.get(), world);
	}

	public EarthSpikeEntity(EntityType<EarthSpikeEntity> type, Level world) {
		super(type, world);
		m_274367_(0.0F);
		f_21364_ = 0;
		m_21557_(true);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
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
	public SoundEvent m_7975_(DamageSource ds) {
		// A ResourceLocation with no namespace falls in the minecraft namespace, so these resolve
		// to the vanilla stone hit and stone break sounds.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.hit"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.break"));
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
	public void m_6075_() {
		super.m_6075_();
		// On a client-side level the tick stops after super, so the procedure and both callbacks
		// only ever run against a ServerLevel.
		if (!(this.m_9236_() instanceof ServerLevel _level))
			return;
		// The first callback takes a point (x, y, z) and works on the block at y - 1, one below
		// it, passing 2001 and Block.m_49956_ of the default state of Blocks.f_50493_. The second
		// calls PutVelocityProcedure with true and the values 0, 0.4 and 0 on each entity the
		// procedure hands it.
		SpikeOnEntityTickUpdateProcedure.execute(_level, this, (level, x, y, z) -> level.m_46796_(2001, BlockPos.m_274561_(x, y - 1, z), Block.m_49956_(Blocks.f_50493_.m_49966_())), 6,
				hit -> PutVelocityProcedure.execute(hit, true, 0, 0.4, 0));
	}

	public static void init() {
	}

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
