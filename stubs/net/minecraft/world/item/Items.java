// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under their real ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = get("air");
	public static final Item f_151049_ = get("amethyst_shard");
	public static final Item f_151052_ = get("copper_ingot");
	/**
	 * Several items are plain Item here where the game uses its own class (SwordItem, PotionItem,
	 * ShieldItem and others), and the poisonous potato lacks its chance of poison.
	 */
	public static final Item f_42383_ = reg("iron_sword", new Item(new Item.Properties().m_41503_(250)));
	public static final Item f_42409_ = reg("flint_and_steel", new Item(new Item.Properties().m_41503_(64)));
	public static final Item f_42412_ = get("arrow");
	public static final Item f_42415_ = get("diamond");
	public static final Item f_42451_ = get("redstone");
	public static final Item f_42452_ = reg("snowball", new Item(new Item.Properties().m_41487_(16)));
	public static final Item f_42499_ = reg("bone_meal", new BoneMealItem(new Item.Properties()));
	public static final Item f_42586_ = get("ghast_tear");
	public static final Item f_42589_ = reg("potion", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42590_ = get("glass_bottle");
	public static final Item f_42592_ = get("fermented_spider_eye");
	public static final Item f_42616_ = get("emerald");
	public static final Item f_42675_ = reg("poisonous_potato", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38767_())));
	public static final Item f_42693_ = reg("tnt_minecart", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42696_ = get("prismarine_crystals");
	public static final Item f_42714_ = get("phantom_membrane");
	public static final Item f_42736_ = reg("splash_potion", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42740_ = reg("shield", new Item(new Item.Properties().m_41503_(336)));
	public static final Item f_42749_ = get("iron_nugget");

	private static Item get(String name) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", name));
	}

	private static Item reg(String name, Item item) {
		ResourceLocation id = new ResourceLocation("minecraft", name);
		return ForgeRegistries.ITEMS.containsKey(id) ? ForgeRegistries.ITEMS.getValue(id) : ForgeRegistries.ITEMS.register(id, item);
	}
}
