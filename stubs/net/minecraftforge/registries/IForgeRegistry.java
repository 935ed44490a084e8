// Stand-in for Forge's IForgeRegistry: a registry of game objects keyed by ResourceLocation.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
	ResourceLocation getRegistryName();

	V register(ResourceLocation key, V value);

	default V register(String key, V value) {
		return register(new ResourceLocation(key), value);
	}

	V getValue(ResourceLocation key);

	ResourceLocation getKey(V value);

	boolean containsKey(ResourceLocation key);

	boolean containsValue(V value);

	Collection<V> getValues();

	Set<ResourceLocation> getKeys();

	default boolean isEmpty() {
		return getKeys().isEmpty();
	}
}
