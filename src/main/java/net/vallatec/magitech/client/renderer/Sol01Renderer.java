/*
 * Hands the mob renderer a model baked once, when the renderer is built, and gives every Sol-01
 * the same single texture.
 */
package net.vallatec.magitech.client.renderer;

import net.vallatec.magitech.client.model.Modelancient_sunlight_being;
import net.vallatec.magitech.entity.Sol01Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders Sol-01 with Modelancient_sunlight_being, baked from its LAYER_LOCATION, and a 0.5 shadow.
 */
public class Sol01Renderer extends MobRenderer<Sol01Entity, Modelancient_sunlight_being<Sol01Entity>> {
	public Sol01Renderer(EntityRendererProvider.Context context) {
		super(context, new Modelancient_sunlight_being<>(context.m_174023_(Modelancient_sunlight_being.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(Sol01Entity entity) {
		// Every instance gets this texture, whatever the entity's state.
		return new ResourceLocation("magitech:textures/entities/sol_01.png");
	}
}
