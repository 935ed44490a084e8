// Stand-in for Minecraft's GoalSelector: keeps (priority, goal) pairs and each tick stops, starts and ticks them by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
	private final List<Entry> goals = new ArrayList<>();
	private final Map<Goal.Flag, Entry> locked = new EnumMap<>(Goal.Flag.class);

	/**
	 * Adding the same goal twice gives two entries here, while Minecraft keeps goals in a set
	 * whose wrappers compare by goal, so the second add has no effect.
	 */
	public void m_25352_(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(e -> e.priority));
	}

	public void tick() {
		for (Entry e : new ArrayList<>(goals))
			if (e.running && !e.goal.m_8045_())
				stop(e);
		for (Entry e : new ArrayList<>(goals)) {
			if (e.running || !free(e) || !e.goal.m_8036_())
				continue;
			for (Goal.Flag f : e.goal.m_7684_()) {
				Entry holder = locked.get(f);
				if (holder != null && holder.running)
					stop(holder);
				locked.put(f, e);
			}
			e.running = true;
			e.goal.m_8056_();
		}
		for (Entry e : new ArrayList<>(goals))
			if (e.running)
				e.goal.m_8037_();
	}

	private boolean free(Entry e) {
		for (Goal.Flag f : e.goal.m_7684_()) {
			Entry holder = locked.get(f);
			if (holder != null && holder.running && (holder.priority <= e.priority || !holder.goal.m_6767_()))
				return false;
		}
		return true;
	}

	private void stop(Entry e) {
		e.running = false;
		e.goal.m_8041_();
		locked.values().removeIf(h -> h == e);
	}

	public static final class Entry {
		public final int priority;
		public final Goal goal;
		private boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}
}
