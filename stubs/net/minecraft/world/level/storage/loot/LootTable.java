// Stand-in for Minecraft's LootTable: a loot table read from the data files (item and empty entries, weights, rolls, set_count, random_chance).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
	public static final LootTable f_79105_ = new LootTable(new JsonArray());
	private final JsonArray pools;

	private LootTable(JsonArray pools) { this.pools = pools; }

	/**
	 * Reads the JSON from the classpath resources; Minecraft loads every table from data packs at
	 * reload, so data pack overrides are not seen here.
	 */
	public static LootTable load(ResourceLocation id) {
		String path = "/data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
		try (InputStream in = LootTable.class.getResourceAsStream(path)) {
			if (in == null)
				return f_79105_;
			JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			return new LootTable(root.has("pools") ? root.getAsJsonArray("pools") : new JsonArray());
		} catch (Exception e) {
			throw new IllegalStateException("Couldn't parse loot table " + id, e);
		}
	}

	/**
	 * Only item entries give stacks, and set_count is the only function applied; tag, nested-table
	 * and composite entries yield nothing, and pool-level and table-level functions, bonus rolls
	 * and luck are ignored.
	 */
	public List<ItemStack> m_287195_(LootParams params) {
		RandomSource random = params.m_287182_().m_213780_();
		List<ItemStack> out = new ArrayList<>();
		for (JsonElement p : pools) {
			JsonObject pool = p.getAsJsonObject();
			if (!passes(pool, random, params.blockState))
				continue;
			int rolls = number(pool.get("rolls"), random);
			for (int r = 0; r < rolls; r++) {
				List<JsonObject> entries = new ArrayList<>();
				int total = 0;
				for (JsonElement e : pool.getAsJsonArray("entries")) {
					JsonObject entry = e.getAsJsonObject();
					if (passes(entry, random, params.blockState)) {
						entries.add(entry);
						total += entry.has("weight") ? entry.get("weight").getAsInt() : 1;
					}
				}
				int pick = (int) (random.m_188501_() * total);
				for (JsonObject entry : entries) {
					pick -= entry.has("weight") ? entry.get("weight").getAsInt() : 1;
					if (pick < 0) {
						if (entry.get("type").getAsString().endsWith("item")) {
							ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString())));
							if (entry.has("functions"))
								for (JsonElement f : entry.getAsJsonArray("functions"))
									if (f.getAsJsonObject().get("function").getAsString().endsWith("set_count") && passes(f.getAsJsonObject(), random, params.blockState))
										stack.m_41764_(number(f.getAsJsonObject().get("count"), random));
							out.add(stack);
						}
						break;
					}
				}
			}
		}
		return out;
	}

	// random_chance and block_state_property (every listed property of the broken block has the value) are checked; other conditions pass.
	private static boolean passes(JsonObject o, RandomSource random, BlockState state) {
		if (o.has("conditions"))
			for (JsonElement c : o.getAsJsonArray("conditions")) {
				JsonObject cond = c.getAsJsonObject();
				if (cond.get("condition").getAsString().endsWith("random_chance") && random.m_188501_() >= cond.get("chance").getAsFloat())
					return false;
				if (cond.get("condition").getAsString().endsWith("block_state_property"))
					for (String name : cond.getAsJsonObject("properties").keySet()) {
						Property<?> property = state == null ? null : state.m_60734_().m_49965_().m_61081_(name);
						if (property == null || !String.valueOf(state.m_61143_(property)).equals(cond.getAsJsonObject("properties").get(name).getAsString()))
							return false;
					}
			}
		return true;
	}

	private static int number(JsonElement e, RandomSource random) {
		if (e == null)
			return 1;
		if (e.isJsonPrimitive())
			return (int) e.getAsFloat();
		JsonObject o = e.getAsJsonObject();
		if (o.has("min") && o.has("max")) {
			int min = (int) Math.floor(o.get("min").getAsFloat()), max = (int) Math.floor(o.get("max").getAsFloat());
			return min + (int) (random.m_188501_() * (max - min + 1));
		}
		// A binomial provider, which has n and p, falls back to 1 here instead of a random count.
		return o.has("value") ? (int) o.get("value").getAsFloat() : 1;
	}
}
