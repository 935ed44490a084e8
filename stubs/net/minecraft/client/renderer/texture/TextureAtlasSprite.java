// Stand-in for Minecraft's TextureAtlasSprite: one sprite of a texture atlas; no image is loaded.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {}
