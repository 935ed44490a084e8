/*
 * Draws the earth spike entity with a Modelearth_spike model baked from that model's own
 * LAYER_LOCATION, casting no shadow and always using the same texture.
 */
package net.vallatec.magitech.client.renderer;

import net.vallatec.magitech.client.model.Modelearth_spike;
import net.vallatec.magitech.entity.EarthSpikeEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EarthSpikeRenderer extends MobRenderer<EarthSpikeEntity, Modelearth_spike<EarthSpikeEntity>> {
    public EarthSpikeRenderer(EntityRendererProvider.Context context) {
        // The 0f passed last is MobRenderer's shadow radius, so the spike has no shadow.
        super(context, new Modelearth_spike<>(context.m_174023_(Modelearth_spike.LAYER_LOCATION)), 0f);
    }

    @Override
    public ResourceLocation m_5478_(EarthSpikeEntity entity) {
        // The texture does not vary with the entity, so all spikes look alike; a new
        // ResourceLocation is made on each call.
        return new ResourceLocation("magitech:textures/entities/earth_spike_texture.png");
    }
}
