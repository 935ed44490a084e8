/*
 * Renders MagicastEntity like the other handler renderers: a humanoid body model, an armor layer,
 * a constant 0.01 pose-stack factor and one texture path.
 */
package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.vallatec.magitech.entity.MagicastEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class MagicastRenderer extends HumanoidMobRenderer<MagicastEntity, HumanoidModel<MagicastEntity>> {
	public MagicastRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0f);
		// Three model layers are baked in all: one in the super call for the body and two here for
		// the armor layer's two models.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	protected void m_7546_(MagicastEntity entityistanding, PoseStack poseStack, float f) {
		// The parameters entityistanding and f go unused, so the factor never changes.
		poseStack.m_85841_(0.01f, 0.01f, 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(MagicastEntity entity) {
		return new ResourceLocation("magitech:textures/entities/nothing.png");
	}
}
