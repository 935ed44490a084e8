// Stand-in for Minecraft's Potion: a potion kind and the effects it gives.
package net.minecraft.world.item.alchemy;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;

public class Potion {
	private final String name;
	private final List<MobEffectInstance> effects;

	public Potion(MobEffectInstance... effects) {
		this(null, effects);
	}

	public Potion(@Nullable String name, MobEffectInstance... effects) {
		this.name = name;
		this.effects = List.of(effects);
	}

	public static Potion m_43489_(String id) {
		ResourceLocation key = ResourceLocation.m_135820_(id);
		Potion potion = key == null ? null : ForgeRegistries.POTIONS.getValue(key);
		return potion == null ? Potions.f_43598_ : potion;
	}

	public String m_43492_(String prefix) {
		return prefix + (name != null ? name : ForgeRegistries.POTIONS.getKey(this).m_135815_());
	}

	public List<MobEffectInstance> m_43488_() {
		return effects;
	}
}
