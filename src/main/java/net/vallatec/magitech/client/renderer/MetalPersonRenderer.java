/*
 * Draws MetalPersonEntity as a humanoid whose look is built from stacked, conditionally drawn
 * layers rather than from one base texture. The constructor registers an armor layer and then a
 * series of anonymous RenderLayer objects. On each call, each layer asks one procedure class
 * whether it applies to the entity and, if so, draws its own texture. Male-side layers reuse the
 * renderer's shared humanoid model. Female-side layers build a Modelfemale_metal_person, hand it
 * to the shared model's m_102624_, feed it the layer's animation arguments and draw it instead.
 * m_7546_ scales the pose by a procedure's value, and m_5478_ always answers with the same
 * nothing.png texture.
 */
package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.vallatec.magitech.client.model.Modelfemale_metal_person;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.procedures.IsFemaleAdventurerProcedure;
import net.vallatec.magitech.procedures.IsFemaleDebtCollectorProcedure;
import net.vallatec.magitech.procedures.IsFemaleEarthKeeperProcedure;
import net.vallatec.magitech.procedures.IsFemaleKnightCaptainProcedure;
import net.vallatec.magitech.procedures.IsFemaleKnightProcedure;
import net.vallatec.magitech.procedures.IsFemaleLootExchangerProcedure;
import net.vallatec.magitech.procedures.IsFemalePotionSellerProcedure;
import net.vallatec.magitech.procedures.IsFemaleProcedure;
import net.vallatec.magitech.procedures.IsMaleAdventurerProcedure;
import net.vallatec.magitech.procedures.IsMaleDebtCollectorProcedure;
import net.vallatec.magitech.procedures.IsMaleEarthKeeperProcedure;
import net.vallatec.magitech.procedures.IsMaleKnightCaptainProcedure;
import net.vallatec.magitech.procedures.IsMaleKnightProcedure;
import net.vallatec.magitech.procedures.IsMaleLootExchangerProcedure;
import net.vallatec.magitech.procedures.IsMalePotionSellerProcedure;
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

/**
 * The type arguments fix the model type that every registered layer is declared with, which is why
 * each anonymous layer below repeats the same pair.
 */
public class MetalPersonRenderer extends HumanoidMobRenderer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>> {

