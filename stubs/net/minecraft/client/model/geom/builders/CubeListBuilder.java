// Stand-in for Minecraft's CubeListBuilder: collects the cubes of one model part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

/**
 * Has no mirror setting, unlike Minecraft's builder.
 */
public class CubeListBuilder {
	final List<ModelPart.Cube> cubes = new ArrayList<>();
	private int texU, texV;

	public static CubeListBuilder m_171558_() {
		return new CubeListBuilder();
	}

	public CubeListBuilder m_171514_(int u, int v) {
		this.texU = u;
		this.texV = v;
		return this;
	}

	public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
		cubes.add(new ModelPart.Cube(texU, texV, x - deformation.growX(), y - deformation.growY(), z - deformation.growZ(),
				width + 2 * deformation.growX(), height + 2 * deformation.growY(), depth + 2 * deformation.growZ()));
		return this;
	}
}
