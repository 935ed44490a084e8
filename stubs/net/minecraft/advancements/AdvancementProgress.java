// Stand-in for Minecraft's AdvancementProgress: which criteria of an advancement a player has been granted.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
	private final Advancement advancement;
	private final Set<String> granted = new LinkedHashSet<>();

	public AdvancementProgress(Advancement advancement) {
		this.advancement = advancement;
	}

	public boolean m_8193_() {
		String[][] requirements = advancement.m_138329_();
		if (requirements.length == 0)
			return false;
		for (String[] group : requirements) {
			boolean any = false;
			for (String c : group)
				any |= granted.contains(c);
			if (!any)
				return false;
		}
		return true;
	}

	public boolean m_8196_(String criterion) {
		return advancement.m_138325_().contains(criterion) && granted.add(criterion);
	}

	public boolean m_8209_(String criterion) {
		return granted.remove(criterion);
	}

	public Iterable<String> m_8219_() {
		List<String> remaining = new ArrayList<>(advancement.m_138325_());
		remaining.removeAll(granted);
		return remaining;
	}

	public Iterable<String> m_8220_() {
		return new ArrayList<>(granted);
	}
}
