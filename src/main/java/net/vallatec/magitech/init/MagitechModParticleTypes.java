/*
 * Declares the mod's particle types in a deferred register under the "magitech" namespace. Each
 * field holds a handle whose supplier creates the type only when the register fires during
 * registry loading. The client handler in MagitechModParticles reads these handles with get() to
 * attach sprite providers.
 */
package net.vallatec.magitech.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MagitechModParticleTypes {
	/**
	 * The suppliers run only after this register is attached to a mod event bus, and calling get()
	 * on any field below before then throws.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "magitech");
	public static final RegistryObject<SimpleParticleType> ANTI_MAGI_ZAP = REGISTRY.register("anti_magi_zap", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ELECTRIC_ZAP = REGISTRY.register("electric_zap", () -> new SimpleParticleType(true));
	/**
	 * The constructor flag is the type's override-limiter setting. It is true for every other type
	 * here, so those particles ignore the client's particle-setting and distance culling, while
	 * this healing particle is false and can be culled.
	 */
	public static final RegistryObject<SimpleParticleType> HEALING_MAGICAST_PARTICLE = REGISTRY.register("healing_magicast_particle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FLAME = REGISTRY.register("flame", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> DARK_RED_SHOCK = REGISTRY.register("dark_red_shock", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SMALL_FLAME = REGISTRY.register("small_flame", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SMALL_ENERGY_FLAME = REGISTRY.register("small_energy_flame", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ENERGY_FLAME = REGISTRY.register("energy_flame", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EARTH_PARTICLE = REGISTRY.register("earth_particle", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> IRON_PARTICLE = REGISTRY.register("iron_particle", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SPARKLE = REGISTRY.register("sparkle", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> DARK_SPARKLE = REGISTRY.register("dark_sparkle", () -> new SimpleParticleType(true));
}
