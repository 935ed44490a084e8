/*
 * Builds a plant model and makes it rise into place. createBodyLayer hangs fifteen angled child
 * parts off one part, plant, on a 64 by 64 sheet. The constructor keeps plant and the root it came
 * from. Each frame, the per-frame method sets plant's middle coordinate so that over the first
 * five ticks of the entity's age it slides from 32 units past its resting value back to rest,
 * slowing near the end. Rendering draws only plant, so that movement carries every child with it.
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

public class Modelplant_spike<T extends Entity> extends EntityModel<T> {

	/**
	 * Layer key that pairs the magitech namespace and the modelplant_spike path with the layer
	 * name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("magitech", "modelplant_spike"), "main");
	
	public final ModelPart plant;
	public final ModelPart rootModel;
	
	public Modelplant_spike(ModelPart root) {
		// The name has to match the part created in createBodyLayer.
		this.plant = root.m_171324_("plant");
		this.rootModel = root;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The middle offset, 5.4606, is the resting value the animation ends on, and the per-frame
		// method repeats it as initialOffset, so the two numbers have to change together.
		PartDefinition plant = partdefinition.m_171599_("plant", CubeListBuilder.m_171558_(), PartPose.m_171419_(10.3879F, 5.4606F, 4.495F));

		// Several boxes here have a size of zero on one axis, which makes them flat planes. Each
		// child has its own offset and three rotations in radians, so where a child ends up
		// depends on its pose as much as on its box corner.
		plant.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(38, 41).m_171488_(0.0F, -2.5F, 0.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 1.8526F, -0.0276F, 1.6351F));
		plant.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(34, 41).m_171488_(4.0F, 0.5F, 0.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-19.0275F, 4.2042F, -11.3701F, 1.0176F, 0.3192F, 1.5952F));
		// cube_r3 is the only child with two boxes, and both take that child's pose.
		plant.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(40, 24).m_171488_(0.0F, -4.5F, 14.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 19).m_171488_(0.0F, -5.5F, -3.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-19.0275F, 4.2042F, -11.3701F, 0.9474F, 0.0992F, 1.2619F));
		plant.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(20, 39).m_171488_(1.5F, -7.0F, 0.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-14.6811F, 5.283F, 1.4437F, -0.5103F, -0.6783F, 0.3685F));
		plant.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(8, 39).m_171488_(1.5F, -3.5F, 1.0F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-14.6811F, 5.283F, 1.4437F, -0.0913F, -0.7906F, 0.4593F));
		plant.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(0.5F, -6.5F, 1.0F, 3.0F, 13.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-14.6811F, 5.283F, 1.4437F, -1.5312F, -0.7906F, 0.4593F));
		plant.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(24, 32).m_171488_(-1.0F, -6.0F, -1.0F, 3.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3879F, -1.1568F, -1.0221F, -0.1622F, 0.1284F, 0.8214F));
		plant.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(0, 39).m_171488_(0.0F, -5.0F, 0.0F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.4132F, 8.5675F, -12.0053F, 0.8083F, 0.4478F, -0.281F));
		plant.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(34, 32).m_171488_(-1.5F, -4.0F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.8879F, 11.038F, -6.7263F, 0.9249F, 0.5904F, -0.3972F));
		// cube_r10 and cube_r11 start at the same texture point, 32, 15, so both show the same
		// region of the sheet.
		plant.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(32, 15).m_171488_(0.0F, 0.0F, -3.0F, 4.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.6296F, 10.6377F, 0.503F, 1.0885F, -0.3205F, -2.1341F));
		plant.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(32, 15).m_171488_(-2.0F, -4.0F, -1.0F, 4.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.2538F, -7.0412F, 0.0155F, -0.3911F, -0.1336F, -0.6427F));
		plant.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(24, 20).m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.2538F, -7.0412F, 0.0155F, -0.2181F, -0.0019F, 0.0004F));
		// The child offsets cancel the parent's: 10.3879 minus 10.3879 is 0, 5.4606 plus 18.5394
		// is 24, and 4.495 minus 4.495 is 0, so at rest these two boxes are placed from 0, 24, 0.
		plant.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-3.0F, -22.0F, -3.0F, 6.0F, 13.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.3879F, 18.5394F, -4.495F, -0.1744F, 0.0076F, 0.043F));
		plant.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -9.0F, -4.0F, 8.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.3879F, 18.5394F, -4.495F, -0.1745F, 0.0F, 0.0F));
		plant.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(14, 39).m_171488_(0.0F, -6.0F, 0.0F, 2.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3879F, -1.1568F, -1.0221F, 0.4148F, 0.7649F, 2.039F));

		// Every texture start used above has to fit, together with its box size, inside this 64 by
		// 64 sheet.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
	
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Length of the rise in ticks; from this age on, progress is clamped to 1 and the plant
		// stays at rest.
		float animationDuration = 5f;
		float progress = Math.min(ageInTicks / animationDuration, 1f);
		float startY = 32f;
		float endY = 0f;
		// At ageInTicks 2.5, progress is 0.5 and the ease term is 1 − 0.125 = 0.875, so yOffset is
		// 32 − 28 = 4 and the middle value becomes 9.4606. At tick 5 and after, yOffset is 0 and
		// the value is 5.4606.
		float initialOffset = 5.4606f;
		// Cubic ease-out from startY down to endY
		float yOffset = startY + (endY - startY) * (1 - (1 - progress) * (1 - progress) * (1 - progress));

		// Only the middle argument is computed here; the part's own f_104200_ and f_104202_ are
		// passed back as they are.
		plant.m_104227_(plant.f_104200_, yOffset + initialOffset, plant.f_104202_);
	
	}
	
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Passes light, overlay and colour on to plant, which draws its fifteen children in the
		// position set in the per-frame method.
		plant.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
}
