package net.vallatec.magitech.entity;

import java.util.UUID;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.procedures.IsSameTeamProcedure;
import net.vallatec.magitech.procedures.PutVelocityProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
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
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.hit"));
	}

	@Override
	public SoundEvent m_5592_() {
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.break"));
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
		if (!(this.m_9236_() instanceof ServerLevel _level))
			return;
		Entity owner = null;
		try {
			owner = _level.m_8791_(UUID.fromString(this.getPersistentData().m_128461_("ownerUUID")));
		} catch (Exception e) {
			owner = null;
		}
		double range = this.getPersistentData().m_128459_("range");
		if (owner == null || range <= 0) {
			this.m_146870_();
			return;
		}
		this.m_20242_(true);
		this.m_20256_(new Vec3(0, 0, 0));
		// One block along the flat direction to the destination; the height stays the rounded
		// spawn height.
		Vec3 step = new Vec3(this.getPersistentData().m_128459_("destinationX") - this.m_20185_(), 0, this.getPersistentData().m_128459_("destinationZ") - this.m_20189_());
		if (step.m_82553_() > 1)
			step = step.m_82541_();
		double nx = this.m_20185_() + step.f_82479_;
		double ny = this.getPersistentData().m_128459_("destinationY");
		double nz = this.m_20189_() + step.f_82481_;
		if (_level.m_8055_(BlockPos.m_274561_(nx, ny, nz)).m_60815_()) {
			this.m_146870_();
			return;
		}
		this.m_6021_(nx, ny, nz);
		this.getPersistentData().m_128347_("range", range - 1);
		_level.m_46796_(2001, BlockPos.m_274561_(nx, ny - 1, nz), Block.m_49956_(Blocks.f_50493_.m_49966_()));
		for (Entity entityiterator : _level.m_6443_(Entity.class, this.m_20191_().m_82400_(0.5), e -> e != this)) {
			if (entityiterator instanceof LivingEntity && !(entityiterator instanceof EarthSpikeEntity) && !IsSameTeamProcedure.execute(_level, entityiterator, owner) && entityiterator.f_19802_ <= 10) {
				entityiterator.m_6469_(new DamageSource(_level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), this, owner), 6);
				PutVelocityProcedure.execute(entityiterator, true, 0, 0.4, 0);
			}
		}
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
