/*
 * Defines an arrow-based projectile that shows the shared PROJECTILE_ITEM stack as its item. It
 * reaches clients through Forge's spawn packet and is discarded on the first tick after it has hit
 * a block.
 */
package net.vallatec.magitech.entity;

import net.vallatec.magitech.init.MagitechModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class IronSwordShotEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * One stack is shared by every shot of this class. Both item getters below return it directly
	 * rather than a copy, so any change to it shows up for all of them.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Blocks.f_50016_);

	/**
	 * Client-side constructor reached through the Forge spawn packet. The packet's contents are
	 * not read; the type comes from the registered entry.
	 */
	public IronSwordShotEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(MagitechModEntities.IRON_SWORD_SHOT.get(), world);
	}

	/**
	 * Constructor used by the registered entity type's factory when the shot is created in the
	 * world.
	 */
	public IronSwordShotEntity(EntityType<? extends IronSwordShotEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge's spawn packet is needed so the client can rebuild this modded type with the
		// SpawnEntity constructor above.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public ItemStack m_7846_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected ItemStack m_7941_() {
		return PROJECTILE_ITEM;
	}

	// A shot that has hit a block is removed rather than left stuck in it.
	@Override
	public void m_8119_() {
		// The superclass tick runs first, so the check below sees the state this tick left.
		super.m_8119_();
		if (this.f_36703_)
			this.m_146870_();
	}
}
