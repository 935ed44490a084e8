// Stand-in for Minecraft's ItemStack: an item, a count, an NBT tag and (as in Forge) the item's capabilities.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	public static final ItemStack EMPTY = f_41583_;
	private final Item item;
	private int count;
	private CompoundTag tag;
	private final CapabilityDispatcher capabilities;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this(item, count, null);
	}

	// capNbt is the stack's saved ForgeCaps: Forge keeps an item's capability data (e.g. the Magicaster's inventory,
	// under "Parent") apart from its tag; it goes with copies and saves.
	public ItemStack(ItemLike item, int count, @Nullable CompoundTag capNbt) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
		this.capabilities = this.item == null ? null : CapabilityDispatcher.gather(ItemStack.class, this, this.item.initCapabilities(this, capNbt));
		if (capNbt != null && capabilities != null)
			capabilities.deserializeNBT(capNbt);
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public Item getItem() {
		return m_41720_();
	}

	public boolean m_150930_(Item other) {
		return m_41720_() == other;
	}

	public boolean m_204117_(TagKey<Item> tag) {
		return tag.contains(ForgeRegistries.ITEMS.getKey(m_41720_()));
	}

	public boolean m_41619_() {
		return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
	}

	public boolean isEmpty() {
		return m_41619_();
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41769_(int amount) {
		count += amount;
	}

	public void m_41774_(int amount) {
		count -= amount;
	}

	public ItemStack m_41620_(int amount) {
		int n = Math.min(amount, m_41613_());
		ItemStack part = m_41777_();
		part.m_41764_(n);
		m_41774_(n);
		return part;
	}

	public int m_41741_() {
		return m_41720_().m_41459_();
	}

	public boolean m_41753_() {
		// The game also counts a damageable stack as stackable while it is undamaged, but here any
		// damageable stack is not.
		return m_41741_() > 1 && !m_41763_();
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count, capabilities == null ? null : capabilities.serializeNBT());
		if (tag != null)
			copy.tag = tag.m_6426_();
		return copy;
	}

	public ItemStack copy() {
		return m_41777_();
	}

	public static boolean m_41656_(ItemStack a, ItemStack b) {
		return a.m_41720_() == b.m_41720_();
	}

	public static boolean m_150942_(ItemStack a, ItemStack b) {
		// Forge also requires compatible capabilities for a match, but this compares item and tag
		// only.
		return m_41656_(a, b) && (a.m_41619_() && b.m_41619_() || java.util.Objects.equals(a.tag, b.tag));
	}

	public static boolean m_41728_(ItemStack a, ItemStack b) {
		return a.m_41619_() && b.m_41619_() || a.m_41613_() == b.m_41613_() && m_150942_(a, b);
	}

	@Nullable
	public CompoundTag m_41783_() {
		return tag;
	}

	public boolean m_41782_() {
		return !m_41619_() && tag != null && !tag.m_128456_();
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public void m_41751_(@Nullable CompoundTag tag) {
		this.tag = tag;
	}

	public CompoundTag m_41698_(String key) {
		if (!m_41784_().m_128425_(key, 10))
			tag.m_128365_(key, new CompoundTag());
		return tag.m_128469_(key);
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap) {
		return getCapability(cap, null);
	}

	public boolean m_41763_() {
		return !m_41619_() && m_41720_().m_41462_() > 0 && (tag == null || !tag.m_128471_("Unbreakable"));
	}

	public int m_41773_() {
		return tag == null ? 0 : tag.m_128451_("Damage");
	}

	public void m_41721_(int damage) {
		m_41784_().m_128405_("Damage", Math.max(0, damage));
	}

	public int m_41776_() {
		return m_41720_().m_41462_();
	}

	// Wears the item by the amount; true once it is worn out (the caller then breaks it).
	public boolean m_220157_(int amount, RandomSource random, @Nullable ServerPlayer player) {
		// The game lets Unbreaking cancel part of the damage through the random source and reports
		// the change to the player's advancements, but this ignores both arguments.
		if (!m_41763_() || amount <= 0)
			return false;
		int damage = m_41773_() + amount;
		m_41721_(damage);
		return damage >= m_41776_();
	}

	public Component m_41786_() {
		CompoundTag display = tag == null ? null : tag.m_128469_("display");
		// The game stores the custom name as JSON text and parses it back, while this stub reads
		// and writes it as plain text.
		if (display != null && display.m_128425_("Name", 8))
			return Component.m_237113_(display.m_128461_("Name"));
		return m_41720_().m_7626_(this);
	}

	public ItemStack m_41714_(@Nullable Component name) {
		if (name == null) {
			m_41787_();
			return this;
		}
		m_41698_("display").m_128359_("Name", name.getString());
		return this;
	}

	public void m_41787_() {
		if (tag == null || !tag.m_128425_("display", 10))
			return;
		CompoundTag display = tag.m_128469_("display");
		display.m_128473_("Name");
		if (display.m_128456_())
			tag.m_128473_("display");
		if (tag.m_128456_())
			tag = null;
	}

	public boolean m_41788_() {
		return tag != null && tag.m_128469_("display").m_128425_("Name", 8);
	}

	public boolean hasCustomHoverName() {
		return m_41788_();
	}

	public Component m_41611_() {
		// The game also colours the bracketed name by rarity, italicises custom names and attaches
		// an item hover event, but here it is plain text.
		return Component.m_237113_("[" + m_41786_().getString() + "]");
	}

	public Component getDisplayName() {
		return m_41611_();
	}

	public Rarity m_41791_() {
		return m_41720_().m_41460_(this);
	}

	public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
		// Only the name, the item's own lines and the Forge event are produced, while the game
		// adds enchantments, attribute modifiers, durability and other sections.
		List<Component> lines = new ArrayList<>();
		lines.add(m_41786_());
		m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
		return lines;
	}

	public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
		return m_41720_().m_7203_(level, player, hand);
	}

	public InteractionResult m_41661_(UseOnContext context) {
		return m_41720_().m_6225_(context);
	}

	public ItemStack m_41671_(Level level, LivingEntity entity) {
		return m_41720_().m_5922_(this, level, entity);
	}

	public void m_41731_(Level level, LivingEntity entity, int remainingTicks) {
		m_41720_().m_5929_(level, entity, this, remainingTicks);
	}

	public void m_41674_(Level level, LivingEntity entity, int remainingTicks) {
		m_41720_().m_5551_(this, level, entity, remainingTicks);
	}

	public int m_41779_() {
		return m_41720_().m_8105_(this);
	}

	public UseAnim m_41780_() {
		return m_41720_().m_6164_(this);
	}

	public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
		if (!m_41619_())
			m_41720_().m_6883_(this, level, entity, slot, selected);
	}

	public void m_41640_(LivingEntity target, Player attacker) {
		m_41720_().m_7579_(this, target, attacker);
	}

	public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) {
		return m_41720_().m_6880_(this, player, target, hand);
	}

	public CompoundTag m_41739_(CompoundTag out) {
		out.m_128359_("id", ForgeRegistries.ITEMS.getKey(m_41720_()).toString());
		out.m_128344_("Count", (byte) m_41613_());
		if (tag != null)
			out.m_128365_("tag", tag.m_6426_());
		CompoundTag caps = capabilities == null ? null : capabilities.serializeNBT();
		if (caps != null && !caps.m_128456_())
			out.m_128365_("ForgeCaps", caps);
		return out;
	}

	public static ItemStack m_41712_(CompoundTag in) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
		CompoundTag caps = in.m_128425_("ForgeCaps", 10) ? in.m_128469_("ForgeCaps") : null;
		ItemStack stack = new ItemStack(item, in.m_128445_("Count"), caps);
		if (in.m_128425_("tag", 10))
			stack.tag = in.m_128469_("tag").m_6426_();
		return stack.m_41619_() ? f_41583_ : stack;
	}

	@Override
	public String toString() {
		return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(m_41720_());
	}
}
