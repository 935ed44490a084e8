/*
 * Sets up an invisible carrier mob for the lava shot and hands every tick to
 * LavaShotHandlerOnEntityTickUpdateProcedure after the superclass update. The typed constructor
 * applies the mob settings once, and the packet constructor delegates to it so client copies are
 * set up the same way. The damage override refuses a long list of damage types and direct sources,
 * so most attacks do nothing to it. All sound hooks resolve the same registry id, and
 * createAttributes supplies the attribute table the entity type is registered with.
 */
package net.vallatec.magitech.entity;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.procedures.LavaShotHandlerOnEntityTickUpdateProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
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
 * Invisible carrier of a magipower shot; its tick procedure moves it and applies the effect,
 * reading the owner and destination from persistent data.
 */
public class LavaShotHandlerEntity extends PathfinderMob {
	/**
	 * Builds the client copy from the Forge spawn packet. It ignores the packet and delegates to
	 * the typed constructor so the same setup runs.
	 */
	public LavaShotHandlerEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MagitechModEntities.LAVA_SHOT_HANDLER.get(), world);
	}

	public LavaShotHandlerEntity(EntityType<LavaShotHandlerEntity> type, Level world) {
		// The settings below must follow super(...), which has to finish first. Nothing in this
		// class sets them again later.
		super(type, world);
		m_274367_(0.0F);
		f_21364_ = 0;
		m_21557_(true);
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge's spawn packet is needed so the client builds this modded type through the
		// SpawnEntity constructor above.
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
	public double m_6049_() {
		// A fixed offset that does not depend on size or state.
		return -0.35D;
	}

	@Override
	public SoundEvent m_7515_() {
		// Each sound hook builds a new ResourceLocation and looks up the same magitech:nothing
		// entry on every call instead of caching it.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:nothing"));
	}

	@Override
	public void m_7355_(BlockPos pos, BlockState blockIn) {
		// Plays that same sound, with 0.15f and 1 as the last two arguments, for every block and
		// position passed in.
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
		// The checks run in order, and the first match returns false, so the damage is refused and
		// the superclass is never reached. For example, a hit whose direct source is an arrow
		// stops at the AbstractArrow check even if its type also appears further down.
		if (damagesource.m_276093_(DamageTypes.f_268631_))
			return false;
		// These instanceof checks test the entity returned by m_7640_. The DamageTypes checks
		// refuse their types no matter which entity caused them.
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
		// Only damage that matches none of the checks above gets normal mob damage handling.
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public boolean m_6128_() {
		// Constant answer that never depends on the entity's state.
		return true;
	}

	@Override
	public boolean m_5825_() {
		return true;
	}

	@Override
	public void m_6075_() {
		// The superclass update runs first and the procedure second, so the procedure sees the
		// position and state that this tick's built-in update produced.
		super.m_6075_();
		LavaShotHandlerOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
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

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob's base builder and overrides five attributes. Each m_22268_ call returns
		// the builder, which is reassigned to keep the chain.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		// The only nonzero value here, 1024, goes to f_22276_; the other four attributes are set
		// to 0.
		builder = builder.m_22268_(Attributes.f_22276_, 1024);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 0);
		return builder;
	}
}
