// Stand-in for Minecraft's Explosion: hurts and pushes entities in range (not the one that caused it) and, where asked, clears blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
	private final Level level;
	private final Entity source;
	private final DamageSource damageSource;
	private final double x, y, z;
	private final float radius;
	private final boolean fire;
	private final BlockInteraction interaction;

	public Explosion(Level level, Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire, BlockInteraction interaction) {
		this.level = level;
		this.source = source;
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
		this.fire = fire;
		this.interaction = interaction;
		this.damageSource = damageSource != null ? damageSource
				: DamageSource.of(level, source instanceof Player ? DamageTypes.f_268448_ : DamageTypes.f_268565_, source, source);
	}

	public void m_46061_() {
		double reach = radius * 2;
		Vec3 centre = new Vec3(x, y, z);
		AABB box = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
		for (Entity e : level.m_6443_(Entity.class, box, e -> true)) {
			// Unlike the game, no exposure test is made, so walls don't shield entities, and blast
			// protection doesn't reduce knockback.
			double dist = Math.sqrt(e.m_20238_(centre)) / reach;
			if (dist > 1 || e == source)
				continue;
			Vec3 away = new Vec3(e.m_20185_() - x, e.m_20188_() - y, e.m_20189_() - z);
			if (away.m_82553_() == 0)
				continue;
			double impact = 1 - dist;
			e.m_6469_(damageSource, (int) ((impact * impact + impact) / 2 * 7 * reach + 1));
			e.m_20256_(e.m_20184_().m_82549_(away.m_82541_().m_82490_(impact)));
		}
	}

	public void m_46075_(boolean particles) {
		if (level.m_5776_())
			return;
		if (particles)
			level.show("particle", radius >= 2 ? "minecraft:explosion_emitter" : "minecraft:explosion", x, y, z, 1);
		int r = (int) Math.ceil(radius);
		for (int dx = -r; dx <= r; dx++)
			for (int dy = -r; dy <= r; dy++)
				for (int dz = -r; dz <= r; dz++) {
					// Blocks go by a plain sphere, not the game's rays that weaken on resistant
					// blocks: anything under resistance 1200 in range is cleared, fluids excepted.
					if (dx * dx + dy * dy + dz * dz > radius * radius)
						continue;
					BlockPos pos = BlockPos.m_274561_(x + dx, y + dy, z + dz);
					BlockState state = level.m_8055_(pos);
					if (interaction != BlockInteraction.KEEP && !state.m_60795_() && state.m_60819_().m_76178_() && state.m_60734_().m_7325_() < 1200)
						level.m_46961_(pos, interaction == BlockInteraction.DESTROY);
					if (fire && level.m_8055_(pos).m_60795_() && !level.m_8055_(new BlockPos(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_())).m_60795_() && level.f_46441_.m_188501_() < 1f / 3)
						level.m_7731_(pos, Blocks.f_50083_.m_49966_(), 3);
				}
	}

	public enum BlockInteraction {
		KEEP, DESTROY, DESTROY_WITH_DECAY
	}
}
