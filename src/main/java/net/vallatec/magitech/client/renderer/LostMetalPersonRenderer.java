package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Predicate;

import net.vallatec.magitech.client.model.Modelfemale_metal_person;
import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.vallatec.magitech.procedures.FemaleBottomIndex2Procedure;
import net.vallatec.magitech.procedures.FemaleBottomIndex3Procedure;
import net.vallatec.magitech.procedures.FemaleBottonIndex1Procedure;
import net.vallatec.magitech.procedures.FemaleOutfitIndex1Procedure;
import net.vallatec.magitech.procedures.FemaleOutfitIndex2Procedure;
import net.vallatec.magitech.procedures.FemaleOutfitIndex3Procedure;
import net.vallatec.magitech.procedures.FemaleOutfitIndex4Procedure;
import net.vallatec.magitech.procedures.FemaleOutfitIndex5Procedure;
import net.vallatec.magitech.procedures.FemaleTopIndex1Procedure;
import net.vallatec.magitech.procedures.FemaleTopIndex2Procedure;
import net.vallatec.magitech.procedures.FemaleTopIndex3Procedure;
import net.vallatec.magitech.procedures.IsFemaleProcedure;
import net.vallatec.magitech.procedures.IsMaleProcedure;
import net.vallatec.magitech.procedures.IsMaleScaleProcedure;
import net.vallatec.magitech.procedures.MaleBottomIndex1Procedure;
import net.vallatec.magitech.procedures.MaleBottomIndex2Procedure;
import net.vallatec.magitech.procedures.MaleBottomIndex3Procedure;
import net.vallatec.magitech.procedures.MaleOutfitIndex1Procedure;
import net.vallatec.magitech.procedures.MaleOutfitIndex2Procedure;
import net.vallatec.magitech.procedures.MaleOutfitIndex3Procedure;
import net.vallatec.magitech.procedures.MaleOutfitIndex4Procedure;
import net.vallatec.magitech.procedures.MaleOutfitIndex5Procedure;
import net.vallatec.magitech.procedures.MaleTopIndex1Procedure;
import net.vallatec.magitech.procedures.MaleTopIndex2Procedure;
import net.vallatec.magitech.procedures.MaleTopIndex3Procedure;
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
import net.minecraft.world.entity.Entity;

/**
 * Renderer for LostMetalPersonEntity, built like the other metal person renderers: the base
 * texture is nothing.png and what shows comes from the layers, each gated by its own procedure and
 * drawn in registration order. A lost metal person has no job outfit; its body, glow, top, bottom
 * and outfit come from its gender and its DATA_topIndex / DATA_bottomIndex / DATA_outfitIndex.
 * Male layers draw through the renderer's HumanoidModel, female layers through one
 * Modelfemale_metal_person baked with the renderer.
 */
public class LostMetalPersonRenderer extends HumanoidMobRenderer<LostMetalPersonEntity, HumanoidModel<LostMetalPersonEntity>> {
	public LostMetalPersonRenderer(EntityRendererProvider.Context context) {
		// The base humanoid model and a 0.5 shadow. This model is also the parent whose properties
		// every female layer copies.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// The armor layer is registered before the body layers, so armor is drawn first and every
		// body and clothing layer after it.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
		// Every female layer draws on this one model; each draw copies the shared model's
		// properties and poses it afresh before rendering.
		EntityModel<LostMetalPersonEntity> femaleModel = new Modelfemale_metal_person<>(context.m_174023_(Modelfemale_metal_person.LAYER_LOCATION));
		// Bodies and their glow first, so every piece of clothing is drawn over them.
		this.m_115326_(maleLayer("metal_person_male", IsMaleProcedure::execute, false));
		// Each glow layer follows its plain body and uses the eyes render type, so it shows bright
		// whatever the light.
		this.m_115326_(maleLayer("metal_person_glow_male", IsMaleProcedure::execute, true));
		this.m_115326_(femaleLayer(femaleModel, "metal_person_female", IsFemaleProcedure::execute, false));
		this.m_115326_(femaleLayer(femaleModel, "metal_person_glow_female", IsFemaleProcedure::execute, true));
		// Male tops, bottoms, then outfits (index 1 to 5).
		this.m_115326_(maleLayer("tops_1", MaleTopIndex1Procedure::execute, false));
		this.m_115326_(maleLayer("tops_2", MaleTopIndex2Procedure::execute, false));
		this.m_115326_(maleLayer("tops_3", MaleTopIndex3Procedure::execute, false));
		this.m_115326_(maleLayer("bottoms_1", MaleBottomIndex1Procedure::execute, false));
		this.m_115326_(maleLayer("bottoms_2", MaleBottomIndex2Procedure::execute, false));
		this.m_115326_(maleLayer("bottoms_3", MaleBottomIndex3Procedure::execute, false));
		// Outfit indices 1 to 5 map to these texture names. Each name must match a file under
		// textures/entities, and the female list uses the same names.
		this.m_115326_(maleLayer("adventurer_outfit", MaleOutfitIndex1Procedure::execute, false));
		this.m_115326_(maleLayer("armor_2", MaleOutfitIndex2Procedure::execute, false));
		this.m_115326_(maleLayer("armor_3", MaleOutfitIndex3Procedure::execute, false));
		this.m_115326_(maleLayer("robe_1", MaleOutfitIndex4Procedure::execute, false));
		this.m_115326_(maleLayer("robe_2", MaleOutfitIndex5Procedure::execute, false));
		// Female outfits, tops, then bottoms, in the same order as the possessed metal person.
		this.m_115326_(femaleLayer(femaleModel, "adventurer_outfit", FemaleOutfitIndex1Procedure::execute, false));
		this.m_115326_(femaleLayer(femaleModel, "armor_2", FemaleOutfitIndex2Procedure::execute, false));
		this.m_115326_(femaleLayer(femaleModel, "armor_3", FemaleOutfitIndex3Procedure::execute, false));
		this.m_115326_(femaleLayer(femaleModel, "robe_1", FemaleOutfitIndex4Procedure::execute, false));
		this.m_115326_(femaleLayer(femaleModel, "robe_2", FemaleOutfitIndex5Procedure::execute, false));
		// Female tops come after the outfits, the reverse of the male order, so here a top is
		// drawn over an outfit when both checks pass.
		this.m_115326_(femaleLayer(femaleModel, "tops_1", FemaleTopIndex1Procedure::execute, false));
		this.m_115326_(femaleLayer(femaleModel, "tops_2", FemaleTopIndex2Procedure::execute, false));
		this.m_115326_(femaleLayer(femaleModel, "tops_3", FemaleTopIndex3Procedure::execute, false));
		// Bottoms come last among the female layers, so they draw over both tops and outfits.
		this.m_115326_(femaleLayer(femaleModel, "bottoms_1", FemaleBottonIndex1Procedure::execute, false));
		this.m_115326_(femaleLayer(femaleModel, "bottoms_2", FemaleBottomIndex2Procedure::execute, false));
		this.m_115326_(femaleLayer(femaleModel, "bottoms_3", FemaleBottomIndex3Procedure::execute, false));
	}

