/*
 * Renders PureMetalPersonEntity as a stack of conditional layers over a humanoid body model whose
 * own texture path is constant. After the armor layer, five layers are added. Male base and glow
 * layers use the parent model when IsMaleProcedure holds. Female base and glow layers use a newly
 * built Modelfemale_metal_person when IsFemaleProcedure holds. A last female layer is gated by
 * IsFemaleWithoutChestplateProcedure. Each procedure is checked on its own, so several layers or
 * none may draw for one entity. m_7546_ takes its per-axis factor from IsMaleScaleProcedure on
 * each call.
 */
package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.vallatec.magitech.client.model.Modelfemale_metal_person;
import net.vallatec.magitech.entity.PureMetalPersonEntity;
import net.vallatec.magitech.procedures.IsFemaleProcedure;
import net.vallatec.magitech.procedures.IsFemaleWithoutChestplateProcedure;
import net.vallatec.magitech.procedures.IsMaleProcedure;
import net.vallatec.magitech.procedures.IsMaleScaleProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class PureMetalPersonRenderer extends HumanoidMobRenderer<PureMetalPersonEntity, HumanoidModel<PureMetalPersonEntity>> {
	public PureMetalPersonRenderer(EntityRendererProvider.Context context) {
		// This renderer passes 0.5f where the handler renderers pass 0f; the body model is baked
		// from the same layer they use.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// The armor layer is registered first, so it comes before the five texture layers in the
		// registration order.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
		this.m_115326_(new RenderLayer<PureMetalPersonEntity, HumanoidModel<PureMetalPersonEntity>>(this) {
			// Each anonymous layer builds its ResourceLocation once, when the layer is
			// constructed, not on every call to m_6494_.
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/pure_metal_person_male.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, PureMetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsMaleProcedure.execute(entity)) {
					// Base layers use render type m_110458_ together with the overlay that
					// LivingEntityRenderer.m_115338_ derives from this entity and 0f.
					VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					// The parent model is reused as it is, so this layer follows whatever pose the
					// parent already holds; all four trailing factors are 1.
					this.m_117386_().m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0f), 1, 1, 1, 1);
				}
			}
		});
		this.m_115326_(new RenderLayer<PureMetalPersonEntity, HumanoidModel<PureMetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/pure_metal_person_glow_male.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, PureMetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsMaleProcedure.execute(entity)) {
					// Glow layers switch to render type m_110488_.
					VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
					// This layer uses the constant OverlayTexture.f_118083_ instead of the
					// entity-derived overlay, so it does not vary with the value m_115338_ would
					// compute.
					this.m_117386_().m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
				}
			}
		});
		this.m_115326_(new RenderLayer<PureMetalPersonEntity, HumanoidModel<PureMetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/pure_metal_person_female.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, PureMetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsFemaleProcedure.execute(entity)) {
					VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					// A new Modelfemale_metal_person is baked from its LAYER_LOCATION through the
					// Minecraft instance on every call, so no model state carries over between
					// calls.
					EntityModel model = new Modelfemale_metal_person(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
					// The parent model's m_102624_ receives the new model before it is posed; the
					// same sequence repeats in the next two layers.
					this.m_117386_().m_102624_(model);
					model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
					// m_6839_ and m_6973_ receive this call's animation arguments ahead of
					// m_7695_, so the new model has them before it emits vertices.
					model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0f), 1, 1, 1, 1);
				}
			}
		});
		this.m_115326_(new RenderLayer<PureMetalPersonEntity, HumanoidModel<PureMetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/pure_metal_person_glow_female.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, PureMetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsFemaleProcedure.execute(entity)) {
					VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
					EntityModel model = new Modelfemale_metal_person(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
					this.m_117386_().m_102624_(model);
					model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
					model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
				}
			}
		});
		this.m_115326_(new RenderLayer<PureMetalPersonEntity, HumanoidModel<PureMetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/pure_metal_person_female_breasts.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, PureMetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// This layer is gated by its own procedure rather than IsFemaleProcedure, so it
				// can draw with or without the other female layers, depending on that result.
				if (IsFemaleWithoutChestplateProcedure.execute(entity)) {
					VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					EntityModel model = new Modelfemale_metal_person(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
					this.m_117386_().m_102624_(model);
					model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
					model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0f), 1, 1, 1, 1);
				}
			}
		});
	}

	@Override
	protected void m_7546_(PureMetalPersonEntity entityistanding, PoseStack poseStack, float f) {
		// The procedure's result is cast to float and used on all three axes, so a result of 0.9
		// gives 0.9f on each axis; it is read again on every call.
		float size = (float) IsMaleScaleProcedure.execute(entityistanding);
		poseStack.m_85841_(size, size, size);
	}

	@Override
	public ResourceLocation m_5478_(PureMetalPersonEntity entity) {
		// This path is the same for every entity; the layers bind their own textures through
		// LAYER_TEXTURE.
		return new ResourceLocation("magitech:textures/entities/nothing.png");
	}
}
