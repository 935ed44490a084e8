// Stand-in for Minecraft's MobEffectInstance: an effect on an entity with its duration (ticking down), amplifier and flags.
package net.minecraft.world.effect;

import java.util.Objects;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
	private static final int INFINITE = -1;
	private final MobEffect effect;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean visible;
	private boolean showIcon;

	public MobEffectInstance(MobEffect effect) {
		this(effect, 0, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
	}

	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
	}

	public MobEffect m_19544_() {
		return effect;
	}

	public int m_19557_() {
		return duration;
	}

	public int m_19564_() {
		return amplifier;
	}

	public boolean m_19571_() {
		return ambient;
	}

	public boolean m_19572_() {
		return visible;
	}

	public boolean m_19575_() {
		return showIcon;
	}

	public boolean m_267633_() {
		return duration == INFINITE;
	}

	private boolean hasRemainingDuration() {
		return m_267633_() || duration > 0;
	}

	private boolean isShorterDurationThan(MobEffectInstance other) {
		return !m_267633_() && (duration < other.duration || other.m_267633_());
	}

	/**
	 * No hidden effect is kept: a stronger but shorter effect replaces this one outright and a
	 * weaker but longer one is dropped, whereas Minecraft's keeps the other in reserve and resumes
	 * it when the stronger one runs out.
	 */
	public boolean m_19558_(MobEffectInstance other) {
		boolean changed = false;
		if (other.amplifier > amplifier) {
			amplifier = other.amplifier;
			duration = other.duration;
			changed = true;
		} else if (other.amplifier == amplifier && isShorterDurationThan(other)) {
			duration = other.duration;
			changed = true;
		}
		if (!other.ambient && ambient) {
			ambient = false;
			changed = true;
		}
		if (other.visible != visible) {
			visible = other.visible;
			changed = true;
		}
		if (other.showIcon != showIcon) {
			showIcon = other.showIcon;
			changed = true;
		}
		return changed;
	}

	/**
	 * onUpdate is never run here; Minecraft's runs it when a hidden effect takes over.
	 */
	public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
		if (hasRemainingDuration()) {
			int tick = m_267633_() ? entity.f_19797_ : duration;
			if (effect.m_6584_(tick, amplifier))
				effect.m_6742_(entity, amplifier);
			if (!m_267633_())
				duration--;
		}
		return hasRemainingDuration();
	}

	public String m_19576_() {
		return effect.m_19481_();
	}

	@Override
	public String toString() {
		String s = amplifier > 0 ? m_19576_() + " x " + (amplifier + 1) + ", Duration: " + duration : m_19576_() + ", Duration: " + duration;
		return visible ? s : s + ", Particles: false";
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MobEffectInstance m && duration == m.duration && amplifier == m.amplifier && ambient == m.ambient && effect.equals(m.effect);
	}

	@Override
	public int hashCode() {
		return Objects.hash(effect, duration, amplifier, ambient);
	}

	@Override
	public int compareTo(MobEffectInstance other) {
		if (ambient != other.ambient)
			return ambient ? 1 : -1;
		return Integer.compare(effect.m_19484_(), other.effect.m_19484_());
	}
}
