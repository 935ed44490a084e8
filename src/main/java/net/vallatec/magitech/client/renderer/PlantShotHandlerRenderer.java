/*
 * Renders PlantShotHandlerEntity using the common humanoid model, an armor layer, a constant 0.01
 * pose-stack factor and one texture path for all instances.
 */
package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.vallatec.magitech.entity.PlantShotHandlerEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class PlantShotHandlerRenderer extends HumanoidMobRenderer<PlantShotHandlerEntity, HumanoidModel<PlantShotHandlerEntity>> {
	public PlantShotHandlerRenderer(EntityRendererProvider.Context context) {
		// The body model and the armor layer's two models come from three separate ModelLayers
		// entries baked by context.m_174023_.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0f);
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	protected void m_7546_(PlantShotHandlerEntity entityistanding, PoseStack poseStack, float f) {
		// The factor is constant: entity state and the float parameter have no effect.
		poseStack.m_85841_(0.01f, 0.01f, 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(PlantShotHandlerEntity entity) {
		// The entity argument is not read.
		return new ResourceLocation("magitech:textures/entities/nothing.png");
	}
}
