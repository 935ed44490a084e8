/*
 * Builds a static sword model with no animation. createBodyLayer describes a mesh with one part,
 * bb_main, whose single child holds thirteen boxes that share one 128 by 128 texture sheet, and
 * the constructor keeps bb_main from the baked root it receives. Rendering draws bb_main, which
 * carries its child with it. The per-frame method is empty, so the pose built here is the pose
 * drawn every frame.
 */
package net.vallatec.magitech.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modeliron_sword<T extends Entity> extends EntityModel<T> {

	/**
	 * Layer key that pairs the magitech namespace and the modeliron_sword path with the layer name
	 * main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("magitech", "modeliron_sword"), "main");
	
	public final ModelPart bb_main;
	
	public Modeliron_sword(ModelPart root) {
		// The string has to match the part name given in createBodyLayer, since the constructor
		// looks the part up by that name.
		this.bb_main = root.m_171324_("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// bb_main gets an empty box list and only an offset of 0, 24, 0, so it works as a pivot
		// and all the visible geometry sits in its child.
		PartDefinition bb_main = partdefinition.m_171599_("bb_main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Before each box, a pair of numbers sets where that box's texture starts on the sheet;
		// the box itself is a corner and then three sizes. The pose at the end moves the child 0.5
		// along the middle axis and turns it 1.5708 radians, a quarter turn, about that same axis.
		bb_main.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(22, 71).m_171488_(-3.0F, 38.5F, -3.0F, 6.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(48, 43).m_171488_(-5.0F, -26.5F, -2.0F, 10.0F, 16.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(30, 51).m_171488_(-3.0F, -46.5F, -0.5F, 6.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(30, 63).m_171488_(-5.0F, 26.5F, -3.0F, 10.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 43).m_171488_(-9.0F, 24.5F, -3.0F, 18.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 37).m_171488_(-2.0F, 41.5F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 68).m_171488_(-5.0F, -38.5F, -0.5F, 10.0F, 11.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(62, 63).m_171488_(-2.0F, -42.5F, -2.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 51).m_171488_(-7.0F, -27.5F, -0.5F, 14.0F, 16.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 0).m_171488_(-9.0F, -11.5F, -0.5F, 18.0F, 34.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-7.0F, -10.5F, -2.0F, 14.0F, 33.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 35).m_171488_(-13.0F, 22.5F, -3.0F, 26.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(46, 71).m_171488_(-2.0F, 28.5F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.5F, 0.0F, 0.0F, 1.5708F, 0.0F));

		// The sheet size has to leave room for every texture start plus box size above; the widest
		// is the 18 by 34 by 1 box that starts at 36, 0.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}
	
	/**
	 * The body is empty, so entity state, limb swing and age never change the pose.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		
	}
	
	/**
	 * Passes light, overlay and colour on to bb_main unchanged; bb_main then draws its child in
	 * the same call.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bb_main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
}
