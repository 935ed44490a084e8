// Stand-in for Forge's RegistryObject: a handle on a registry entry, filled when its register fires.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation id;
	private final IForgeRegistry<? super T> registry;
	private T value;

	RegistryObject(ResourceLocation id, IForgeRegistry<? super T> registry) {
		this.id = id;
		this.registry = registry;
	}

	public static <T, U extends T> RegistryObject<U> create(ResourceLocation id, IForgeRegistry<T> registry) {
		return new RegistryObject<>(id, registry);
	}

	@SuppressWarnings("unchecked")
	void updateReference() {
		if (registry != null && registry.containsKey(id))
			value = (T) registry.getValue(id);
	}

	@Override
	public T get() {
		// The entry is looked up on demand, while Forge's get() only returns what the registry
		// event already filled in.
		if (value == null)
			updateReference();
		return Objects.requireNonNull(value, () -> "Registry Object not present: " + id);
	}

	public ResourceLocation getId() {
		return id;
	}

	public boolean isPresent() {
		if (value == null)
			updateReference();
		return value != null;
	}

	public Optional<T> getOptional() {
		return isPresent() ? Optional.of(value) : Optional.empty();
	}

	@Override
	public String toString() {
		return "RegistryObject[" + id + "]";
	}
}
