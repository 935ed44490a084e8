/*
 * Renders PlantSpikeEntity through the Modelplant_spike model with its own texture, with no armor
 * layer and no m_7546_ override.
 */
package net.vallatec.magitech.client.renderer;

import net.vallatec.magitech.client.model.Modelplant_spike;
import net.vallatec.magitech.entity.PlantSpikeEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlantSpikeRenderer extends MobRenderer<PlantSpikeEntity, Modelplant_spike<PlantSpikeEntity>> {
	public PlantSpikeRenderer(EntityRendererProvider.Context context) {
		// The model is baked from Modelplant_spike.LAYER_LOCATION, and the superclass float is 0f.
		super(context, new Modelplant_spike<>(context.m_174023_(Modelplant_spike.LAYER_LOCATION)), 0f);
	}

	@Override
	public ResourceLocation m_5478_(PlantSpikeEntity entity) {
		return new ResourceLocation("magitech:textures/entities/plant_spike_texture.png");
	}
}
