// Stand-in for Minecraft's HurtByTargetGoal: targets whoever last hurt the mob, optionally alerting nearby mobs of its kind.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HurtByTargetGoal extends TargetGoal {
	private final Class<?>[] toIgnoreDamage;
	private boolean alertSameType;
	private Class<?>[] toIgnoreAlert = new Class<?>[0];

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true, false);
		this.toIgnoreDamage = toIgnoreDamage;
		m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	private static boolean isOf(Class<?>[] classes, Object o) {
		for (Class<?> c : classes)
			if (c.isInstance(o))
				return true;
		return false;
	}

	@Override
	public boolean m_8036_() {
		LivingEntity attacker = mob.m_21188_();
		// Minecraft starts this goal only on a new hit by checking the last-hurt timestamp, and it
		// skips player attackers under the universal-anger game rule; here the attacker only has
		// to differ from the current target.
		return attacker != null && attacker != mob.m_5448_() && !isOf(toIgnoreDamage, attacker) && canTarget(attacker);
	}

	@Override
	public void m_8056_() {
		LivingEntity attacker = mob.m_21188_();
		mob.m_6710_(attacker);
		if (!alertSameType)
			return;
		Vec3 centre = new Vec3(mob.m_20185_(), mob.m_20186_(), mob.m_20189_());
		for (Mob other : mob.m_9236_().m_6443_(mob.getClass(), new AABB(centre, centre).m_82400_(m_7623_()), e -> e != mob && e.m_5448_() == null && !isOf(toIgnoreAlert, e)))
			other.m_6710_(attacker);
	}

	public HurtByTargetGoal m_26044_(Class<?>... reinforcementTypes) {
		this.alertSameType = true;
		this.toIgnoreAlert = reinforcementTypes;
		return this;
	}
}
