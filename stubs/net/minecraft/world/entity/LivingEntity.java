// Stand-in for Minecraft's LivingEntity: health, attributes, effects, equipment and hands, hurt and death.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fluids.FluidType;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final ItemStack[] hands = { ItemStack.f_41583_, ItemStack.f_41583_ };
	private final Map<EquipmentSlot, ItemStack> armor = new HashMap<>();
	private float health;
	private float lastHurt;
	public int f_20919_;
	protected int f_20922_;
	private boolean dead;
	private LivingEntity lastHurtByMob;
	private InteractionHand usedHand;
	private int useItemRemaining;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
		this.attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
		this.health = m_21233_();
	}

	public static AttributeSupplier.Builder m_21183_() {
		return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22278_, 0).m_22268_(Attributes.f_22279_, 0.7)
				.m_22268_(Attributes.f_22284_, 0).m_22268_(ForgeMod.SWIM_SPEED.get(), 1).m_22266_(ForgeMod.STEP_HEIGHT_ADDITION.get());
	}

	// attributes
	public AttributeMap m_21204_() { return attributes; }
	public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
	public double m_21133_(Attribute attribute) { AttributeInstance i = m_21051_(attribute); return i == null ? 0 : i.m_22135_(); }

	// health
	public float m_21223_() { return health; }
	public float getHealth() { return m_21223_(); }
	public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
	public float m_21233_() { AttributeInstance i = m_21051_(Attributes.f_22276_); return i == null ? 20 : (float) i.m_22135_(); }
	/**
	 * Forge's LivingHealEvent, which the real heal posts first, is not posted here.
	 */
	public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
	public boolean m_21224_() { return health <= 0; }
	@Override
	public boolean m_6084_() { return super.m_6084_() && health > 0; }

	// effects
	public boolean m_7292_(MobEffectInstance inst) { return m_147207_(inst, null); }
	public boolean addEffect(MobEffectInstance inst) { return m_7292_(inst); }
	/**
	 * Unlike Minecraft with Forge, there is no canBeAffected check and no MobEffectEvent before
	 * the effect is added.
	 */
	public boolean m_147207_(MobEffectInstance inst, Entity source) {
		MobEffectInstance old = effects.get(inst.m_19544_());
		if (old == null) {
			effects.put(inst.m_19544_(), inst);
			if (!m_9236_().m_5776_()) inst.m_19544_().m_6385_(this, attributes, inst.m_19564_());
			return true;
		}
		if (!old.m_19558_(inst)) return false;
		effectUpdated(old);
		return true;
	}
	private void effectUpdated(MobEffectInstance inst) {
		if (m_9236_().m_5776_()) return;
		inst.m_19544_().m_6386_(this, attributes, inst.m_19564_());
		inst.m_19544_().m_6385_(this, attributes, inst.m_19564_());
	}
	private void effectRemoved(MobEffectInstance inst) {
		if (!m_9236_().m_5776_()) inst.m_19544_().m_6386_(this, attributes, inst.m_19564_());
	}
	public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
	public boolean hasEffect(MobEffect effect) { return m_21023_(effect); }
	public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance inst = effects.remove(effect);
		if (inst != null) effectRemoved(inst);
		return inst != null;
	}
	public boolean m_21219_() {
		boolean any = false;
		for (MobEffect e : new ArrayList<>(effects.keySet())) any |= m_21195_(e);
		return any;
	}
	public Collection<MobEffectInstance> m_21220_() { return effects.values(); }
	public Map<MobEffect, MobEffectInstance> m_21221_() { return effects; }

	protected void m_21217_() {
		for (MobEffectInstance inst : new ArrayList<>(effects.values()))
			if (!inst.m_19552_(this, () -> effectUpdated(inst)) && effects.get(inst.m_19544_()) == inst) {
				effects.remove(inst.m_19544_());
				effectRemoved(inst);
			}
	}

	// hands and equipment
	public ItemStack m_21120_(InteractionHand hand) { return hands[hand == InteractionHand.MAIN_HAND ? 0 : 1]; }
	public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand == InteractionHand.MAIN_HAND ? 0 : 1] = stack; }
	public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
	public ItemStack getMainHandItem() { return m_21205_(); }
	public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
	public ItemStack m_6844_(EquipmentSlot slot) { return armor.getOrDefault(slot, ItemStack.f_41583_); }
	public void m_8061_(EquipmentSlot slot, ItemStack stack) { armor.put(slot, stack); }
	/**
	 * Empty here; Minecraft's swing starts the arm swing and, on a server, tells tracking players.
	 */
	public void m_21011_(InteractionHand hand, boolean updateSelf) {}
	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (stack.m_41619_() || usedHand != null) return;
		usedHand = hand;
		useItemRemaining = stack.m_41779_();
	}
	public boolean m_6117_() { return usedHand != null; }
	public InteractionHand m_7655_() { return usedHand; }
	public int m_21212_() { return useItemRemaining; }
	public void m_5810_() { usedHand = null; useItemRemaining = 0; }
	public void m_21253_() {
		if (usedHand != null) m_21120_(usedHand).m_41674_(m_9236_(), this, useItemRemaining);
		m_5810_();
	}
	public boolean m_21254_() { return usedHand != null && m_21120_(usedHand).m_41720_() == Items.f_42740_; }
	/**
	 * Always false here; Minecraft's answer depends on a stored sleeping position.
	 */
	public boolean m_5803_() { return false; }

	// The modifiers of the items held and worn follow them in and out of each slot (detectEquipmentUpdates).
	private final Map<EquipmentSlot, Item> equippedItems = new EnumMap<>(EquipmentSlot.class);
	private void detectEquipmentUpdates() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = slot == EquipmentSlot.MAINHAND ? m_21205_() : slot == EquipmentSlot.OFFHAND ? m_21206_() : m_6844_(slot);
			Item now = stack.m_41619_() ? null : stack.m_41720_();
			Item before = equippedItems.get(slot);
			if (now == before) continue;
			if (before != null)
				before.m_7167_(slot).forEach((attribute, modifier) -> { AttributeInstance i = m_21051_(attribute); if (i != null) i.m_22130_(modifier); });
			if (now != null)
				now.m_7167_(slot).forEach((attribute, modifier) -> { AttributeInstance i = m_21051_(attribute); if (i != null && !i.m_22109_(modifier)) i.m_22118_(modifier); });
			equippedItems.put(slot, now);
		}
	}

	// hooks the mod overrides
	public MobType m_6336_() { return MobType.f_21640_; }
	public boolean m_6040_() { return false; }
	public boolean canDrownInFluidType(FluidType type) { return type == FluidType.WATER && !m_6040_(); }
	@Override
	public boolean m_6094_() { return m_6084_(); }
	protected void m_7324_(Entity entity) {}
	protected void m_6138_() {}
	protected SoundEvent m_7975_(DamageSource source) { return null; }
	protected SoundEvent m_5592_() { return null; }
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}

	public LivingEntity m_21188_() { return lastHurtByMob; }
	public void m_6703_(LivingEntity mob) { lastHurtByMob = mob; }

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().m_5776_() || m_21224_() || dead) return false;
		if ((source.m_276093_(DamageTypes.f_268468_) || source.m_276093_(DamageTypes.f_268631_) || source.m_276093_(DamageTypes.f_268546_)) && m_21023_(MobEffects.f_19607_)) return false;
		int invul = invulnerableTicks();
		if (invul > 10) {
			if (amount <= lastHurt) return false;
			m_6475_(source, amount - lastHurt);
		} else {
			setInvulnerableTicks(20);
			m_6475_(source, amount);
		}
		lastHurt = amount;
		if (source.m_7639_() instanceof LivingEntity attacker) m_6703_(attacker);
		if (m_21224_()) m_6667_(source);
		return true;
	}

	protected void m_6475_(DamageSource source, float amount) {
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event)) return;
		amount = event.getAmount();
		double armorValue = m_21133_(Attributes.f_22284_);
		// Armour toughness, the damage types that bypass armour, enchantment protection,
		// absorption and Forge's LivingDamageEvent are all left out here; e.g. 10 damage against
		// 10 armour gives min(20, max(2, 5)) = 5, so 10 * (1 - 5/25) = 8.
		amount = amount * (1 - (float) Math.min(20, Math.max(armorValue / 5, armorValue - amount / 2)) / 25);
		MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
		if (resistance != null) amount = Math.max(0, amount * (1 - (resistance.m_19564_() + 1) * 0.2F));
		if (amount > 0) m_21153_(health - amount);
	}

	public void m_6667_(DamageSource source) {
		if (dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
		dead = true;
		Entity killer = source.m_7639_();
		// Looting is always 0 here, where Forge works it out from the killer.
		if (!m_9236_().m_5776_() && (killer == null || !(m_9236_() instanceof net.minecraft.server.level.ServerLevel level) || killer.m_214076_(level, this)))
			m_7472_(source, 0, killer != null);
	}

	// ticking
	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
		super.m_8119_();
		f_20922_++;
		detectEquipmentUpdates();
		if (usedHand != null) m_21120_(usedHand).m_41731_(m_9236_(), this, useItemRemaining);
		if (useItemRemaining > 0 && --useItemRemaining == 0 && usedHand != null) {
			InteractionHand hand = usedHand;
			usedHand = null;
			m_21008_(hand, m_21120_(hand).m_41671_(m_9236_(), this));
		}
		m_8107_();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (m_6084_() && !m_9236_().m_5776_()) {
			boolean invulnerablePlayer = this instanceof Player p && p.m_150110_().f_35934_;
			// Air drops by 1 each tick whatever the Respiration enchantment, which Minecraft takes
			// into account.
			if (m_5842_() && !m_6040_() && !m_21023_(MobEffects.f_19608_) && !invulnerablePlayer) {
				m_20301_(m_20146_() - 1);
				if (m_20146_() == -20) {
					m_20301_(0);
					m_6469_(damage(DamageTypes.f_268722_), 2.0F);
				}
			} else if (m_20146_() < m_6062_()) m_20301_(Math.min(m_20146_() + 4, m_6062_()));
			m_21217_();
		}
		if (m_21224_()) m_6153_();
	}

	protected void m_6153_() {
		if (++f_20919_ >= 20 && !m_213877_()) m_142687_(RemovalReason.KILLED);
	}

	public void m_8107_() {
		if (m_9236_().m_5776_()) return;
		if (m_146888_() >= 140 && f_19797_ % 40 == 0) m_6469_(damage(DamageTypes.f_268444_), 1.0F);
		// Frozen ticks only fall here, by 2 a tick; Minecraft raises them by 1 while the entity is
		// in powder snow.
		m_146917_(Math.max(0, m_146888_() - 2));
		m_6140_();
		fall();
	}

	protected void m_6140_() {}

	// travel, reduced to gravity: off the ground and out of liquids, the entity drops onto the first
	// solid block below it (down to y -64) and lands there; over an empty column it stays where it is.
	private void fall() {
		if (m_20068_() || m_20096_() || m_20069_() || m_20077_()) return;
		for (int y = (int) Math.floor(m_20186_()) - 1; y >= -64; y--)
			if (m_9236_().m_8055_(BlockPos.m_274561_(m_20185_(), y, m_20189_())).m_60815_()) {
				float distance = (float) (m_20186_() - (y + 1));
				m_6034_(m_20185_(), y + 1, m_20189_());
				m_142535_(distance, 1.0F, damage(DamageTypes.f_268671_));
				return;
			}
	}

	// causeFallDamage: Forge's LivingFallEvent first (cancelled, no damage), then 1 damage a block past 3.
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
		if (MinecraftForge.EVENT_BUS.post(event)) return false;
		// Jump Boost's reduction is left out; e.g. a 5.5 block fall at multiplier 1 gives
		// ceil(2.5) = 3 damage.
		int amount = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
		return amount > 0 && m_6469_(source, amount);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		// Only health is saved and loaded, where Minecraft also keeps effects, attributes, hurt
		// and death times and more.
		tag.m_128347_("Health", health);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Health")) health = (float) tag.m_128459_("Health");
	}
}
