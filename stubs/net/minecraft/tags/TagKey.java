// Stand-in for Minecraft's TagKey: a named tag of a registry; its entries come from data/<ns>/tags/<dir>/<path>.json on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public final class TagKey<T> {
	private static final Map<String, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();
	private final ResourceKey<? extends Registry<T>> registry;
	private final ResourceLocation location;

	private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		this.registry = registry;
		this.location = location;
	}

	/**
	 * Makes a new object on each call, unlike Minecraft, which interns tag keys; equals compares
	 * registry and id, so map lookups still match.
	 */
	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return m_203882_(registry, location);
	}

	public ResourceKey<? extends Registry<T>> registry() {
		return registry;
	}

	public ResourceLocation location() {
		return location;
	}

	public boolean contains(ResourceLocation id) {
		return id != null && values().contains(id);
	}

	public boolean contains(T value) {
		IForgeRegistry<T> registry = ForgeRegistries.byName(this.registry.m_135782_());
		return registry != null && value != null && contains(registry.getKey(value));
	}

	public Set<ResourceLocation> values() {
		return load(directory(), location, new HashSet<>());
	}

	private String directory() {
		String reg = registry.m_135782_().m_135815_();
		return switch (reg) {
			case "block", "item", "entity_type", "fluid", "game_event" -> reg + "s";
			default -> reg;
		};
	}

	private static Set<ResourceLocation> load(String dir, ResourceLocation tag, Set<ResourceLocation> visiting) {
		String file = "data/" + tag.m_135827_() + "/tags/" + dir + "/" + tag.m_135815_() + ".json";
		Set<ResourceLocation> cached = LOADED.get(file);
		// A tag reached again while it is being loaded adds nothing, unlike Minecraft, which
		// reports cyclic tags as an error.
		if (cached != null || !visiting.add(tag))
			return cached != null ? cached : Set.of();
		Set<ResourceLocation> out = new LinkedHashSet<>();
		try {
			ClassLoader cl = TagKey.class.getClassLoader();
			for (URL url : Collections.list(cl.getResources(file))) {
				try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
					if (json.has("replace") && json.get("replace").getAsBoolean())
						out.clear();
					for (JsonElement e : json.getAsJsonArray("values")) {
						// The required flag of an object entry is not read, so optional ids stay
						// in values() even when nothing registers them, unlike Minecraft, which
						// drops them.
						String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
						if (v.startsWith("#"))
							out.addAll(load(dir, new ResourceLocation(v.substring(1)), visiting));
						else
							out.add(new ResourceLocation(v));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Couldn't load tag " + tag + " from " + file, e);
		}
		Set<ResourceLocation> result = Collections.unmodifiableSet(out);
		LOADED.put(file, result);
		return result;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TagKey<?> t && registry.equals(t.registry) && location.equals(t.location);
	}

	@Override
	public int hashCode() {
		return 31 * registry.hashCode() + location.hashCode();
	}

	@Override
	public String toString() {
		return "TagKey[" + registry.m_135782_() + " / " + location + "]";
	}
}
