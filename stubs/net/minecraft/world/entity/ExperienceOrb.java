// Stand-in for Minecraft's ExperienceOrb: an orb holding some experience points.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ExperienceOrb extends Entity {
	public int f_20770_;

	public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
		super(type, level);
	}

	@SuppressWarnings("unchecked")
	public ExperienceOrb(Level level, double x, double y, double z, int value) {
		this((EntityType<? extends ExperienceOrb>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("minecraft", "experience_orb")), level);
		// Minecraft also sets a random yaw and motion here; this stub doesn't.
		m_6034_(x, y, z);
		this.f_20770_ = value;
	}

	public int m_20801_() { return f_20770_; }
}
