// Stand-in for Minecraft's ModelManager: baked block and item models; none are loaded here.
package net.minecraft.client.resources.model;

public class ModelManager {}
