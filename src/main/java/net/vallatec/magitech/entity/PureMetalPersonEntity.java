/*
 * Declares a companion mob with two synced values. DATA_isMale defaults to true and DATA_master to
 * an empty string. Both are saved under "DataisMale" and "Datamaster" and each is restored only if
 * its own key exists. A right click runs IsMasterOfPureMetalPersonProcedure and, for a server
 * player it accepts, opens PureMetalPersionGUIMenu. The combined hands-and-armor wrapper is also
 * offered as the item handler capability. Each tick calls m_6210_ after the superclass tick.
 * m_6972_ applies IsMaleScaleProcedure's result to the superclass dimensions. On initial spawn,
 * PureMetalPersonOnInitialEntitySpawnProcedure runs once the superclass setup is done.
 */
package net.vallatec.magitech.entity;

import io.netty.buffer.Unpooled;

import javax.annotation.Nullable;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.procedures.IsMaleScaleProcedure;
import net.vallatec.magitech.procedures.IsMasterOfPureMetalPersonProcedure;
import net.vallatec.magitech.procedures.PureMetalPersonOnInitialEntitySpawnProcedure;
import net.vallatec.magitech.world.inventory.PureMetalPersionGUIMenu;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;
import net.minecraftforge.items.wrapper.EntityArmorInvWrapper;
import net.minecraftforge.items.wrapper.EntityHandsInvWrapper;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A will-less metal person serving the player whose UUID is DATA_master. It fights hostile mobs,
 * and its master's right click opens the equipment GUI.
 */
