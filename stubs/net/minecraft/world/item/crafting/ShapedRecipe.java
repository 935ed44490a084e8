// Stand-in for Minecraft's ShapedRecipe: only its item-stack-from-JSON reader, which the mod's serializers use.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
	public static Item m_151278_(JsonObject json) {
		if (!json.has("item"))
			throw new JsonSyntaxException("Missing item, expected to find a string");
		ResourceLocation id = new ResourceLocation(json.get("item").getAsString());
		// The game rejects any unknown id and air; here an unknown minecraft id and air pass
		// through.
		if (!ForgeRegistries.ITEMS.containsKey(id) && !id.m_135827_().equals("minecraft"))
			throw new JsonSyntaxException("Unknown item '" + id + "'");
		return ForgeRegistries.ITEMS.getValue(id);
	}

	public static ItemStack m_151274_(JsonObject json) {
		int count = json.has("count") ? json.get("count").getAsInt() : 1;
		if (count < 1)
			throw new JsonSyntaxException("Invalid output count: " + count);
		return new ItemStack(m_151278_(json), count);
	}
}
