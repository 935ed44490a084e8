/*
 * Declares the mod's sound events in a deferred register under the "magitech" namespace. Each
 * entry is created lazily, when the register fires, as a sound event built from a resource
 * location. The rest of the mod plays sounds through these handles, and the names are the keys the
 * game looks up in the mod's sound definitions.
 */
package net.vallatec.magitech.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MagitechModSounds {
	/**
	 * As with the other deferred registers, nothing here exists until this register is attached to
	 * a mod event bus, and calling get() before that throws.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "magitech");
	/**
	 * Each name appears twice, once as the registry key and once as the path of the location. Keep
	 * the two identical, so that magisword.life_steal is registered and resolved as
	 * magitech:magisword.life_steal.
	 */
	public static final RegistryObject<SoundEvent> MAGISWORD_LIFE_STEAL = REGISTRY.register("magisword.life_steal", () -> SoundEvent.m_262824_(new ResourceLocation("magitech", "magisword.life_steal")));
	public static final RegistryObject<SoundEvent> ELECTRIC_BLAST = REGISTRY.register("electric_blast", () -> SoundEvent.m_262824_(new ResourceLocation("magitech", "electric_blast")));
	public static final RegistryObject<SoundEvent> NOTHING = REGISTRY.register("nothing", () -> SoundEvent.m_262824_(new ResourceLocation("magitech", "nothing")));
	public static final RegistryObject<SoundEvent> MAGICAST_ACTIVATE = REGISTRY.register("magicast_activate", () -> SoundEvent.m_262824_(new ResourceLocation("magitech", "magicast_activate")));
	public static final RegistryObject<SoundEvent> ANTI_MAGI_ZAP = REGISTRY.register("anti_magi_zap", () -> SoundEvent.m_262824_(new ResourceLocation("magitech", "anti_magi_zap")));
	public static final RegistryObject<SoundEvent> AMP_BLAST = REGISTRY.register("amp_blast", () -> SoundEvent.m_262824_(new ResourceLocation("magitech", "amp_blast")));
	/**
	 * Dotted names such as entity.ultra_z.ambient are one flat path string. The dots create no
	 * folders or nesting, so the sound definitions must use the same full string as their key.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_ULTRA_Z_AMBIENT = REGISTRY.register("entity.ultra_z.ambient", () -> SoundEvent.m_262824_(new ResourceLocation("magitech", "entity.ultra_z.ambient")));
	public static final RegistryObject<SoundEvent> ENTITY_ULTRA_Z_HURT = REGISTRY.register("entity.ultra_z.hurt", () -> SoundEvent.m_262824_(new ResourceLocation("magitech", "entity.ultra_z.hurt")));
	public static final RegistryObject<SoundEvent> ENTITY_ULTRA_Z_DEATH = REGISTRY.register("entity.ultra_z.death", () -> SoundEvent.m_262824_(new ResourceLocation("magitech", "entity.ultra_z.death")));
	public static final RegistryObject<SoundEvent> ANCIENT_SUNLIGHT_BEING_BREATH = REGISTRY.register("ancient_sunlight_being.breath", () -> SoundEvent.m_262824_(new ResourceLocation("magitech", "ancient_sunlight_being.breath")));
	public static final RegistryObject<SoundEvent> ANCIENT_SUNLIGHT_BEING_HURT = REGISTRY.register("ancient_sunlight_being.hurt", () -> SoundEvent.m_262824_(new ResourceLocation("magitech", "ancient_sunlight_being.hurt")));
	public static final RegistryObject<SoundEvent> ANCIENT_SUNLIGHT_BEING_DEATH = REGISTRY.register("ancient_sunlight_being.death", () -> SoundEvent.m_262824_(new ResourceLocation("magitech", "ancient_sunlight_being.death")));
	public static final RegistryObject<SoundEvent> UI_MAGITOAST_NOTIF = REGISTRY.register("ui.magitoast_notif", () -> SoundEvent.m_262824_(new ResourceLocation("magitech", "ui.magitoast_notif")));
}
