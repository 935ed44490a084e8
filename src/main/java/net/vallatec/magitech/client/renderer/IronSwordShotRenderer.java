/*
 * Draws each iron sword shot as a textured 3D model. Every frame, the render method gets a buffer
 * for the fixed texture and turns the model's root part to the entity's yaw and pitch. It then
 * draws the model with a white, opaque tint and hands over to the base renderer.
 */
package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.vallatec.magitech.client.model.Modeliron_sword;
import net.vallatec.magitech.entity.IronSwordShotEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the shot with its own Modeliron_sword, baked once from its LAYER_LOCATION, turned to the
 * shot's current yaw and pitch.
 */
public class IronSwordShotRenderer extends EntityRenderer<IronSwordShotEntity> {
	private static final ResourceLocation texture = new ResourceLocation("magitech:textures/entities/iron_sword.png");
	private final Modeliron_sword model;

	public IronSwordShotRenderer(EntityRendererProvider.Context context) {
		super(context);
		model = new Modeliron_sword(context.m_174023_(Modeliron_sword.LAYER_LOCATION));
	}

	@Override
	public void m_7392_(IronSwordShotEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		VertexConsumer vb = bufferIn.m_6299_(RenderType.m_110458_(this.m_5478_(entityIn)));
		// The push and pop around the draw keep the pose stack as the caller gave it. Every sword
		// shot is drawn with this one model, so both angles are set again on each call; a yaw of
		// 180 degrees becomes 180 × π/180 ≈ 3.142 radians.
		poseStack.m_85836_();
		// Degrees to radians on the root part: yaw about Y, pitch about X.
		model.bb_main.f_104204_ = entityIn.m_146908_() * ((float) Math.PI / 180F);
		model.bb_main.f_104203_ = entityIn.m_146909_() * ((float) Math.PI / 180F);
		model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
		poseStack.m_85849_();
		super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation m_5478_(IronSwordShotEntity entity) {
		return texture;
	}
}
