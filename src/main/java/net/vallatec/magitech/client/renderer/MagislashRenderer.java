/*
 * Renders MagislashEntity with a humanoid body model, an armor layer and one texture path. Unlike
 * its sibling handler renderers, it does not override m_7546_, so no 0.01 factor is applied and
 * the superclass behaviour stays in effect.
 */
package net.vallatec.magitech.client.renderer;

import net.vallatec.magitech.entity.MagislashEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class MagislashRenderer extends HumanoidMobRenderer<MagislashEntity, HumanoidModel<MagislashEntity>> {
	public MagislashRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0f);
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	public ResourceLocation m_5478_(MagislashEntity entity) {
		// Every MagislashEntity resolves to the same path; the entity is unused.
		return new ResourceLocation("magitech:textures/entities/nothing.png");
	}
}
