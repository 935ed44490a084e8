/*
 * Draws each shot entity as a textured 3D model. Each frame, the render method takes a buffer for
 * the one fixed texture and turns the model's root part to the entity's angles. It then draws the
 * model with a white, fully opaque tint and hands over to the base renderer.
 */
package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.vallatec.magitech.client.model.Modelearth_projectile;
import net.vallatec.magitech.entity.EarthShotEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the shot with its own Modelearth_projectile, baked once from its LAYER_LOCATION, turned to
 * the shot's current yaw and pitch.
 */
public class EarthShotRenderer extends EntityRenderer<EarthShotEntity> {
	private static final ResourceLocation texture = new ResourceLocation("magitech:textures/entities/earth_projectile.png");
	private final Modelearth_projectile model;

	public EarthShotRenderer(EntityRendererProvider.Context context) {
		super(context);
		model = new Modelearth_projectile(context.m_174023_(Modelearth_projectile.LAYER_LOCATION));
	}

	@Override
	public void m_7392_(EarthShotEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		VertexConsumer vb = bufferIn.m_6299_(RenderType.m_110458_(this.m_5478_(entityIn)));
		// The pose is pushed and popped around the draw, so the stack goes back to the caller as
		// it came. One model object serves every shot this renderer draws, so both angles are
		// rewritten on each call; a yaw of 90 degrees becomes 90 × π/180 ≈ 1.571 radians.
		poseStack.m_85836_();
		// Degrees to radians on the root part: yaw about Y, pitch about X.
		model.bb_main.f_104204_ = entityIn.m_146908_() * ((float) Math.PI / 180F);
		model.bb_main.f_104203_ = entityIn.m_146909_() * ((float) Math.PI / 180F);
		model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
		poseStack.m_85849_();
		super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation m_5478_(EarthShotEntity entity) {
		return texture;
	}
}
