// Stand-in for Minecraft's GsonHelper: typed reads of JSON members that fail with JsonSyntaxException.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
	public static JsonObject m_13930_(JsonObject json, String member) {
		JsonElement e = member(json, member);
		if (!e.isJsonObject())
			throw new JsonSyntaxException("Expected " + member + " to be a JsonObject, was " + e);
		return e.getAsJsonObject();
	}

	public static JsonArray m_13933_(JsonObject json, String member) {
		JsonElement e = member(json, member);
		if (!e.isJsonArray())
			throw new JsonSyntaxException("Expected " + member + " to be a JsonArray, was " + e);
		return e.getAsJsonArray();
	}

	/**
	 * The missing-member message names JsonObject even when m_13933_ asks for an array;
	 * Minecraft's message names the expected type.
	 */
	private static JsonElement member(JsonObject json, String member) {
		if (!json.has(member))
			throw new JsonSyntaxException("Missing " + member + ", expected to find a JsonObject");
		return json.get(member);
	}
}
