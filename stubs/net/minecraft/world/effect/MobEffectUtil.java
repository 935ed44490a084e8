// Stand-in for Minecraft's MobEffectUtil: helpers reading an entity's effects.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public final class MobEffectUtil {
	public static boolean m_19588_(LivingEntity entity) {
		return entity.m_21023_(MobEffects.f_19608_) || entity.m_21023_(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("minecraft", "conduit_power")));
	}
}
