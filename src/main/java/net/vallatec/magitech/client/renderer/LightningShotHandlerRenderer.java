/*
 * Draws LightningShotHandlerEntity as a vanilla humanoid model with an armor layer. Every instance
 * gets one constant pose-stack factor and one constant texture path.
 */
package net.vallatec.magitech.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.vallatec.magitech.entity.LightningShotHandlerEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class LightningShotHandlerRenderer extends HumanoidMobRenderer<LightningShotHandlerEntity, HumanoidModel<LightningShotHandlerEntity>> {
	public LightningShotHandlerRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0f);
		// The armor layer gets its own two humanoid models, baked from layers other than the
		// body's, plus context.m_266367_().
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	protected void m_7546_(LightningShotHandlerEntity entityistanding, PoseStack poseStack, float f) {
		// The same 0.01 goes on all three axes; neither the entity nor the float argument is read.
		poseStack.m_85841_(0.01f, 0.01f, 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(LightningShotHandlerEntity entity) {
		return new ResourceLocation("magitech:textures/entities/nothing.png");
	}
}