	/**
	 * A layer drawn on the renderer's own HumanoidModel when the check passes. Glow layers use the
	 * eyes render type and the fixed overlay, so they take no hurt tint.
	 */
	private RenderLayer<LostMetalPersonEntity, HumanoidModel<LostMetalPersonEntity>> maleLayer(String texture, Predicate<Entity> check, boolean glow) {
		return new RenderLayer<LostMetalPersonEntity, HumanoidModel<LostMetalPersonEntity>>(this) {
			// The texture location is built once when the layer is made, not on every frame.
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/" + texture + ".png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, LostMetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				// When the check fails, nothing is drawn and no buffer is requested.
				if (check.test(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(glow ? RenderType.m_110488_(LAYER_TEXTURE) : RenderType.m_110458_(LAYER_TEXTURE));
					// Non-glow layers take the hurt tint through the overlay, with 0 for the white
					// flash.
					this.m_117386_().m_7695_(poseStack, vb, light, glow ? OverlayTexture.f_118083_ : LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		};
	}

	/**
	 * A layer drawn on the given female model (baked once in the constructor), given the shared
	 * model's properties, then prepared and posed with this frame's values before drawing.
	 */
	private RenderLayer<LostMetalPersonEntity, HumanoidModel<LostMetalPersonEntity>> femaleLayer(EntityModel<LostMetalPersonEntity> femaleModel, String texture, Predicate<Entity> check, boolean glow) {
		return new RenderLayer<LostMetalPersonEntity, HumanoidModel<LostMetalPersonEntity>>(this) {
			// The texture location is built once when the layer is made, not on every frame.
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/" + texture + ".png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, LostMetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (check.test(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(glow ? RenderType.m_110488_(LAYER_TEXTURE) : RenderType.m_110458_(LAYER_TEXTURE));
					// The parent model's properties are copied before posing. Without this the
					// shared female model keeps whatever the entity drawn before it left.
					this.m_117386_().m_102624_(femaleModel);
					// The model is prepared and then posed on every draw, because all female
					// layers and every lost metal person share it. Skipping this would show the
					// last entity's pose.
					femaleModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
					femaleModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					// As on the male layers, glow gets the fixed overlay and the rest get the hurt
					// tint.
					femaleModel.m_7695_(poseStack, vb, light, glow ? OverlayTexture.f_118083_ : LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		};
	}

	/**
	 * Scales body, armor and every layer uniformly by IsMaleScaleProcedure (0.95 for a female, 1
	 * otherwise).
	 */
	@Override
	protected void m_7546_(LostMetalPersonEntity entity, PoseStack poseStack, float f) {
		// All layers share this pose stack, so they scale together. For example, at 0.95 a
		// 2-block-tall body draws at 1.9.
		float scale = (float) IsMaleScaleProcedure.execute(entity);
		poseStack.m_85841_(scale, scale, scale);
	}

	@Override
	public ResourceLocation m_5478_(LostMetalPersonEntity entity) {
		// The base texture is nothing.png, so the main model shows nothing of its own. All looks
		// come from the layers.
		return new ResourceLocation("magitech:textures/entities/nothing.png");
	}
}
