// Stand-in for Minecraft's RegistryAccess: the level's registries by registry key.
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
	RegistryAccess STANDIN = new RegistryAccess() {
		private final Map<ResourceKey<?>, Registry<?>> registries = new ConcurrentHashMap<>();

		@Override
		@SuppressWarnings({"unchecked", "rawtypes"})
		public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
			// An unknown registry key gives a new empty registry in this stub, where Minecraft's
			// registryOrThrow throws.
			return (Registry<E>) registries.computeIfAbsent(key, k -> new Registry((ResourceKey) k));
		}
	};

	<E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);

	default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		return m_175515_(key);
	}
}
