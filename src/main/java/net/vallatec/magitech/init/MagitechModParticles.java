/*
 * Connects each particle type from MagitechModParticleTypes to the provider that builds its
 * particles. On the client, when the particle-provider event fires, one handler registers a
 * sprite-set factory per type. The engine hands each provider the sprites loaded for that type's
 * id, such as magitech:sparkle, and uses the provider whenever that particle is spawned.
 */
package net.vallatec.magitech.init;

import net.vallatec.magitech.client.particle.AntiMagiZapParticle;
import net.vallatec.magitech.client.particle.DarkRedShockParticle;
import net.vallatec.magitech.client.particle.DarkSparkleParticle;
import net.vallatec.magitech.client.particle.EarthParticleParticle;
import net.vallatec.magitech.client.particle.ElectricZapParticle;
import net.vallatec.magitech.client.particle.EnergyFlameParticle;
import net.vallatec.magitech.client.particle.FlameParticle;
import net.vallatec.magitech.client.particle.HealingMagicastParticleParticle;
import net.vallatec.magitech.client.particle.IronParticleParticle;
import net.vallatec.magitech.client.particle.SmallEnergyFlameParticle;
import net.vallatec.magitech.client.particle.SmallFlameParticle;
import net.vallatec.magitech.client.particle.SparkleParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Only the client subscribes, since the providers and sprite sets are rendering code.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MagitechModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Calling get() here works because the provider event fires after registry loading, by
		// which point the deferred register has created the types.
		event.registerSpriteSet(MagitechModParticleTypes.ANTI_MAGI_ZAP.get(), AntiMagiZapParticle::provider);
		event.registerSpriteSet(MagitechModParticleTypes.ELECTRIC_ZAP.get(), ElectricZapParticle::provider);
		event.registerSpriteSet(MagitechModParticleTypes.HEALING_MAGICAST_PARTICLE.get(), HealingMagicastParticleParticle::provider);
		event.registerSpriteSet(MagitechModParticleTypes.FLAME.get(), FlameParticle::provider);
		event.registerSpriteSet(MagitechModParticleTypes.DARK_RED_SHOCK.get(), DarkRedShockParticle::provider);
		event.registerSpriteSet(MagitechModParticleTypes.SMALL_FLAME.get(), SmallFlameParticle::provider);
		event.registerSpriteSet(MagitechModParticleTypes.SMALL_ENERGY_FLAME.get(), SmallEnergyFlameParticle::provider);
		event.registerSpriteSet(MagitechModParticleTypes.ENERGY_FLAME.get(), EnergyFlameParticle::provider);
		event.registerSpriteSet(MagitechModParticleTypes.EARTH_PARTICLE.get(), EarthParticleParticle::provider);
		event.registerSpriteSet(MagitechModParticleTypes.IRON_PARTICLE.get(), IronParticleParticle::provider);
		event.registerSpriteSet(MagitechModParticleTypes.SPARKLE.get(), SparkleParticle::provider);
		// All twelve types declared in MagitechModParticleTypes are covered. A type added there
		// needs a matching line here, or it has no provider to build its particles.
		event.registerSpriteSet(MagitechModParticleTypes.DARK_SPARKLE.get(), DarkSparkleParticle::provider);
	}
}
