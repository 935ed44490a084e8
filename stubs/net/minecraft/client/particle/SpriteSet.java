// Stand-in for Minecraft's SpriteSet: a particle type's animation frames; no textures are loaded here.
package net.minecraft.client.particle;

public interface SpriteSet {}
