/*
 * Draws the earth wall with a Modelearth_wall model, then draws that model a second time through
 * an added render layer. The layer binds the same texture path that m_5478_ returns. The shadow
 * radius is zero, and neither the base texture nor the layer depends on the entity passed in.
 */
package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.vallatec.magitech.client.model.Modelearth_wall;
import net.vallatec.magitech.entity.EarthWallEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class EarthWallRenderer extends MobRenderer<EarthWallEntity, Modelearth_wall<EarthWallEntity>> {
    public EarthWallRenderer(EntityRendererProvider.Context context) {
        // The model is built from Modelearth_wall.LAYER_LOCATION, and 0f is the shadow radius.
        super(context, new Modelearth_wall<>(context.m_174023_(Modelearth_wall.LAYER_LOCATION)), 0f);
        // The anonymous layer is attached to this renderer, so in each frame it runs after the
        // base model has been drawn.
        this.m_115326_(new RenderLayer<EarthWallEntity, Modelearth_wall<EarthWallEntity>>(this) {
            // Created once per layer instance, whereas m_5478_ builds a new ResourceLocation on
            // every call.
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("magitech:textures/entities/earth_wall_texture.png");

            // None of the entity, limb, age or head arguments are read, so the layer's output
            // depends only on the pose stack, the buffers and the light value.
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                                EarthWallEntity entity, float limbSwing, float limbSwingAmount, float partialTicks,
                                float ageInTicks, float netHeadYaw, float headPitch) {
                // Fetches a buffer for a RenderType made from LAYER_TEXTURE. It then draws the
                // parent's model with the incoming packed light, a fixed OverlayTexture constant
                // instead of one taken from the entity, and 1 for each of the four trailing
                // floats.
                VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
            	((Modelearth_wall) m_117386_()).m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(EarthWallEntity entity) {
        // Matches LAYER_TEXTURE, so the base pass and the layer both sample the same image.
        return new ResourceLocation("magitech:textures/entities/earth_wall_texture.png");
    }
}
