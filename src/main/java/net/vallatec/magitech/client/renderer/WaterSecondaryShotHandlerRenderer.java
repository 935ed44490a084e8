/*
 * Builds a humanoid mob renderer whose output is shrunk before it is drawn. The constructor wires
 * in a body model and an armor layer. The scale hook runs each frame before the model and its
 * layers draw, and the texture method returns one fixed location for every entity.
 */
package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.vallatec.magitech.entity.WaterSecondaryShotHandlerEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives the water secondary shot handler a humanoid body with an armor layer and no shadow, then
 * shrinks it almost to nothing.
 */
public class WaterSecondaryShotHandlerRenderer extends HumanoidMobRenderer<WaterSecondaryShotHandlerEntity, HumanoidModel<WaterSecondaryShotHandlerEntity>> {
    public WaterSecondaryShotHandlerRenderer(EntityRendererProvider.Context context) {
        // The last argument is the shadow radius; 0 casts none.
        super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0f);
        this.m_115326_(new HumanoidArmorLayer(this,
                new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    protected void m_7546_(WaterSecondaryShotHandlerEntity entity, PoseStack poseStack, float f) {
        // Every axis is scaled by 0.01, and layers draw on the scaled stack, so the armor shrinks
        // too: a part 1 block across draws 0.01 blocks across.
        poseStack.m_85841_(0.01f, 0.01f, 0.01f);
    }

    @Override
    public ResourceLocation m_5478_(WaterSecondaryShotHandlerEntity entity) {
        return new ResourceLocation("magitech:textures/entities/nothing.png");
    }
}
