// Stand-in for Minecraft's RenderSystem: render state calls, which draw nothing here.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	public static void setShaderColor(float r, float g, float b, float a) {}

	public static void enableBlend() {}

	public static void disableBlend() {}

	public static void defaultBlendFunc() {}

	public static void setShaderTexture(int unit, net.minecraft.resources.ResourceLocation texture) {}
}
