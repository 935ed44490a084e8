/*
 * Supplies the client's entity model set with a layer definition for each custom model. When the
 * mod event bus fires the layer-registration event on the client, the single handler passes each
 * model's layer location together with a reference to its body-layer builder. Renderers can then
 * bake those layers by location.
 */
package net.vallatec.magitech.init;

import net.vallatec.magitech.client.model.Modelancient_sunlight_being;
import net.vallatec.magitech.client.model.Modelearth_projectile;
import net.vallatec.magitech.client.model.Modelearth_spike;
import net.vallatec.magitech.client.model.Modelearth_wall;
import net.vallatec.magitech.client.model.Modelfemale_metal_person;
import net.vallatec.magitech.client.model.Modelice_spike;
import net.vallatec.magitech.client.model.Modeliron_nail;
import net.vallatec.magitech.client.model.Modeliron_sword;
import net.vallatec.magitech.client.model.Modelplant_spike;
import net.vallatec.magitech.client.model.Modelsingularity;
import net.vallatec.magitech.client.model.Modelslim_humanoid;
import net.vallatec.magitech.client.model.Modelultra_z;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribing on the MOD bus with value CLIENT keeps this class off dedicated servers, which do
 * not have the client-only model and event classes it references.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MagitechModModels {
	/**
	 * Each registration passes createBodyLayer as a method reference, so the layer is built when
	 * the game asks for it rather than here. A model location left out of this list would have no
	 * definition to bake.
	 */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelice_spike.LAYER_LOCATION, Modelice_spike::createBodyLayer);
		event.registerLayerDefinition(Modelultra_z.LAYER_LOCATION, Modelultra_z::createBodyLayer);
		event.registerLayerDefinition(Modelancient_sunlight_being.LAYER_LOCATION, Modelancient_sunlight_being::createBodyLayer);
		event.registerLayerDefinition(Modelearth_spike.LAYER_LOCATION, Modelearth_spike::createBodyLayer);
		event.registerLayerDefinition(Modelearth_projectile.LAYER_LOCATION, Modelearth_projectile::createBodyLayer);
		event.registerLayerDefinition(Modeliron_sword.LAYER_LOCATION, Modeliron_sword::createBodyLayer);
		event.registerLayerDefinition(Modelslim_humanoid.LAYER_LOCATION, Modelslim_humanoid::createBodyLayer);
		event.registerLayerDefinition(Modelearth_wall.LAYER_LOCATION, Modelearth_wall::createBodyLayer);
		event.registerLayerDefinition(Modelplant_spike.LAYER_LOCATION, Modelplant_spike::createBodyLayer);
		event.registerLayerDefinition(Modelfemale_metal_person.LAYER_LOCATION, Modelfemale_metal_person::createBodyLayer);
		event.registerLayerDefinition(Modelsingularity.LAYER_LOCATION, Modelsingularity::createBodyLayer);
		event.registerLayerDefinition(Modeliron_nail.LAYER_LOCATION, Modeliron_nail::createBodyLayer);
	}
}
