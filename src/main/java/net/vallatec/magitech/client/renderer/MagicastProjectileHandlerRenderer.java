/*
 * Renders MagicastProjectileHandlerEntity through the shared humanoid model and armor layer setup,
 * then applies a constant 0.01 to all three pose-stack axes regardless of the entity.
 */
package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.vallatec.magitech.entity.MagicastProjectileHandlerEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class MagicastProjectileHandlerRenderer extends HumanoidMobRenderer<MagicastProjectileHandlerEntity, HumanoidModel<MagicastProjectileHandlerEntity>> {
	public MagicastProjectileHandlerRenderer(EntityRendererProvider.Context context) {
		// 0f is the superclass float argument here; PureMetalPersonRenderer passes 0.5f instead.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0f);
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	protected void m_7546_(MagicastProjectileHandlerEntity entityistanding, PoseStack poseStack, float f) {
		poseStack.m_85841_(0.01f, 0.01f, 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(MagicastProjectileHandlerEntity entity) {
		// The entity is ignored, so each instance gets this texture path; the armor layer added in
		// the constructor brings its own models.
		return new ResourceLocation("magitech:textures/entities/nothing.png");
	}
}
