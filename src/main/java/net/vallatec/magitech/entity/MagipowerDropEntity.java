/*
 * Defines an entity that does nothing on its own. It has no goals, no tick procedure, no synced
 * data and no collision behaviour. Both constructors lead to the type-based one, which makes the
 * same three setup calls as the other carrier entities but not m_21530_. The spawn packet is
 * produced by NetworkHooks. createAttributes supplies its attribute values.
 */
package net.vallatec.magitech.entity;

import net.vallatec.magitech.init.MagitechModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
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
 * A magipower drop: a tiny, AI-less body drawn invisibly. Nothing in the mod spawns it and it has
 * no procedure of its own.
 */
public class MagipowerDropEntity extends PathfinderMob {
	public MagipowerDropEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet argument is never read. The entity is rebuilt from the MAGIPOWER_DROP
		// registry object and the world alone, so no per-entity data travels through this
		// constructor.
		this(MagitechModEntities.MAGIPOWER_DROP.get(), world);
	}

	public MagipowerDropEntity(EntityType<MagipowerDropEntity> type, Level world) {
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
		// Both sound methods look up the same magitech-namespace id, so they resolve to one
		// registry entry.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:nothing"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:nothing"));
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	/**
	 * An empty override with no super call, so the superclass work for the passed entity is
	 * skipped; m_6138_ below is emptied the same way.
	 */
	@Override
	protected void m_7324_(Entity entityIn) {
	}

	@Override
	protected void m_6138_() {
	}

	public static void init() {
	}

	/**
	 * Starts from Mob.m_21552_() and sets five attributes: four are 0 and f_22276_ is 1024. Each
	 * m_22268_ result is reassigned to builder, so the chain holds whether the call returns the
	 * same builder or a new one.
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
