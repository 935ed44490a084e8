// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest live entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	private LivingEntity target;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, mustSee, false);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		super(mob, mustSee, mustReach);
		this.targetType = targetType;
		m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		// Minecraft searches only on a random chance per check, in a box just 4 blocks tall each
		// way; this stub searches on every call with a cube of follow range.
		Vec3 centre = new Vec3(mob.m_20185_(), mob.m_20186_(), mob.m_20189_());
		target = mob.m_9236_().m_6443_(targetType, new AABB(centre, centre).m_82400_(m_7623_()), this::canTarget).stream()
				.min(Comparator.comparingDouble(e -> mob.m_20275_(e.m_20185_(), e.m_20186_(), e.m_20189_()))).orElse(null);
		return target != null;
	}

	@Override
	public void m_8056_() {
		mob.m_6710_(target);
	}
}
