// Stand-in for Minecraft's Potions: the vanilla potions the mod names, registered under their real ids.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;

public class Potions {
	public static final Potion f_43598_ = reg("empty", new Potion());
	public static final Potion f_43589_ = reg("strong_regeneration", new Potion("regeneration", new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("minecraft", "regeneration")), 450, 1, false, true)));

	private static Potion reg(String name, Potion potion) {
		ResourceLocation id = new ResourceLocation("minecraft", name);
		return ForgeRegistries.POTIONS.containsKey(id) ? ForgeRegistries.POTIONS.getValue(id) : ForgeRegistries.POTIONS.register(id, potion);
	}
}
