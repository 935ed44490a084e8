/*
 * Passes the mob renderer a model baked once, in the constructor, and draws every Ultra Z with the
 * same fixed texture.
 */
package net.vallatec.magitech.client.renderer;

import net.vallatec.magitech.client.model.Modelultra_z;
import net.vallatec.magitech.entity.UltraZEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the Ultra Z with its own Modelultra_z, baked from its LAYER_LOCATION, and a 0.5 shadow.
 */
public class UltraZRenderer extends MobRenderer<UltraZEntity, Modelultra_z<UltraZEntity>> {
	public UltraZRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelultra_z<>(context.m_174023_(Modelultra_z.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(UltraZEntity entity) {
		// The same texture is returned whatever state the entity is in.
		return new ResourceLocation("magitech:textures/entities/ultra_z.png");
	}
}
