// Stand-in for Forge's DeferredRegister: collects a mod's entries and registers them when the host fires registerAttached().
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
	// Every register attached to a bus, in attach order; the host fires them with registerAttached().
	public static final List<DeferredRegister<?>> ATTACHED = new ArrayList<>();
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private boolean registered;

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		if (registry == null)
			throw new IllegalArgumentException("Unknown registry for " + modid);
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	/**
	 * Only registries listed in ForgeRegistries are found here, so any other registry key throws,
	 * while Forge accepts any registry key.
	 */
	public static <B> DeferredRegister<B> create(ResourceKey<?> registryKey, String modid) {
		return new DeferredRegister<>(ForgeRegistries.<B>byName(registryKey.m_135782_()), modid);
	}

	public static <B> DeferredRegister<B> create(ResourceLocation registryName, String modid) {
		return new DeferredRegister<>(ForgeRegistries.<B>byName(registryName), modid);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
		if (registered)
			throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
		RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name), registry);
		if (entries.putIfAbsent((RegistryObject<T>) ro, sup) != null)
			throw new IllegalArgumentException("Duplicate registration " + name);
		return ro;
	}

	/**
	 * The bus is ignored: the register joins ATTACHED and fills only when the host calls
	 * registerAttached(), unlike Forge, which listens on that bus for RegisterEvent.
	 */
	public void register(IEventBus bus) {
		if (!ATTACHED.contains(this))
			ATTACHED.add(this);
	}

	// Makes each entry from its supplier and registers it under modid:name.
	public synchronized void registerEntries() {
		if (registered)
			return;
		registered = true;
		for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet()) {
			registry.register(e.getKey().getId(), e.getValue().get());
			e.getKey().updateReference();
		}
	}

	// Fires every attached register, registry by registry in the game's order.
	public static void registerAttached() {
		for (ForgeRegistry<?> r : ForgeRegistries.REGISTRIES)
			for (DeferredRegister<?> d : new ArrayList<>(ATTACHED))
				if (d.registry == r)
					d.registerEntries();
	}

	public IForgeRegistry<T> getRegistry() {
		return registry;
	}

	public String getNamespace() {
		return modid;
	}

	public Collection<RegistryObject<T>> getEntries() {
		return Collections.unmodifiableSet(entries.keySet());
	}
}
