/*
 * Builds a humanoid mob renderer that shrinks its output before drawing it. The constructor adds a
 * body model and an armor layer, and the scale hook runs each frame before the model and its
 * layers draw. Every entity gets the same texture location.
 */
package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.vallatec.magitech.entity.WaterShotHandlerEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives the water shot handler a humanoid body with an armor layer and no shadow, then shrinks it
 * almost to nothing.
 */
public class WaterShotHandlerRenderer extends HumanoidMobRenderer<WaterShotHandlerEntity, HumanoidModel<WaterShotHandlerEntity>> {
    public WaterShotHandlerRenderer(EntityRendererProvider.Context context) {
        // The last argument is the shadow radius, and 0 casts no shadow.
        super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0f);
        this.m_115326_(new HumanoidArmorLayer(this,
                new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    protected void m_7546_(WaterShotHandlerEntity entity, PoseStack poseStack, float f) {
        // Layers draw on this scaled stack as well, so the armor shrinks too: a part 2 blocks tall
        // ends up 0.02 blocks tall.
        poseStack.m_85841_(0.01f, 0.01f, 0.01f);
    }

    @Override
    public ResourceLocation m_5478_(WaterShotHandlerEntity entity) {
        // All water shot handlers share this texture.
        return new ResourceLocation("magitech:textures/entities/nothing.png");
    }
}
