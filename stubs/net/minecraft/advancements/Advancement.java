// Stand-in for Minecraft's Advancement: an id with its criteria and the requirement groups that complete it.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
	private final ResourceLocation id;
	private final Set<String> criteria;
	private final String[][] requirements;

	public Advancement(ResourceLocation id, Set<String> criteria, String[][] requirements) {
		this.id = id;
		this.criteria = criteria;
		this.requirements = requirements;
	}

	/**
	 * Reads only criteria and requirements and checks neither; Minecraft also reads parent,
	 * display and rewards, and rejects empty criteria or requirements naming unknown criteria.
	 */
	public static Advancement fromJson(ResourceLocation id, JsonObject json) {
		Set<String> criteria = new LinkedHashSet<>(json.getAsJsonObject("criteria").keySet());
		List<String[]> groups = new ArrayList<>();
		if (json.has("requirements"))
			for (JsonElement group : json.getAsJsonArray("requirements")) {
				List<String> names = new ArrayList<>();
				group.getAsJsonArray().forEach(e -> names.add(e.getAsString()));
				groups.add(names.toArray(new String[0]));
			}
		else
			for (String c : criteria)
				groups.add(new String[] {c});
		return new Advancement(id, criteria, groups.toArray(new String[0][]));
	}

	public ResourceLocation m_138327_() {
		return id;
	}

	public Set<String> m_138325_() {
		return criteria;
	}

	public String[][] m_138329_() {
		return requirements;
	}
}
