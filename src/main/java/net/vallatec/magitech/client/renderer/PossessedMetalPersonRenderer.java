/*
 * Draws a possessed metal person as a humanoid whose look is built from conditional texture layers
 * stacked on one fixed base texture. The constructor bakes a standard HumanoidModel as the parent
 * model, adds an armour layer, then adds forty anonymous RenderLayer objects, each holding one
 * texture and one procedure check on the entity. The male-gated layers draw the shared parent
 * model. The female-gated layers bake a Modelfemale_metal_person on each call, copy the parent's
 * state into it and animate it before drawing. Each layer checks its own condition independently,
 * so several layers can draw for the same entity in one pass, and an overridden scale method
 * resizes the whole pose by a value read from the entity.
 */
package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.vallatec.magitech.client.model.Modelfemale_metal_person;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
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
 * The type parameters fix the parent model to HumanoidModel<PossessedMetalPersonEntity>, so every
 * layer's m_117386_() returns that humanoid model; the female layers rely on this when they cast
 * it to HumanoidModel before copying from it.
 */
public class PossessedMetalPersonRenderer extends HumanoidMobRenderer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>> {
    /**
     * All layer wiring happens once, here. Each anonymous layer is constructed with this renderer
     * as its parent, which is how its m_117386_() reaches the model passed to super. Layers are
     * added in the order written, and that order is the order in which they get their draw calls,
     * so moving a block changes which texture lands on top.
     */
    public PossessedMetalPersonRenderer(EntityRendererProvider.Context context) {
        // The parent model is a plain HumanoidModel baked from ModelLayers.f_171162_ through the
        // context and built from the raw type; 0.5f is the shadow radius. Male layers draw this
        // model directly, and female layers only copy state out of it.
        super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        // The armour layer is added before every texture layer and gets its own pair of
        // HumanoidModels, baked from ModelLayers.f_171164_ and f_171165_, plus the context's
        // m_266367_() result. It is built from raw types and cast to RenderLayer before it is
        // added.
        this.m_115326_((RenderLayer) new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        // This is the first of the forty conditional layers: the male base skin, drawn onto the
        // parent model whenever IsMaleProcedure accepts the entity. Every layer below keeps the
        // same skeleton of check, buffer lookup and draw. The layers differ in their texture and
        // their gate procedure, and the female layers also differ in the model they use.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            // The texture location is an instance field of the anonymous layer, so it is created
            // once when the constructor runs, not on every frame.
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_metal_person_male.png");

            // Receives the frame's pose stack, buffer source and packed light along with the
            // entity and six animation floats. Male layers like this one never read those floats,
            // because they draw the parent model in whatever pose it already holds when the layer
            // is called.
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // When the procedure returns false the method returns without touching the buffer
                // source, so this layer adds nothing for that entity on that frame.
                if (IsMaleProcedure.execute(entity)) {
                    // A vertex consumer is fetched from the buffer source for the render type that
                    // RenderType.m_110458_ builds around this texture. The parent model is then
                    // drawn into it with the entity's overlay from
                    // LivingEntityRenderer.m_115338_(entity, 0) and four 1.0f colour arguments,
                    // which leave the texture colours and alpha unscaled.
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // This is the glow counterpart of the male base skin. It shares the IsMaleProcedure gate,
        // so whenever one of the pair draws the other does too. Because it is added after the base
        // skin, it is handed its draw call after it.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            // This is a separate texture from the base skin; the two are drawn as independent
            // passes over the same parent model in its same pose.
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_metal_person_glow_male.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // The same procedure as the base layer's gate runs again here, so
                // IsMaleProcedure.execute is called once for each of the two layers on every
                // frame.
                if (IsMaleProcedure.execute(entity)) {
                    // Unlike the plain layers, this one takes its render type from
                    // RenderType.m_110488_. Its draw below passes the constant
                    // OverlayTexture.f_118083_ instead of the per-entity value from
                    // LivingEntityRenderer.m_115338_, so this pass does not change with that
                    // entity-dependent overlay.
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            OverlayTexture.f_118083_,
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // This is the female base skin. Instead of the parent model it draws a
        // Modelfemale_metal_person, so the female geometry comes from that model's baked layer,
        // while the parent model only supplies the state that is copied across.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_metal_person_female.png");

            // Female layers use every argument. The limb, tick, yaw and pitch values are forwarded
            // to the freshly built model, which the renderer itself has never posed.
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // IsFemaleProcedure gates both this skin and the female glow layer that follows,
                // the same pairing as the male base and glow layers.
                if (IsFemaleProcedure.execute(entity)) {
                    // The buffer lookup happens before the model is built, so the vertex consumer
                    // is already chosen by the time the model is set up and drawn.
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    // A new model instance is baked from Modelfemale_metal_person.LAYER_LOCATION
                    // through Minecraft.m_91087_().m_167973_() on every call that passes the gate.
                    // It is a local, so nothing on it carries over from one frame to the next. It
                    // is typed as a raw EntityModel, so the calls that follow are unchecked.
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    // The parent HumanoidModel copies its state into the new model first, so this
                    // call and the next act on a model that already holds that state. m_6839_ then
                    // receives the entity, limb swing, swing amount and partial tick.
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    // m_6973_ gets the remaining animation inputs: the same limb values plus age
                    // in ticks, head yaw and head pitch. Skipping it would leave the new model's
                    // parts in their baked default positions instead of following the entity.
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    // The draw goes to the new model, with the entity overlay and unscaled colour.
                    // The parent model is never drawn by a female layer; it only feeds state into
                    // the copy.
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // This is the female glow layer. It repeats the whole female model setup of the base layer
        // instead of sharing that instance, so each of the two passes bakes, fills and animates
        // its own model on every frame.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_metal_person_glow_female.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // It shares the IsFemaleProcedure gate, so an entity that passes gets both the
                // female base pass and this glow pass, never only one of them.
                if (IsFemaleProcedure.execute(entity)) {
                    // The glow render type from RenderType.m_110488_ is paired here with the
                    // female model, mirroring what the male glow layer does with the parent model.
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
                    // This instance is independent of the one the female base layer built moments
                    // earlier; both exist only for the length of their own draw call.
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    // The fixed OverlayTexture.f_118083_ replaces the per-entity overlay here, as
                    // in the male glow layer, so the two glow passes treat the overlay the same
                    // way.
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            OverlayTexture.f_118083_,
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The male profession outfits start here: five layers, one for each procedure (adventurer,
        // knight, debt collector, potion seller, loot exchanger). Each draws its outfit texture
        // over the parent model after the base skins. None of them checks the others, so if two of
        // these procedures accept the same entity, both outfits are drawn.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_adventurer_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // Only the adventurer check decides this pass; IsMaleProcedure is not consulted
                // again, so the outfit draws whenever this procedure alone returns true.
                if (IsMaleAdventurerProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // This is the knight outfit on the male model. The same texture file is used again only by
        // the female knight layer, which draws it on the female geometry.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_knight_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // It is checked independently of IsMaleAdventurerProcedure, so nothing in this
                // renderer stops the knight and adventurer outfits from drawing together.
                if (IsMaleKnightProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // This is the debt collector outfit on the male model. Its texture is shared only with the
        // female debt collector layer; no outfit-index layer maps to it.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_debt_collector_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (IsMaleDebtCollectorProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // This is the potion seller outfit. The texture appears three more times below, under
        // MaleOutfitIndex4Procedure, IsFemalePotionSellerProcedure and
        // FemaleOutfitIndex4Procedure.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_potion_seller_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (IsMalePotionSellerProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // This is the loot exchanger outfit, the last male profession layer. Its texture is
        // likewise reused under MaleOutfitIndex5Procedure and the two matching female gates.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_loot_exchanger_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (IsMaleLootExchangerProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The three male top layers start here, one for each index procedure, and each has its own
        // tops_N texture. Whether at most one index matches at a time depends on the procedures;
        // these layers would draw any number of tops that pass.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/tops_1.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // MaleTopIndex1Procedure alone selects tops_1; the top layers carry no male check
                // of their own apart from what the procedure does.
                if (MaleTopIndex1Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // This is the second top texture, gated by MaleTopIndex2Procedure. The female index-2 top
        // layer draws the same image on the female model.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/tops_2.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (MaleTopIndex2Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // This is the third and last top. The bottom layers are added after it, so a drawn bottom
        // is handed its draw call after any drawn top.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/tops_3.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (MaleTopIndex3Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // These are the male bottoms, index 1 of 3, using bottoms_1. The female bottom layers
        // reuse the same three bottoms_N textures.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/bottoms_1.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // MaleBottomIndex1Procedure is evaluated on its own, so a bottom can draw with or
                // without any top.
                if (MaleBottomIndex1Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The second bottom texture, selected by MaleBottomIndex2Procedure.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/bottoms_2.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (MaleBottomIndex2Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The third bottom; the five male outfit-index layers follow straight after it.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/bottoms_3.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (MaleBottomIndex3Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // Male outfit index 1 reuses the adventurer outfit texture. An entity accepted by both
        // IsMaleAdventurerProcedure and MaleOutfitIndex1Procedure therefore gets that texture
        // drawn twice onto the same model, once by each layer.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_adventurer_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (MaleOutfitIndex1Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // Index 2 has a texture of its own, armor_2, which no profession layer uses; only the
        // female index-2 layer shares it.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/armor_2.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (MaleOutfitIndex2Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // Index 3 likewise has its own texture, armor_3, shared only with the female index-3
        // layer.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/armor_3.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (MaleOutfitIndex3Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // Index 4 maps back to the potion seller outfit texture, the same file as the
        // IsMalePotionSellerProcedure layer.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_potion_seller_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (MaleOutfitIndex4Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // Index 5 maps back to the loot exchanger outfit. So among the five outfit indices only 2
        // and 3 have textures that no profession layer uses, while the knight and debt collector
        // textures have no index layer at all.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_loot_exchanger_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (MaleOutfitIndex5Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The female professions start here. They use the same five textures as the male
        // profession layers, but each layer bakes, fills and animates its own
        // Modelfemale_metal_person before drawing.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_adventurer_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // Only IsFemaleAdventurerProcedure decides this pass; IsFemaleProcedure is not
                // checked again here.
                if (IsFemaleAdventurerProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    // This model is separate from the ones the female base and glow layers built
                    // for the same entity in the same frame, so changes made to it affect no other
                    // layer.
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // This is the female knight outfit: the same texture file as the male knight layer, drawn
        // on the female geometry.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_knight_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // The female knight gate is independent of the male knight gate; whether both can
                // be true for one entity is up to the two procedures.
                if (IsFemaleKnightProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // This is the female debt collector, sharing its texture with the male debt collector
        // layer.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_debt_collector_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (IsFemaleDebtCollectorProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // This is the female potion seller; it uses the third of the four layers that draw the
        // potion seller texture.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_potion_seller_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (IsFemalePotionSellerProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // This is the female loot exchanger, the last of the five female profession layers.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_loot_exchanger_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (IsFemaleLootExchangerProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The female outfit indices follow the same texture mapping as the male ones: 1 is the
        // adventurer outfit, 2 is armor_2, 3 is armor_3, 4 is the potion seller outfit and 5 is
        // the loot exchanger outfit.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_adventurer_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // The female index-1 procedure decides this pass; like the male index layers, it
                // is not tied to any profession gate.
                if (FemaleOutfitIndex1Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // Index 2 on the female model, with the armor_2 image also used by the male index-2 layer.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/armor_2.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (FemaleOutfitIndex2Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // Index 3 on the female model, with the armor_3 image.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/armor_3.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (FemaleOutfitIndex3Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // Index 4, reusing the potion seller outfit texture on the female geometry.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_potion_seller_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (FemaleOutfitIndex4Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // Index 5, reusing the loot exchanger outfit texture, which closes the female outfit-index
        // group.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_loot_exchanger_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (FemaleOutfitIndex5Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The female tops reuse tops_1 to tops_3 from the male top layers, drawing the same images
        // on the female model's geometry.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/tops_1.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (FemaleTopIndex1Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The second female top, selected by FemaleTopIndex2Procedure.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/tops_2.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (FemaleTopIndex2Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The third female top; the female bottoms follow.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/tops_3.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (FemaleTopIndex3Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The female bottom index 1 is gated by FemaleBottonIndex1Procedure and draws bottoms_1.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/bottoms_1.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (FemaleBottonIndex1Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The female bottom index 2 uses FemaleBottomIndex2Procedure and bottoms_2.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/bottoms_2.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (FemaleBottomIndex2Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The female bottom index 3 uses FemaleBottomIndex3Procedure and bottoms_3.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/bottoms_3.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (FemaleBottomIndex3Procedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The knight captain pair is added after all tops, bottoms and index outfits. This is the
        // male pass, drawing the captain outfit on the parent model.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_knight_captain_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // It is evaluated separately from IsMaleKnightProcedure, so the knight and captain
                // outfits can both draw if both procedures accept the entity.
                if (IsMaleKnightCaptainProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // This is the female captain pass. It uses the same captain texture on a freshly baked
        // female model.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_knight_captain_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (IsFemaleKnightCaptainProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The earth keeper pair makes up the last two layers; this is the male pass on the parent
        // model.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_earth_keeper_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (IsMaleEarthKeeperProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    ((EntityModel) this.m_117386_()).m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
        // The female earth keeper is the final layer added, so when it draws it is handed its draw
        // call after every other layer.
        this.m_115326_(new RenderLayer<PossessedMetalPersonEntity, HumanoidModel<PossessedMetalPersonEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/possessed_earth_keeper_outfit.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                PossessedMetalPersonEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                if (IsFemaleEarthKeeperProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    final EntityModel model = new Modelfemale_metal_person<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelfemale_metal_person.LAYER_LOCATION));
                    ((HumanoidModel) m_117386_()).m_102624_(model);
                    model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    model.m_7695_(poseStack, vertexConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0),
                            1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });
    }

    /**
     * This overridden scale method receives the entity, the pose stack and a float that its body
     * does not read. The scale it applies to the pose stack governs the model and every layer
     * drawn afterwards for this entity.
     */
    @Override
    protected void m_7546_(PossessedMetalPersonEntity entity, PoseStack poseStack, float f) {
        // The procedure's return value is cast to float. Despite the procedure's name it is called
        // for every entity, female ones included, so both models are resized by it.
        float scale = (float) IsMaleScaleProcedure.execute(entity);
        // Using one factor on all three axes keeps proportions. For example, 0.9 shrinks the
        // entity to 90 percent in height, width and depth, 1.0 leaves it unchanged, and 0 would
        // collapse it to a point.
        poseStack.m_85841_(scale, scale, scale);
    }

    /**
     * Returns the base texture for the parent model's own pass. It is fixed for every entity, and
     * the entity argument is never read.
     */
    @Override
    public ResourceLocation m_5478_(PossessedMetalPersonEntity entity) {
        // A new ResourceLocation is built on each call. Since this path never changes, whatever
        // looks different between entities comes from the conditional layers.
        return new ResourceLocation("magitech:textures/entities/nothing.png");
    }
}
