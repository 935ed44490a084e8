/*
 * Checks client registration: every magitech entity type has a renderer, ULTRA_Z uses
 * UltraZRenderer, and exactly 8 ThrownItemRenderer instances exist. It then posts a fresh
 * particle-provider event on the mod bus and requires a provider for every magitech particle type.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.vallatec.magitech.client.renderer.UltraZRenderer;
import net.vallatec.magitech.init.MagitechModEntities;
import org.junit.jupiter.api.Test;
import standin.Console;

class ClientVisualsTest {
	@Test
	void everyModEntityHasARendererAndEveryModParticleAProvider() throws Exception {
		// The Console is built only for its side effects; the result is discarded.
		new Console();
		ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(id -> id.m_135827_().equals("magitech"))
				.forEach(id -> assertTrue(ModLoader.RENDERERS.containsKey(ForgeRegistries.ENTITY_TYPES.getValue(id)), id.toString()));
		assertTrue(ModLoader.RENDERERS.get(MagitechModEntities.ULTRA_Z.get()) instanceof UltraZRenderer);
		// The count runs over every registered renderer, not only the magitech ones.
		assertEquals(8, ModLoader.RENDERERS.values().stream().filter(r -> r instanceof ThrownItemRenderer).count());
		RegisterParticleProvidersEvent particles = new RegisterParticleProvidersEvent();
		FMLJavaModLoadingContext.get().getModEventBus().post(particles);
		ForgeRegistries.PARTICLE_TYPES.getKeys().stream().filter(id -> id.m_135827_().equals("magitech"))
				.forEach(id -> assertTrue(particles.getProviders().containsKey(ForgeRegistries.PARTICLE_TYPES.getValue(id)), id.toString()));
	}
}
