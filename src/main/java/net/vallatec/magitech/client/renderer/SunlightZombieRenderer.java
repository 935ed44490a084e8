/*
 * Sets up a standard humanoid mob renderer. Its body model and two armor models are baked from the
 * context once, in the constructor, and every sunlight zombie is drawn with one fixed texture.
 */
package net.vallatec.magitech.client.renderer;

import net.vallatec.magitech.entity.SunlightZombieEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the sunlight zombie as a full-size humanoid with an armor layer, so the gear it carries
 * shows, and a 0.5 shadow.
 */
public class SunlightZombieRenderer extends HumanoidMobRenderer<SunlightZombieEntity, HumanoidModel<SunlightZombieEntity>> {
	public SunlightZombieRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// The armor layer draws through its own inner and outer humanoid models, not the body
		// model, and it is the only layer added.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	public ResourceLocation m_5478_(SunlightZombieEntity entity) {
		// A new location object is built on every call, yet it always points at the same file.
		return new ResourceLocation("magitech:textures/entities/sunlight_zombie.png");
	}
}
