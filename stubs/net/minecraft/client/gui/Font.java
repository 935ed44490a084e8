// Stand-in for Minecraft's Font: the text renderer; text is only recorded, never drawn.
package net.minecraft.client.gui;

public class Font {}
