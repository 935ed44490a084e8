// Stand-in for Minecraft's TargetGoal: a goal that sets the mob's target and drops it once the target dies or leaves follow range.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;

	/**
	 * mustSee and mustReach are ignored here; Minecraft's TargetGoal uses them for sight and
	 * reachability checks.
	 */
	protected TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
		this.mob = mob;
	}

	protected double m_7623_() {
		AttributeInstance range = mob.m_21051_(Attributes.f_22277_);
		return range == null ? 16.0 : range.m_22135_();
	}

	protected boolean canTarget(LivingEntity target) {
		if (target == null || target == mob || !target.m_6084_())
			return false;
		if (target instanceof Player player && player.m_150110_().f_35934_)
			return false;
		double range = m_7623_();
		return mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) <= range * range;
	}

	@Override
	public boolean m_8045_() {
		return canTarget(mob.m_5448_());
	}

	@Override
	public void m_8041_() {
		mob.m_6710_(null);
	}
}