	/**
	 * This is the only constructor, and nothing here depends on a particular entity; all
	 * per-entity choices happen later, inside each layer's m_6494_.
	 */
	public MetalPersonRenderer(EntityRendererProvider.Context context) {
		// The HumanoidModel built from ModelLayers.f_171162_ is the shared model that the male
		// layers draw with; 0.5f is the shadow radius passed to HumanoidMobRenderer.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// The armor layer is registered before any skin or outfit layer. It uses two further
		// HumanoidModel instances from f_171164_ and f_171165_, plus the context's m_266367_()
		// value.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));

		// Male skin layer: draws metal_person_male.png on the shared model only when
		// IsMaleProcedure holds for the entity.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			// The texture location is built once per layer object, when the constructor runs, not
			// on every draw.
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/metal_person_male.png");

			// Called with the full set of pose and animation arguments; this male layer passes on
			// only the stack, buffers, light and entity.
			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				// When the procedure returns false, the method returns without asking for a
				// buffer, so the entity simply shows none of this texture.
				if (IsMaleProcedure.execute(entity)) {
					// The render type from m_110458_ with this texture selects the buffer the
					// vertices go to; the two glow layers use m_110488_ instead.
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					// Draws the shared model with the per-entity overlay from
					// LivingEntityRenderer.m_115338_(entity, 0) and four trailing 1 arguments, the
					// same values every non-glow layer passes.
					this.m_117386_().m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Male glow layer, gated by the same IsMaleProcedure check as the male skin layer, so the
		// two always appear or vanish together.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/metal_person_glow_male.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsMaleProcedure.execute(entity)) {
					// m_110488_ gives a different render type from the skin layers, so the glow
					// texture goes to its own buffer.
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
					// Passes the fixed OverlayTexture.f_118083_ rather than the per-entity value
					// from m_115338_, so this layer ignores the entity-dependent overlay the other
					// layers use.
					this.m_117386_().m_7695_(poseStack, vb, light, OverlayTexture.f_118083_, 1, 1, 1, 1);
				}
			}
		});
		// Female skin layer: draws metal_person_female.png on a separate female model when
		// IsFemaleProcedure holds.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/metal_person_female.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsFemaleProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					// A new Modelfemale_metal_person is built from
					// Modelfemale_metal_person.LAYER_LOCATION through the client's Minecraft
					// instance on every call. No model state carries over between frames or
					// between the female layers.
					EntityModel femaleModel = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
					// Runs before the two pose calls below, with the new model as its argument;
					// the shared model itself is not drawn by this layer.
					this.m_117386_().m_102624_(femaleModel);
					// m_6839_ and then m_6973_ receive the same limb, tick and head arguments this
					// layer was given, so the female model follows the entity's current frame.
					// Drawing before these calls would skip that setup.
					femaleModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
					femaleModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					// Only the female model is drawn, with the same overlay and trailing arguments
					// as the male skin layer.
					femaleModel.m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Female glow layer with the same gate and the same model setup as the female skin layer,
		// but with the glow render type and the fixed overlay.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/metal_person_glow_female.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsFemaleProcedure.execute(entity)) {
					// Uses the same m_110488_ render type as the male glow layer.
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
					// Another fresh female model, independent of the one built by the female skin
					// layer for the same entity.
					EntityModel femaleModel = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
					this.m_117386_().m_102624_(femaleModel);
					femaleModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
					femaleModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					femaleModel.m_7695_(poseStack, vb, light, OverlayTexture.f_118083_, 1, 1, 1, 1);
				}
			}
		});
		// The outfit layers start here. Each draws one outfit texture over the body when a role
		// procedure holds, and the male ones draw on the shared model.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/adventurer_outfit.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				// Gated by IsMaleAdventurerProcedure alone, without consulting IsMaleProcedure, so
				// whether the outfit appears rests entirely on this one check.
				if (IsMaleAdventurerProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Knight outfit on the shared model, gated by IsMaleKnightProcedure.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/knight_outfit.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsMaleKnightProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Debt collector outfit on the shared model, gated by IsMaleDebtCollectorProcedure.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/debt_collector_outfit.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsMaleDebtCollectorProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// robe_1.png is the potion seller's outfit on the male side; the female potion seller
		// layer reuses the same file.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/robe_1.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsMalePotionSellerProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// robe_2.png belongs to the loot exchanger, and the female loot exchanger layer also
		// reuses it.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/robe_2.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsMaleLootExchangerProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Female adventurer: uses the same adventurer_outfit.png as the male layer but draws it on
		// the female model, so one texture serves both body shapes.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/adventurer_outfit.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsFemaleAdventurerProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					// Each female outfit layer repeats the sequence build, m_102624_, m_6839_,
					// m_6973_, m_7695_. Keep that order in step across all of them if any one is
					// changed.
					EntityModel femaleModel = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
					this.m_117386_().m_102624_(femaleModel);
					femaleModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
					femaleModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					femaleModel.m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Female knight outfit, gated by IsFemaleKnightProcedure and sharing knight_outfit.png
		// with the male knight layer.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/knight_outfit.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsFemaleKnightProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					EntityModel femaleModel = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
					this.m_117386_().m_102624_(femaleModel);
					femaleModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
					femaleModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					femaleModel.m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Female debt collector outfit, sharing its file with the male layer but drawn on the
		// female model.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/debt_collector_outfit.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsFemaleDebtCollectorProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					EntityModel femaleModel = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
					this.m_117386_().m_102624_(femaleModel);
					femaleModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
					femaleModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					femaleModel.m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Female potion seller, drawn in robe_1.png on the female model.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/robe_1.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsFemalePotionSellerProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					EntityModel femaleModel = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
					this.m_117386_().m_102624_(femaleModel);
					femaleModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
					femaleModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					femaleModel.m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Female loot exchanger, drawn in robe_2.png on the female model.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/robe_2.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsFemaleLootExchangerProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					EntityModel femaleModel = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
					this.m_117386_().m_102624_(femaleModel);
					femaleModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
					femaleModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					femaleModel.m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// The knight captain layers are registered after the other outfits; this male one draws on
		// the shared model.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/knight_captain_outfit.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsMaleKnightCaptainProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Female knight captain layer, drawing the same file as the male one on the female model.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/knight_captain_outfit.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsFemaleKnightCaptainProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					EntityModel femaleModel = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
					this.m_117386_().m_102624_(femaleModel);
					femaleModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
					femaleModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					femaleModel.m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});

		// The earth keeper pair is registered last; the male one draws earth_keeper_outfit.png on
		// the shared model.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/earth_keeper_outfit.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				if (IsMaleEarthKeeperProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Female earth keeper layer, the last one registered, drawing the same outfit on the
		// female model.
		m_115326_(new RenderLayer<MetalPersonEntity, HumanoidModel<MetalPersonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/earth_keeper_outfit.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, MetalPersonEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				// Every predicate is evaluated on its own on each call. Nothing here stops a male
				// and a female layer, or two outfits, from both drawing if their procedures both
				// return true.
				if (IsFemaleEarthKeeperProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					EntityModel femaleModel = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
					this.m_117386_().m_102624_(femaleModel);
					femaleModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
					femaleModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					femaleModel.m_7695_(poseStack, vb, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
	}

	/**
	 * Overrides m_7546_ to scale the pose stack by a value that IsMaleScaleProcedure computes for
	 * each entity, whatever that entity's other checks return.
	 */
	@Override
	protected void m_7546_(MetalPersonEntity entity, PoseStack poseStack, float f) {
		// The procedure's result is narrowed to float by the cast; for example, 0.9 becomes 0.9f,
		// and 1.0 leaves the size unchanged.
		float scale = (float) IsMaleScaleProcedure.execute(entity);
		// Applying the same factor on all three axes keeps proportions: with 0.9f, the entity is
		// drawn at nine tenths of its width, height and depth.
		poseStack.m_85841_(scale, scale, scale);
	}

	/**
	 * Returns the renderer's texture for the entity without reading the entity at all.
	 */
	@Override
	public ResourceLocation m_5478_(MetalPersonEntity content) {
		// A new ResourceLocation for the same nothing.png path is built on each call; the
		// per-entity textures come only from the layers registered in the constructor.
		return new ResourceLocation("magitech:textures/entities/nothing.png");
	}
}
