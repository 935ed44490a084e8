// Stand-in for Minecraft's OverlayTexture: packed overlay coordinates for the hurt/white tint.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	public static final int f_118083_ = m_118093_(0, 10);

	public static int m_118088_(float whiteOverlayProgress) {
		return (int) (whiteOverlayProgress * 15.0F);
	}

	public static int m_118093_(int u, int v) {
		return u | v << 16;
	}
}
