/*
 * Draws the black hole entity with a Modelsingularity model built from that model's own
 * LAYER_LOCATION, a zero shadow radius and one fixed texture.
 */
package net.vallatec.magitech.client.renderer;

import net.vallatec.magitech.client.model.Modelsingularity;
import net.vallatec.magitech.entity.BlackHoleEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BlackHoleRenderer extends MobRenderer<BlackHoleEntity, Modelsingularity<BlackHoleEntity>> {
    public BlackHoleRenderer(EntityRendererProvider.Context context) {
        // The final 0f is MobRenderer's shadow radius, so no shadow is drawn under this entity.
        super(context, new Modelsingularity<>(context.m_174023_(Modelsingularity.LAYER_LOCATION)), 0f);
    }

    @Override
    public ResourceLocation m_5478_(BlackHoleEntity entity) {
        // A new ResourceLocation is built on each call, but the path never depends on the entity,
        // so every black hole uses the same texture.
        return new ResourceLocation("magitech:textures/entities/black.png");
    }
}
