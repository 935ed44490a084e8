/*
 * Renders MagipowerDropEntity with a humanoid body model and an armor layer; the pose stack gets
 * 0.01 on every axis and the texture path is constant.
 */
package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.vallatec.magitech.entity.MagipowerDropEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class MagipowerDropRenderer extends HumanoidMobRenderer<MagipowerDropEntity, HumanoidModel<MagipowerDropEntity>> {
	public MagipowerDropRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0f);
		// m_115326_ registers the armor layer on this renderer; the layer receives the renderer
		// itself and two models baked from the context.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	protected void m_7546_(MagipowerDropEntity entityistanding, PoseStack poseStack, float f) {
		poseStack.m_85841_(0.01f, 0.01f, 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(MagipowerDropEntity entity) {
		// There is no per-entity choice, since the argument is never consulted.
		return new ResourceLocation("magitech:textures/entities/nothing.png");
	}
}
