// Stand-in for Minecraft's ItemEntity: an item stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	private int pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	@SuppressWarnings("unchecked")
	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this((EntityType<? extends ItemEntity>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("minecraft", "item")), level);
		m_6034_(x, y, z);
		this.item = stack;
	}

	public ItemStack m_32055_() { return item; }
	public void m_32045_(ItemStack stack) { item = stack; }
	public void m_32010_(int ticks) { pickupDelay = ticks; }
	public boolean m_32063_() { return pickupDelay > 0; }

	/**
	 * Only counts down pickup delay and removes empty stacks; Minecraft's item also falls, merges
	 * with nearby stacks and despawns with age.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		if (pickupDelay > 0) pickupDelay--;
		if (item.m_41619_()) m_146870_();
	}

	@Override
	public void m_7380_(CompoundTag tag) { tag.m_128365_("Item", item.m_41739_(new CompoundTag())); }
	@Override
	public void m_7378_(CompoundTag tag) { if (tag.m_128441_("Item")) item = ItemStack.m_41712_(tag.m_128469_("Item")); }
}
