// Stand-in for Minecraft's Player: inventory, abilities, food, open menu, attacking, and the chat lines shown to it.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();
	public AbstractContainerMenu f_36096_;
	public final List<Component> shownMessages = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
		super((EntityType<? extends LivingEntity>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("minecraft", "player")), level);
		this.gameProfile = profile;
		this.width = 0.6F;
		this.height = 1.8F;
		if (pos != null) m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0);
	}

	public Player(Level level, GameProfile profile) {
		this(level, null, 0, profile);
	}

	public Player(Level level) {
		this(level, new GameProfile(UUID.randomUUID(), "Player"));
	}

	@Override
	public void m_8119_() {
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.START, this));
		super.m_8119_();
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.END, this));
	}

	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1).m_22268_(Attributes.f_22283_, 4.0).m_22266_(Attributes.f_22282_);
	}

	public GameProfile m_36316_() { return gameProfile; }
	public GameProfile getGameProfile() { return m_36316_(); }
	@Override
	public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); }
	@Override
	public float m_20192_() { return 1.62F; }
	/**
	 * Empty here; Minecraft recomputes the box from the pose, while this stub keeps the 0.6 by 1.8
	 * set in the constructor.
	 */
	@Override
	public void m_6210_() {}
	public Inventory m_150109_() { return inventory; }
	public Abilities m_150110_() { return abilities; }
	public FoodData m_36324_() { return foodData; }
	public boolean m_7500_() { return abilities.f_35937_; }
	/**
	 * Fixed false here; Minecraft reports the spectator game mode.
	 */
	public boolean m_5833_() { return false; }

	/**
	 * Only records the line in shownMessages, ignoring actionBar; Minecraft sends it to the
	 * client's chat or action bar.
	 */
	public void m_5661_(Component message, boolean actionBar) { shownMessages.add(message); }
	public void displayClientMessage(Component message, boolean actionBar) { m_5661_(message, actionBar); }
	public void m_213846_(Component message) { shownMessages.add(message); }

	public void m_6915_() {
		if (f_36096_ != null) f_36096_.m_6877_(this);
		f_36096_ = null;
	}

	public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

	public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
		if (stack.m_41619_()) return null;
		// Dropped items get no motion or pickup delay here; Minecraft tosses them forward with a
		// 40-tick pickup delay.
		ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
		if (!m_9236_().m_5776_()) m_9236_().m_7967_(item);
		return item;
	}

	// hands and armor live in the inventory
	@Override
	public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0); }
	@Override
	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
		else inventory.f_35976_.set(0, stack);
	}
	private int armorIndex(EquipmentSlot slot) { return slot.m_20743_() == EquipmentSlot.Type.ARMOR ? slot.m_20749_() : -1; }
	@Override
	public ItemStack m_6844_(EquipmentSlot slot) { int i = armorIndex(slot); return i < 0 ? ItemStack.f_41583_ : inventory.f_35975_.get(i); }
	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) { int i = armorIndex(slot); if (i >= 0) inventory.f_35975_.set(i, stack); }

	public float m_36403_(float partialTicks) {
		return Math.max(0, Math.min(1, (f_20922_ + partialTicks) / m_36333_()));
	}
	// Ticks to full attack strength: 20 / attack speed (5 at the base speed 4).
	public float m_36333_() { return (float) (1.0 / m_21133_(Attributes.f_22283_) * 20.0); }
	public void m_36334_() { f_20922_ = 0; }

	public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
		// Forge posts the click first; a cancelled event ends it with the listener's result.
		net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract event = new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract(this, hand, entity);
		if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
		InteractionResult result = entity.m_6096_(this, hand);
		if (result.m_19077_()) return result;
		// The entity took no action: the held item's use-on-entity runs.
		ItemStack stack = m_21120_(hand);
		if (!stack.m_41619_() && entity instanceof LivingEntity living) {
			InteractionResult itemResult = stack.m_41647_(this, living, hand);
			if (itemResult.m_19077_()) return itemResult;
		}
		return InteractionResult.PASS;
	}

	public void m_5706_(Entity target) {
		// Scales linearly with attack strength, so half strength gives 0.6 of the damage;
		// Minecraft uses its square and adds crits, sweeps, knockback and enchantment bonuses.
		float damage = (float) m_21133_(Attributes.f_22281_) * (0.2F + m_36403_(0.5F) * 0.8F);
		m_36334_();
		DamageSource source = DamageSource.of(m_9236_(), DamageTypes.f_268464_, this, this);
		if (target.m_6469_(source, damage) && target instanceof LivingEntity living) {
			ItemStack stack = m_21205_();
			if (!stack.m_41619_()) stack.m_41640_(living, this);
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return !abilities.f_35934_ && super.m_6469_(source, amount);
	}

	@Override
	protected void m_6153_() {}

	@Override
	public void m_8107_() {
		inventory.m_36068_();
		super.m_8107_();
	}
}
