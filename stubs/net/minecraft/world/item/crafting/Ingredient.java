// Stand-in for Minecraft's Ingredient: a recipe input matching listed items and/or the items of a tag.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.tags.ItemTags;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());
	private final List<ItemStack> stacks;
	private final List<TagKey<Item>> tags;

	private Ingredient(List<ItemStack> stacks, List<TagKey<Item>> tags) {
		this.stacks = stacks;
		this.tags = tags;
	}

	public static Ingredient m_43929_(ItemLike... items) {
		List<ItemStack> stacks = new ArrayList<>();
		for (ItemLike item : items)
			stacks.add(new ItemStack(item));
		return new Ingredient(stacks, List.of());
	}

	public static Ingredient m_43927_(ItemStack... stacks) {
		return new Ingredient(List.of(stacks), List.of());
	}

	public static Ingredient m_204132_(TagKey<Item> tag) {
		return new Ingredient(List.of(), List.of(tag));
	}

	public ItemStack[] m_43908_() {
		Set<Item> seen = new LinkedHashSet<>();
		List<ItemStack> out = new ArrayList<>();
		for (ItemStack s : stacks)
			if (seen.add(s.m_41720_()) || s.m_41782_())
				out.add(s);
		for (TagKey<Item> tag : tags)
			for (ResourceLocation id : tag.values())
				if (ForgeRegistries.ITEMS.containsKey(id) && seen.add(ForgeRegistries.ITEMS.getValue(id)))
					out.add(new ItemStack(ForgeRegistries.ITEMS.getValue(id)));
		return out.toArray(new ItemStack[0]);
	}

	public boolean m_43947_() {
		return stacks.isEmpty() && tags.isEmpty();
	}

	@Override
	public boolean test(ItemStack stack) {
		if (stack == null)
			return false;
		if (m_43947_())
			return stack.m_41619_();
		for (ItemStack s : m_43908_())
			if (s.m_150930_(stack.m_41720_()))
				return true;
		return false;
	}

	public static Ingredient m_43917_(JsonElement json) {
		if (json == null || json.isJsonNull())
			throw new JsonSyntaxException("Item cannot be null");
		List<ItemStack> stacks = new ArrayList<>();
		List<TagKey<Item>> tags = new ArrayList<>();
		List<JsonElement> values = new ArrayList<>();
		if (json.isJsonArray())
			json.getAsJsonArray().forEach(values::add);
		else
			values.add(json);
		for (JsonElement e : values) {
			// A value that is not a JSON object fails here with Gson's IllegalStateException,
			// where the game throws JsonSyntaxException.
			JsonObject o = e.getAsJsonObject();
			if (o.has("item") && o.has("tag"))
				throw new JsonSyntaxException("An ingredient entry is either a tag or an item, not both");
			if (o.has("item"))
				stacks.add(new ItemStack(ShapedRecipe.m_151278_(o)));
			else if (o.has("tag"))
				tags.add(ItemTags.create(new ResourceLocation(o.get("tag").getAsString())));
			else
				throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
		}
		return new Ingredient(stacks, tags);
	}

	public void m_43923_(FriendlyByteBuf buf) {
		ItemStack[] items = m_43908_();
		buf.writeInt(items.length);
		for (ItemStack s : items)
			buf.writeItemStack(s, false);
	}

	public static Ingredient m_43940_(FriendlyByteBuf buf) {
		int n = buf.readInt();
		List<ItemStack> stacks = new ArrayList<>();
		for (int i = 0; i < n; i++)
			stacks.add(buf.m_130267_());
		return stacks.isEmpty() ? f_43901_ : new Ingredient(stacks, List.of());
	}
}
