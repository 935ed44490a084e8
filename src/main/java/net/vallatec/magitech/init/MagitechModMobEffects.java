/*
 * Registers the mod's nine status effects in a Forge deferred register under the magitech
 * namespace. Each entry's supplier creates an instance of its effect class when registration runs.
 * The RegistryObject constants are how other code reaches the registered effects afterwards.
 */
package net.vallatec.magitech.init;

import net.vallatec.magitech.potion.AntiMagiMobEffect;
import net.vallatec.magitech.potion.AntiSunlightMobEffect;
import net.vallatec.magitech.potion.DrowningMobEffect;
import net.vallatec.magitech.potion.MTOverloadMobEffect;
import net.vallatec.magitech.potion.MTRegenerationMobEffect;
import net.vallatec.magitech.potion.MagicastRegenerationMobEffect;
import net.vallatec.magitech.potion.SplinteringMobEffect;
import net.vallatec.magitech.potion.StasisMobEffect;
import net.vallatec.magitech.potion.SunlightPowerMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MagitechModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "magitech");
	/**
	 * Ids are formed from the namespace and these paths, for example magitech:anti_magi. Each path
	 * must be unique within this register, since DeferredRegister rejects a duplicate name.
	 */
	public static final RegistryObject<MobEffect> ANTI_MAGI = REGISTRY.register("anti_magi", () -> new AntiMagiMobEffect());
	public static final RegistryObject<MobEffect> STASIS = REGISTRY.register("stasis", () -> new StasisMobEffect());
	public static final RegistryObject<MobEffect> DROWNING = REGISTRY.register("drowning", () -> new DrowningMobEffect());
	public static final RegistryObject<MobEffect> MT_REGENERATION = REGISTRY.register("mt_regeneration", () -> new MTRegenerationMobEffect());
	public static final RegistryObject<MobEffect> MAGICAST_REGENERATION = REGISTRY.register("magicast_regeneration", () -> new MagicastRegenerationMobEffect());
	public static final RegistryObject<MobEffect> MT_OVERLOAD = REGISTRY.register("mt_overload", () -> new MTOverloadMobEffect());
	public static final RegistryObject<MobEffect> SUNLIGHT_POWER = REGISTRY.register("sunlight_power", () -> new SunlightPowerMobEffect());
	public static final RegistryObject<MobEffect> ANTI_SUNLIGHT = REGISTRY.register("anti_sunlight", () -> new AntiSunlightMobEffect());
	/**
	 * SPLINTERING is the last of the nine; a new effect needs its own class and a line here.
	 */
	public static final RegistryObject<MobEffect> SPLINTERING = REGISTRY.register("splintering", () -> new SplinteringMobEffect());
}