public class PureMetalPersonEntity extends PathfinderMob {
	/**
	 * Defaults to true, and that value stays both for a new entity and for NBT without the
	 * "DataisMale" key.
	 */
	public static final EntityDataAccessor<Boolean> DATA_isMale = SynchedEntityData.m_135353_(PureMetalPersonEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Starts as an empty string. The GUI check in m_6071_ passes this entity and the clicking
	 * player to IsMasterOfPureMetalPersonProcedure.
	 */
	public static final EntityDataAccessor<String> DATA_master = SynchedEntityData.m_135353_(PureMetalPersonEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * The equipment the GUI edits, as the item handler capability: slot 0 main hand, 1 off hand,
	 * 2 feet, 3 legs, 4 chest, 5 head.
	 */
	private final CombinedInvWrapper combined = new CombinedInvWrapper(new EntityHandsInvWrapper(this), new EntityArmorInvWrapper(this));

	public PureMetalPersonEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Ignores the packet; the PURE_METAL_PERSON type and the world build the entity.
		this(MagitechModEntities.PURE_METAL_PERSON.get(), world);
	}

	public PureMetalPersonEntity(EntityType<PureMetalPersonEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6F);
		f_21364_ = 0;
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
		// Both accessors get their defaults here, after super.m_8097_(), because m_7380_ and
		// m_7378_ read and set them and need them defined.
		this.f_19804_.m_135372_(DATA_isMale, true);
		this.f_19804_.m_135372_(DATA_master, "");
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.m_21573_().m_26575_().m_77355_(true);
		// Priority 1 in f_21345_ puts the melee goal ahead of wandering (4), looking around (5),
		// floating (6), the doors (7 and 8) and looking at players (9).
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Adds the target's m_20205_() to the formula PossessedZombieEntity uses, giving
				// own value squared, plus the target's value, plus 1. For 0.6 and 0.6: 0.36 + 0.6
				// + 1 = 1.96.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() + 1;
			}
		});
		// There are only two target goals. Retaliation at 2 outranks the Monster search at 3, so
		// an attacker is preferred over the nearest Monster.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		// Monster.class matches every subclass of Monster, PossessedZombieEntity included, since
		// it extends Monster.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Monster.class, true, true));
		this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(6, new FloatGoal(this));
		this.f_21345_.m_25352_(7, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(8, new OpenDoorGoal(this, false));
		// Looking at players within 6 has the lowest priority of all goals here.
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 6));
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
		// Both sound methods return the same vanilla entity.generic.hurt id.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	/**
	 * The same five damage types as for the other metal people are refused outright.
	 */
	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Unlike the carriers' filter, nothing here tests m_7640_(). Players, arrows, potions and
		// clouds all reach super.m_6469_ with their amount.
		if (damagesource.m_276093_(DamageTypes.f_268585_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268482_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268493_) || damagesource.m_276093_(DamageTypes.f_268641_))
			return false;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The superclass setup runs first and its return value is kept. The procedure then runs
		// with the world argument, and the kept value is returned unchanged, so the procedure
		// cannot alter the returned group data.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		PureMetalPersonOnInitialEntitySpawnProcedure.execute(world, this);
		return retval;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
		// The handler is offered only while m_6084_() is true and only for a null side; every
		// other request goes to the superclass. Each call wraps the same final combined instance
		// in a new LazyOptional.
		if (this.m_6084_() && capability == ForgeCapabilities.ITEM_HANDLER && side == null)
			return LazyOptional.of(() -> combined).cast();
		return super.getCapability(capability, side);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// These keys must match the strings m_7378_ checks, or the values reset to their defaults
		// on reload.
		compound.m_128379_("DataisMale", this.f_19804_.m_135370_(DATA_isMale));
		compound.m_128359_("Datamaster", this.f_19804_.m_135370_(DATA_master));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is checked on its own, so NBT holding only one of them leaves the other at its
		// current value.
		if (compound.m_128441_("DataisMale"))
			this.f_19804_.m_135381_(DATA_isMale, compound.m_128471_("DataisMale"));
		if (compound.m_128441_("Datamaster"))
			this.f_19804_.m_135381_(DATA_master, compound.m_128461_("Datamaster"));
	}

	/**
	 * Only the master opens the GUI. The extra data is the position, a padding byte and this
	 * entity's id, which the menu uses to find the entity and its equipment.
	 */
	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The result comes from m_5776_() of the level, before anything else runs. It is returned
		// whether or not the screen opened, so the superclass result is discarded.
		InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
		// The master check runs first. The ServerPlayer test also binds serverPlayer, and a
		// client-side call never opens the screen.
		if (IsMasterOfPureMetalPersonProcedure.execute(this, sourceentity) && sourceentity instanceof ServerPlayer serverPlayer) {
			NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Pure Metal Person");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// Writes the same fields, in the same order, as the extra-data lambda below:
					// the clicking player's m_20183_(), a 0 byte, then this entity's m_19879_().
					// The server-side menu and the client's buffer then carry matching data.
					FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
					packetBuffer.m_130064_(sourceentity.m_20183_());
					packetBuffer.writeByte(0);
					// The anonymous MenuProvider needs PureMetalPersonEntity.this; a plain this
					// here would mean the provider itself.
					packetBuffer.m_130130_(PureMetalPersonEntity.this.m_19879_());
					return new PureMetalPersionGUIMenu(id, inventory, packetBuffer);
				}
			}, buf -> {
				// A lambda does not rebind this, so this.m_19879_() here is already the entity's
				// own id.
				buf.m_130064_(sourceentity.m_20183_());
				buf.writeByte(0);
				buf.m_130130_(this.m_19879_());
			});
		}
		// The superclass interaction still runs for every player, including after the GUI opens,
		// but its return value is ignored.
		super.m_6071_(sourceentity, hand);
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// m_6210_ is called on every tick after super.m_6075_(), whether or not DATA_isMale has
		// changed.
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		Entity entity = this;
		// The procedure's double is cast to float before m_20388_ is applied to the superclass
		// dimensions for the same pose.
		return super.m_6972_(pose).m_20388_((float) IsMaleScaleProcedure.execute(entity));
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// Sets 0.32, 30, 10, 3 and 32. The first three are above PossessedZombieEntity's 0.25, 20
		// and 2, and the last two are the same.
		builder = builder.m_22268_(Attributes.f_22279_, 0.32);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		return builder;
	}
}
