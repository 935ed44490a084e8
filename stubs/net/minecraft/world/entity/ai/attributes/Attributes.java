// Stand-in for Minecraft's Attributes: the vanilla attributes, registered under their real ids with real defaults and ranges.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Minecraft also defines jump strength and zombie reinforcement attributes, absent here.
 */
public class Attributes {
	public static final Attribute f_22276_ = register("generic.max_health", 20.0, 1.0, 1024.0, true);
	public static final Attribute f_22277_ = register("generic.follow_range", 32.0, 0.0, 2048.0, false);
	public static final Attribute f_22278_ = register("generic.knockback_resistance", 0.0, 0.0, 1.0, false);
	public static final Attribute f_22279_ = register("generic.movement_speed", 0.7, 0.0, 1024.0, true);
	public static final Attribute f_22280_ = register("generic.flying_speed", 0.4, 0.0, 1024.0, true);
	public static final Attribute f_22281_ = register("generic.attack_damage", 2.0, 0.0, 2048.0, false);
	public static final Attribute f_22282_ = register("generic.attack_knockback", 0.0, 0.0, 5.0, false);
	public static final Attribute f_22283_ = register("generic.attack_speed", 4.0, 0.0, 1024.0, true);
	public static final Attribute f_22284_ = register("generic.armor", 0.0, 0.0, 30.0, true);
	public static final Attribute f_22285_ = register("generic.armor_toughness", 0.0, 0.0, 20.0, true);
	public static final Attribute f_22286_ = register("generic.luck", 0.0, -1024.0, 1024.0, true);

	private static Attribute register(String path, double defaultValue, double min, double max, boolean syncable) {
		Attribute attribute = new RangedAttribute("attribute.name." + path, defaultValue, min, max).m_22084_(syncable);
		return ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("minecraft", path), attribute);
	}
}
