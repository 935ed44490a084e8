// Stand-in for Minecraft's ParticleTypes: the vanilla particle types, registered under their real ids.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
	public static final SimpleParticleType f_123748_ = register("happy_villager");
	public static final SimpleParticleType f_123755_ = register("large_smoke");
	public static final SimpleParticleType f_123756_ = register("lava");
	public static final SimpleParticleType f_123759_ = register("poof");
	public static final SimpleParticleType f_123762_ = register("smoke");
	public static final SimpleParticleType f_123766_ = register("sweep_attack");
	public static final SimpleParticleType f_123769_ = register("splash");
	public static final SimpleParticleType f_123772_ = register("bubble_pop");
	public static final SimpleParticleType f_123789_ = register("reverse_portal");
	public static final SimpleParticleType f_123795_ = register("bubble");
	public static final SimpleParticleType f_123801_ = register("falling_lava");
	public static final SimpleParticleType f_123804_ = register("falling_water");
	public static final SimpleParticleType f_123812_ = register("explosion_emitter");
	public static final SimpleParticleType f_123813_ = register("explosion");
	public static final SimpleParticleType f_123815_ = register("firework");
	public static final SimpleParticleType f_175821_ = register("snowflake");
	public static final SimpleParticleType f_175830_ = register("electric_spark");
	public static final SimpleParticleType f_175832_ = register("falling_spore_blossom");
	public static final SimpleParticleType SNOWFLAKE = f_175821_;
	public static final SimpleParticleType SONIC_BOOM = register("sonic_boom");

	private static SimpleParticleType register(String name) {
		// Every type here gets overrideLimiter false, though Minecraft creates some, such as
		// explosion_emitter, with it set to true.
		SimpleParticleType type = new SimpleParticleType(false);
		ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", name), type);
		return type;
	}
}
