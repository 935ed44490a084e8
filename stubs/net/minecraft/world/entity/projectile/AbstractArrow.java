// Stand-in for Minecraft's AbstractArrow: an arrow-like projectile that flies by its motion and hits the first entity or solid block on its way.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, level);
		m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
		m_5602_(shooter);
	}

	protected boolean f_36703_;
	private double baseDamage = 2.0D;
	private int knockback;

	public void m_36781_(double damage) { baseDamage = damage; }
	public void m_36735_(int knockback) { this.knockback = knockback; }

	// getPickupItem: abstract, as in the game, so every arrow names the item it drops.
	protected abstract ItemStack m_7941_();

	// Each tick: base tick, then move by the motion, stopping at the first living entity whose box
	// the path enters, else at the first solid block, and call the hit hook.
	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36703_ || m_213877_()) return;
		// The arrow flies straight with no gravity or drag; Minecraft's arrows slow by 0.99 and
		// drop 0.05 each tick.
		Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
		HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
		double best = Double.MAX_VALUE;
		Entity owner = m_19749_();
		for (Entity e : m_9236_().m_6443_(Entity.class, new AABB(from, to).m_82400_(1.0D), e -> e != this && e != owner && e instanceof LivingEntity && e.m_6084_())) {
			double t = enter(e.m_20191_(), from, to);
			if (t >= 0 && t < best) {
				best = t;
				hit = new EntityHitResult(e, new Vec3(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t));
			}
		}
		if (hit.m_6662_() == HitResult.Type.MISS) {
			m_20219_(to);
			return;
		}
		m_20219_(hit.m_82450_());
		m_6532_(hit);
	}

	// Fraction of from->to where the segment enters the box, or -1 when it doesn't pass through it.
	private static double enter(AABB b, Vec3 from, Vec3 to) {
		double[] o = {from.x, from.y, from.z}, d = {to.x - from.x, to.y - from.y, to.z - from.z};
		double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_}, hi = {b.f_82291_, b.f_82292_, b.f_82293_};
		double tmin = 0, tmax = 1;
		for (int i = 0; i < 3; i++) {
			if (d[i] == 0) {
				if (o[i] < lo[i] || o[i] > hi[i]) return -1;
				continue;
			}
			double t1 = (lo[i] - o[i]) / d[i], t2 = (hi[i] - o[i]) / d[i];
			tmin = Math.max(tmin, Math.min(t1, t2));
			tmax = Math.min(tmax, Math.max(t1, t2));
		}
		return tmin < tmax ? tmin : -1;
	}

	// Damage as ceil(speed * base damage); a hit that lands removes the arrow, one that doesn't bounces it back.
	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity owner = m_19749_();
		// There is no critical bonus here, unlike Minecraft's arrows.
		int damage = (int) Math.ceil(Math.max(m_20184_().m_82553_() * baseDamage, 0.0D));
		DamageSource source = DamageSource.of(m_9236_(), DamageTypes.f_268739_, this, owner == null ? this : owner);
		if (result.m_82443_().m_6469_(source, damage)) {
			// Knockback pushes the target along the arrow's horizontal motion, 0.6 per level.
			Vec3 push = new Vec3(m_20184_().x, 0, m_20184_().z).m_82541_().m_82490_(knockback * 0.6D);
			if (knockback > 0 && push.m_82553_() > 0) result.m_82443_().m_5997_(push.x, 0.1D, push.z);
			if (!m_9236_().m_5776_()) m_146870_();
		} else {
			m_20256_(m_20184_().m_82490_(-0.1D));
		}
	}

	@Override
	protected void m_8060_(BlockHitResult result) {
		// The arrow lies still with no despawn timer or pickup, unlike Minecraft.
		f_36703_ = true;
		m_20334_(0, 0, 0);
	}
}
