// Stand-in for Minecraft's DamageTypes: keys of the vanilla damage types, with their real ids.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	ResourceKey<DamageType> f_268444_ = key("freeze");
	ResourceKey<DamageType> FREEZE = f_268444_;
	ResourceKey<DamageType> f_268448_ = key("player_explosion");
	ResourceKey<DamageType> f_268450_ = key("lightning_bolt");
	ResourceKey<DamageType> f_268464_ = key("player_attack");
	ResourceKey<DamageType> f_268468_ = key("on_fire");
	ResourceKey<DamageType> ON_FIRE = f_268468_;
	ResourceKey<DamageType> f_268482_ = key("dragon_breath");
	ResourceKey<DamageType> f_268493_ = key("wither");
	ResourceKey<DamageType> f_268515_ = key("magic");
	ResourceKey<DamageType> f_268526_ = key("falling_anvil");
	ResourceKey<DamageType> f_268546_ = key("lava");
	ResourceKey<DamageType> f_268565_ = key("explosion");
	ResourceKey<DamageType> f_268585_ = key("cactus");
	ResourceKey<DamageType> f_268631_ = key("in_fire");
	ResourceKey<DamageType> f_268641_ = key("wither_skull");
	ResourceKey<DamageType> f_268656_ = key("sweet_berry_bush");
	ResourceKey<DamageType> f_268671_ = key("fall");
	ResourceKey<DamageType> f_268714_ = key("trident");
	ResourceKey<DamageType> f_268722_ = key("drown");
	ResourceKey<DamageType> f_268739_ = key("arrow");
	ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
	ResourceKey<DamageType> FIREWORKS = key("fireworks");
	ResourceKey<DamageType> SONIC_BOOM = key("sonic_boom");

	private static ResourceKey<DamageType> key(String path) {
		return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", path));
	}
}
