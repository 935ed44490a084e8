/*
 * Registers four brewable potions in the "magitech" namespace. Each wraps a single mob effect from
 * MagitechModMobEffects at amplifier 0 (level I), not ambient and with visible particles.
 */
package net.vallatec.magitech.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MagitechModPotions {
	public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(ForgeRegistries.POTIONS, "magitech");
	/**
	 * Durations are in ticks at 20 per second: 3600 is 3 minutes, 9600 in LONG_SUNLIGHT is 8
	 * minutes, and 1 on the anti-sunlight potion lasts a single tick.
	 */
	public static final RegistryObject<Potion> MT_REGENERATION = REGISTRY.register("mt_regeneration", () -> new Potion(new MobEffectInstance(MagitechModMobEffects.MT_REGENERATION.get(), 3600, 0, false, true)));
	public static final RegistryObject<Potion> SUNLIGHT = REGISTRY.register("sunlight", () -> new Potion(new MobEffectInstance(MagitechModMobEffects.SUNLIGHT_POWER.get(), 3600, 0, false, true)));
	public static final RegistryObject<Potion> ANTI_SUNLIGHT_POTION = REGISTRY.register("anti_sunlight_potion", () -> new Potion(new MobEffectInstance(MagitechModMobEffects.ANTI_SUNLIGHT.get(), 1, 0, false, true)));
	public static final RegistryObject<Potion> LONG_SUNLIGHT = REGISTRY.register("long_sunlight", () -> new Potion(new MobEffectInstance(MagitechModMobEffects.SUNLIGHT_POWER.get(), 9600, 0, false, true)));
}
