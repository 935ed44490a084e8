// Stand-in for Minecraft's ExplosionDamageCalculator: per-explosion rules (the plain explosion uses none).
package net.minecraft.world.level;

public class ExplosionDamageCalculator {}
