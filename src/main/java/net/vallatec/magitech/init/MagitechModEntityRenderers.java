/*
 * Tells the game which client-side renderer draws each of the mod's entity types. One static
 * handler, found through the class annotation, receives the renderer-registration event. It pairs
 * each entity type taken from MagitechModEntities with a constructor reference, which the game
 * later calls to build the renderer. Most pairs use a renderer class of the mod's own, while
 * several projectile types reuse the vanilla ThrownItemRenderer. No state is kept; the method only
 * feeds the event.
 */
package net.vallatec.magitech.init;

import net.vallatec.magitech.client.renderer.BlackHoleRenderer;
import net.vallatec.magitech.client.renderer.DarknessSecondaryShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.DarknessShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.EarthShotRenderer;
import net.vallatec.magitech.client.renderer.EarthSpikeRenderer;
import net.vallatec.magitech.client.renderer.EarthWallRenderer;
import net.vallatec.magitech.client.renderer.ElectromagnetismShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.FlameShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.FlamingWindShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.HypersonicShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.IceSecondaryShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.IceShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.IceSpikeShotRenderer;
import net.vallatec.magitech.client.renderer.IronNailShotRenderer;
import net.vallatec.magitech.client.renderer.IronSwordShotRenderer;
import net.vallatec.magitech.client.renderer.LavaShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.LightShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.LightningSecondaryShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.LightningShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.LostMetalPersonRenderer;
import net.vallatec.magitech.client.renderer.MagicastProjectileHandlerRenderer;
import net.vallatec.magitech.client.renderer.MagicastRenderer;
import net.vallatec.magitech.client.renderer.MagipowerDropRenderer;
import net.vallatec.magitech.client.renderer.MagislashRenderer;
import net.vallatec.magitech.client.renderer.MetalPersonRenderer;
import net.vallatec.magitech.client.renderer.PlantShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.PlantSpikeRenderer;
import net.vallatec.magitech.client.renderer.PossessedMetalPersonRenderer;
import net.vallatec.magitech.client.renderer.PossessedZombieRenderer;
import net.vallatec.magitech.client.renderer.PureMetalPersonRenderer;
import net.vallatec.magitech.client.renderer.SecondaryLavaShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.SmokeShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.Sol01Renderer;
import net.vallatec.magitech.client.renderer.SunlightZombieRenderer;
import net.vallatec.magitech.client.renderer.UltraZRenderer;
import net.vallatec.magitech.client.renderer.WaterSecondaryShotHandlerRenderer;
import net.vallatec.magitech.client.renderer.WaterShotHandlerRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribing on the mod bus with Dist.CLIENT keeps this class and its renderer imports from
 * loading on a dedicated server, where rendering classes do not exist. The registration event is
 * fired on the mod bus, so a game-bus subscription would never receive it.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MagitechModEntityRenderers {
	/**
	 * Called by the event bus with the registration event, and each call pairs one entity type
	 * with a factory. An entity type left out here has no renderer, so a new entity in
	 * MagitechModEntities needs a matching line here.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each ::new is passed as a factory, not a built renderer. The game invokes it with a
		// renderer context when it creates renderers, so every constructor must take that context.
		// Each .get() needs the named entry to be registered in MagitechModEntities.
		event.registerEntityRenderer(MagitechModEntities.MAGISLASH.get(), MagislashRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.POSSESSED_ZOMBIE.get(), PossessedZombieRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.METAL_PERSON.get(), MetalPersonRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.POSSESSED_METAL_PERSON.get(), PossessedMetalPersonRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.MAGICAST.get(), MagicastRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.LOST_METAL_PERSON.get(), LostMetalPersonRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.MAGIPOWER_DROP.get(), MagipowerDropRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.FLAME_SHOT_HANDLER.get(), FlameShotHandlerRenderer::new);
		// ThrownItemRenderer draws the entity as a flat item sprite, so any entity type given to
		// it must supply an item stack to show. WIND_SHOT, SPACE_SHOT and SPACE_BLACKHOLE share it
		// instead of having a renderer class of their own.
		event.registerEntityRenderer(MagitechModEntities.WIND_SHOT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.SPACE_SHOT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.SPACE_BLACKHOLE.get(), ThrownItemRenderer::new);
		// BLACK_HOLE gets its own BlackHoleRenderer, unlike SPACE_BLACKHOLE above, so the two
		// types are drawn by different code.
		event.registerEntityRenderer(MagitechModEntities.BLACK_HOLE.get(), BlackHoleRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.ENERGY_EXPLOSIVE_SHOT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.SMOKE_SHOT_HANDLER.get(), SmokeShotHandlerRenderer::new);
		// Shots and handlers split here: LIGHTNING_SHOT uses the item-sprite renderer while
		// LIGHTNING_SHOT_HANDLER gets its own class. The same split holds for the secondary
		// lightning shot, lava and light.
		event.registerEntityRenderer(MagitechModEntities.LIGHTNING_SHOT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.LIGHTNING_SHOT_HANDLER.get(), LightningShotHandlerRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.LIGHTNING_SECONDARY_SHOT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.LIGHTNING_SECONDARY_SHOT_HANDLER.get(), LightningSecondaryShotHandlerRenderer::new);
		// The ice spike shot is drawn by its own IceSpikeShotRenderer, not by ThrownItemRenderer,
		// so its look does not come from an item sprite.
		event.registerEntityRenderer(MagitechModEntities.ICE_SPIKE_SHOT.get(), IceSpikeShotRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.ICE_SHOT_HANDLER.get(), IceShotHandlerRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.ICE_SECONDARY_SHOT_HANDLER.get(), IceSecondaryShotHandlerRenderer::new);
		// The earth shot, wall and spike are drawn by three distinct renderer classes.
		event.registerEntityRenderer(MagitechModEntities.EARTH_SHOT.get(), EarthShotRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.EARTH_WALL.get(), EarthWallRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.EARTH_SPIKE.get(), EarthSpikeRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.LAVA_SHOT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.LAVA_SHOT_HANDLER.get(), LavaShotHandlerRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.SECONDARY_LAVA_SHOT_HANDLER.get(), SecondaryLavaShotHandlerRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.WATER_SHOT_HANDLER.get(), WaterShotHandlerRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.WATER_SECONDARY_SHOT_HANDLER.get(), WaterSecondaryShotHandlerRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.PLANT_SHOT_HANDLER.get(), PlantShotHandlerRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.PLANT_SPIKE.get(), PlantSpikeRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.IRON_NAIL_SHOT.get(), IronNailShotRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.IRON_SWORD_SHOT.get(), IronSwordShotRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.ELECTROMAGNETISM_SHOT_HANDLER.get(), ElectromagnetismShotHandlerRenderer::new);
		// Order within this method carries no meaning as long as each entity type appears once,
		// since each call is keyed by its own entity type.
		event.registerEntityRenderer(MagitechModEntities.SUNLIGHT_ZOMBIE.get(), SunlightZombieRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.ULTRA_Z.get(), UltraZRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.SOL_01.get(), Sol01Renderer::new);
		event.registerEntityRenderer(MagitechModEntities.PURE_METAL_PERSON.get(), PureMetalPersonRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.HYPERSONIC_SHOT_HANDLER.get(), HypersonicShotHandlerRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.LIGHT_SHOT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.LIGHT_SHOT_HANDLER.get(), LightShotHandlerRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.DARKNESS_SHOT_HANDLER.get(), DarknessShotHandlerRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.DARKNESS_SECONDARY_SHOT_HANDLER.get(), DarknessSecondaryShotHandlerRenderer::new);
		event.registerEntityRenderer(MagitechModEntities.FLAMING_WIND_SHOT_HANDLER.get(), FlamingWindShotHandlerRenderer::new);
		// Of the 45 registrations, 8 use ThrownItemRenderer and 37 use the mod's own renderer
		// classes.
		event.registerEntityRenderer(MagitechModEntities.MAGICAST_PROJECTILE_HANDLER.get(), MagicastProjectileHandlerRenderer::new);
	}
}
