/*
 * Defines a hostile monster with melee and targeting goals, and a server-side tick that converts
 * nearby zombies. Goals are registered once in m_8099_: action goals go to f_21345_ and targeting
 * goals to f_21346_, and a lower number means higher priority. Each twentieth tick, zombies in the
 * box around it are handed to SunlightZombieEntity.convertInPlace, which spawns the replacement
 * and discards the original. Attributes come from createAttributes on top of Mob's defaults.
 */
package net.vallatec.magitech.entity;

import net.vallatec.magitech.init.MagitechModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sol-01, the semi-biological sunlight weapon. Within its 35-block box it counts as sunlight
 * (UnderSunlightConditionProcedure), which buffs the Sunlight Zombies there, and once a second it
 * turns the plain zombies in that box into Sunlight Zombies.
 */
public class Sol01Entity extends Monster {
	/**
	 * Client-side construction from the Forge spawn packet; the packet is not read, and only the
	 * registered SOL_01 type is used.
	 */
	public Sol01Entity(PlayMessages.SpawnEntity packet, Level world) {
		this(MagitechModEntities.SOL_01.get(), world);
	}

	public Sol01Entity(EntityType<Sol01Entity> type, Level world) {
		super(type, world);
		m_274367_(1.0f);
		this.f_21364_ = 50;
		this.m_21557_(false);
		this.m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The reach test is the attacker's m_20205_ squared plus the target's m_20205_. For
		// example, values of 2 and 0.6 give 4 + 0.6 = 4.6.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		// Retaliation at priority 2 outranks the player and villager targeting at 3 and 4.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		// With both flags false, neither line of sight nor a reachable path is required to pick a
		// target.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Villager.class, false, false));
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(7, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	/**
	 * Distance from players never leads to its removal.
	 */
	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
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
	public void m_6075_() {
		super.m_6075_();
		// Every 20 ticks on the server: each zombie in the same 35-block box that makes Sol-01
		// count as sunlight becomes a Sunlight Zombie facing the same way (zombified piglins
		// are left alone).
		if (this.m_9236_() instanceof ServerLevel _level && this.f_19797_ % 20 == 0) {
			// The query returns a list before the loop runs, so discarding zombies inside the loop
			// does not disturb iteration. SunlightZombieEntity extends Monster rather than Zombie,
			// so converted mobs are not matched again on later passes. The ZombifiedPiglin filter
			// is needed because that class is a Zombie subclass. The % 20 test fires on tick
			// counts 0, 20, 40 and so on.
			for (Zombie zombie : _level.m_6443_(Zombie.class, AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_()), 35, 35, 35), e -> !(e instanceof ZombifiedPiglin))) {
				SunlightZombieEntity.convertInPlace(_level, zombie, MagitechModEntities.SUNLIGHT_ZOMBIE.get());
			}
		}
	}

	public static void init() {
	}

	/**
	 * Mob's defaults with six overrides, and m_22268_ returns the same builder each time.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 300);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 10);
		builder = builder.m_22268_(Attributes.f_22277_, 35);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}
}
