/*
 * Defines an arrow-type projectile that also supplies an item for rendering. Both item hooks
 * return the same static stack, and there are no hit or tick overrides, so flight and impact are
 * whatever AbstractArrow does. It has three constructors: one for the client spawn packet, one for
 * the bare type and one taking a shooter.
 */
package net.vallatec.magitech.entity;

import net.vallatec.magitech.init.MagitechModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * The space magipower's black hole projectile, drawn by ThrownItemRenderer from its (empty) item.
 * It has no hit procedure of its own.
 */
public class SpaceBlackholeEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * One shared instance, returned by both m_7846_ and m_7941_ for every black hole.
	 */
	public static final ItemStack PROJECTILE_ITEM = ItemStack.f_41583_;

	public SpaceBlackholeEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(MagitechModEntities.SPACE_BLACKHOLE.get(), world);
	}

	public SpaceBlackholeEntity(EntityType<? extends SpaceBlackholeEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Passes the shooter to AbstractArrow, which takes its starting position and owner from that
	 * entity.
	 */
	public SpaceBlackholeEntity(EntityType<? extends SpaceBlackholeEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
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
}
