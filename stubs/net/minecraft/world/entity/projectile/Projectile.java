// Stand-in for Minecraft's Projectile: a thrown or shot entity with an owner.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public abstract class Projectile extends Entity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(Entity owner) { this.owner = owner; }
	public Entity m_19749_() { return owner; }

	/**
	 * Inaccuracy is ignored; Minecraft adds random spread scaled by it.
	 */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		double len = Math.sqrt(x * x + y * y + z * z);
		if (len > 0) m_20334_(x / len * velocity, y / len * velocity, z / len * velocity);
		m_146922_((float) (Math.atan2(x, z) * 180 / Math.PI));
		m_146926_((float) (Math.atan2(y, Math.sqrt(x * x + z * z)) * 180 / Math.PI));
	}

	// hit hooks: m_6532_ (onHit) passes the hit on to m_5790_ (onHitEntity) or m_8060_ (onHitBlock)
	protected void m_6532_(HitResult result) {
		if (result instanceof EntityHitResult e) m_5790_(e);
		else if (result instanceof BlockHitResult b && b.m_6662_() == HitResult.Type.BLOCK) m_8060_(b);
	}
	protected void m_5790_(EntityHitResult result) {}
	protected void m_8060_(BlockHitResult result) {}
}
