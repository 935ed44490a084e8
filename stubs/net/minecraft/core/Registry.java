// Stand-in for Minecraft's Registry: entries by key; data-driven ones (damage types) are read from data/<ns>/<registry>/<path>.json on the classpath.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> holders = new ConcurrentHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public Holder.Reference<T> register(ResourceLocation id, T value) {
		Holder.Reference<T> h = new Holder.Reference<>(ResourceKey.m_135785_(key, id), value);
		holders.put(id, h);
		return h;
	}

	/**
	 * A missing entry is loaded lazily from the class path on first lookup in this stub, where
	 * Minecraft loads data-driven entries with the data packs and only looks them up here.
	 */
	public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> entry) {
		Holder.Reference<T> h = holders.get(entry.m_135782_());
		if (h == null) {
			T loaded = load(entry.m_135782_());
			if (loaded != null)
				h = holders.computeIfAbsent(entry.m_135782_(), id -> new Holder.Reference<>(entry, loaded));
		}
		return Optional.ofNullable(h);
	}

	public Holder.Reference<T> m_246971_(ResourceKey<T> entry) {
		return m_203636_(entry).orElseThrow(() -> new IllegalStateException("Missing key in " + key + ": " + entry));
	}

	public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> entry) {
		return m_246971_(entry);
	}

	@SuppressWarnings("unchecked")
	private T load(ResourceLocation id) {
		if (!key.m_135782_().m_135815_().equals("damage_type"))
			return null;
		String file = "data/" + id.m_135827_() + "/damage_type/" + id.m_135815_() + ".json";
		try (InputStream in = Registry.class.getClassLoader().getResourceAsStream(file)) {
			if (in != null) {
				JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				// Only message_id is read from the file, while Minecraft also parses fields such
				// as exhaustion and scaling.
				return (T) new DamageType(json.get("message_id").getAsString());
			}
		} catch (Exception e) {
			throw new IllegalStateException("Couldn't load " + file, e);
		}
		if (!id.m_135827_().equals("minecraft"))
			return null;
		return (T) DamageType.forVanillaId(id.m_135815_());
	}
}
