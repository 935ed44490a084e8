/*
 * Defines the lava shot, an arrow-based projectile that runs LavaShotProjectileHitsProcedure
 * whenever it hits an entity or a block. It is discarded once it has hit a block. Both hit
 * overrides run the superclass handling first and differ only in which coordinates they pass to
 * the procedure.
 */
package net.vallatec.magitech.entity;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.procedures.LavaShotProjectileHitsProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class LavaShotEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * One stack is shared by every lava shot and returned directly by both item getters, so
	 * changing it changes what every shot reports.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Blocks.f_50016_);

	/**
	 * Client-side constructor built from the Forge spawn packet. It ignores the packet and takes
	 * the type from the registered entry.
	 */
	public LavaShotEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(MagitechModEntities.LAVA_SHOT.get(), world);
	}

	public LavaShotEntity(EntityType<? extends LavaShotEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge's spawn packet lets the client rebuild this modded type with the SpawnEntity
		// constructor.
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

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		// Normal arrow hit handling runs before the procedure, so the procedure acts after the
		// built-in impact effects.
		super.m_5790_(entityHitResult);
		// Passes the shot's own position at impact, which can be fractional, for example (10.7,
		// 65.2, -3.4).
		LavaShotProjectileHitsProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		// Passes the struck block's whole-number coordinates from m_82425_ instead of the shot's
		// position. For a block at (10, 64, -3), the procedure gets 10, 64 and -3 even if the shot
		// sits at 10.7.
		LavaShotProjectileHitsProcedure.execute(this.m_9236_(), blockHitResult.m_82425_().m_123341_(), blockHitResult.m_82425_().m_123342_(), blockHitResult.m_82425_().m_123343_(), this);
	}

	// A shot that has hit a block is removed rather than left stuck in it.
	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.f_36703_)
			this.m_146870_();
	}
}
