/*
 * Renders SecondaryLavaShotHandlerEntity with the humanoid body model, an armor layer holding two
 * further baked models, a constant 0.01 on each pose-stack axis and one texture path for every
 * instance.
 */
package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.vallatec.magitech.entity.SecondaryLavaShotHandlerEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SecondaryLavaShotHandlerRenderer extends HumanoidMobRenderer<SecondaryLavaShotHandlerEntity, HumanoidModel<SecondaryLavaShotHandlerEntity>> {
	public SecondaryLavaShotHandlerRenderer(EntityRendererProvider.Context context) {
		// The superclass float is 0f, as in the other handler renderers here.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0f);
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	protected void m_7546_(SecondaryLavaShotHandlerEntity entityistanding, PoseStack poseStack, float f) {
		// No input is read, so the factor is the same for every entity and every call.
		poseStack.m_85841_(0.01f, 0.01f, 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(SecondaryLavaShotHandlerEntity entity) {
		return new ResourceLocation("magitech:textures/entities/nothing.png");
	}
}
