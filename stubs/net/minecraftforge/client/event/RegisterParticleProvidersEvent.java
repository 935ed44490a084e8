// Stand-in for Forge's RegisterParticleProvidersEvent: records which particle types got a provider (nothing is drawn) and checks each sprite set's description file.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class RegisterParticleProvidersEvent extends net.minecraftforge.eventbus.api.Event {
	private final Map<ParticleType<?>, Object> providers = new LinkedHashMap<>();

	// registration makes the provider from the sprite set; kept as given. The client fails, as the game's does, where no particle description names the set's textures.
	public <T extends ParticleOptions, S> void registerSpriteSet(ParticleType<T> type, Function<S, ?> registration) {
		ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
		if (getClass().getResource("/assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json") == null)
			throw new IllegalStateException("Missing particle description for " + id);
		providers.put(type, registration);
	}

	public Map<ParticleType<?>, Object> getProviders() {
		return providers;
	}
}
