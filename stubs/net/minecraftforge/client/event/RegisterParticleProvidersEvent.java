// Stand-in for Forge's RegisterParticleProvidersEvent: records which particle types got a provider (nothing is drawn).
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class RegisterParticleProvidersEvent extends net.minecraftforge.eventbus.api.Event {
	private final Map<ParticleType<?>, Object> providers = new LinkedHashMap<>();

	// registration makes the provider from the sprite set; kept as given.
	public <T extends ParticleOptions, S> void registerSpriteSet(ParticleType<T> type, Function<S, ?> registration) {
		providers.put(type, registration);
	}

	public Map<ParticleType<?>, Object> getProviders() {
		return providers;
	}
}
