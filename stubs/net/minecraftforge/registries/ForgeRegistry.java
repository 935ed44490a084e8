// Stand-in for Forge's ForgeRegistry: the concrete registry; unknown minecraft: ids get a plain entry from the factory.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceLocation name;
	private final Function<ResourceLocation, ? extends V> factory;
	private final String vanillaHolder;
	private final ResourceLocation defaultKey;
	private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
	private boolean bootstrapped;

	public ForgeRegistry(ResourceLocation name, Function<ResourceLocation, ? extends V> factory, String vanillaHolder, ResourceLocation defaultKey) {
		this.name = name;
		this.factory = factory;
		this.vanillaHolder = vanillaHolder;
		this.defaultKey = defaultKey;
	}

	// Loads the class holding the vanilla constants first, so they get their entries before any lookup makes plain ones.
	private void bootstrap() {
		if (bootstrapped || vanillaHolder == null)
			return;
		bootstrapped = true;
		try {
			Class.forName(vanillaHolder, true, ForgeRegistry.class.getClassLoader());
		} catch (ClassNotFoundException e) {
		}
	}

	@Override
	public ResourceLocation getRegistryName() {
		return name;
	}

	@Override
	public synchronized V register(ResourceLocation key, V value) {
		V old = byKey.put(key, value);
		if (old != null && old != value)
			byValue.remove(old);
		byValue.put(value, key);
		return value;
	}

	@Override
	public synchronized V getValue(ResourceLocation key) {
		// Each lookup first loads the vanilla holder class, while Forge's vanilla entries are
		// already present.
		bootstrap();
		V v = byKey.get(key);
		if (v != null)
			return v;
		// Unlike Forge, which returns the default entry or null for an unknown key, an unknown
		// minecraft: id here gets a new value from the factory, registered at once.
		if (key.toString().startsWith("minecraft:") && factory != null)
			return register(key, factory.apply(key));
		if (defaultKey != null && !defaultKey.equals(key))
			return getValue(defaultKey);
		return null;
	}

	@Override
	public synchronized ResourceLocation getKey(V value) {
		bootstrap();
		ResourceLocation k = byValue.get(value);
		return k == null && value != null ? defaultKey : k;
	}

	@Override
	public synchronized boolean containsKey(ResourceLocation key) {
		bootstrap();
		return byKey.containsKey(key);
	}

	@Override
	public synchronized boolean containsValue(V value) {
		bootstrap();
		return byValue.containsKey(value);
	}

	@Override
	public synchronized Collection<V> getValues() {
		bootstrap();
		return Collections.unmodifiableCollection(new java.util.ArrayList<>(byKey.values()));
	}

	@Override
	public synchronized Set<ResourceLocation> getKeys() {
		bootstrap();
		return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(byKey.keySet()));
	}

	@Override
	public Iterator<V> iterator() {
		return getValues().iterator();
	}

	@Override
	public String toString() {
		return "Registry[" + name + "]";
	}
}
