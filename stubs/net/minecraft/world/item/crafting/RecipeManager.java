// Stand-in for Minecraft's RecipeManager: the recipes read from data/<ns>/recipes/*.json on the classpath through the registered serializers, looked up by type.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
	private final List<Recipe<?>> recipes = new ArrayList<>();
	private boolean loaded;

	public void m_44024_(Iterable<Recipe<?>> recipes) {
		this.loaded = true;
		this.recipes.clear();
		recipes.forEach(this.recipes::add);
	}

	@SuppressWarnings("unchecked")
	public <C extends net.minecraft.world.Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
		// Unlike the game, which fills recipes from data packs on reload, this reads them once, at
		// first lookup, and only from directory classpath entries, skipping a data folder inside a
		// jar.
		if (!loaded)
			load();
		List<T> out = new ArrayList<>();
		for (Recipe<?> r : recipes)
			if (r.m_6671_() == type)
				out.add((T) r);
		return out;
	}

	// As the game's data reload: each recipe file goes to the serializer its "type" names; one
	// whose type has no serializer or that fails to parse is skipped with an error, as the game logs it.
	private void load() {
		loaded = true;
		try {
			for (URL url : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
				if (!url.getProtocol().equals("file"))
					continue;
				Path data = Paths.get(url.toURI());
				try (Stream<Path> namespaces = Files.list(data)) {
					for (Path ns : namespaces.sorted().toList()) {
						Path dir = ns.resolve("recipes");
						if (!Files.isDirectory(dir))
							continue;
						try (Stream<Path> files = Files.walk(dir)) {
							for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
								String path = dir.relativize(file).toString().replace(java.io.File.separatorChar, '/').replaceAll("\\.json$", "");
								read(new ResourceLocation(ns.getFileName().toString(), path), file);
							}
						}
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Couldn't read the recipes", e);
		}
	}

	private void read(ResourceLocation id, Path file) throws IOException {
		try (Reader in = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
			JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
			RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
			if (serializer == null)
				throw new IllegalArgumentException("Invalid or unsupported recipe type '" + json.get("type").getAsString() + "'");
			recipes.add(serializer.m_6729_(id, json));
		} catch (RuntimeException e) {
			// Any runtime exception is caught here, where the game catches only illegal-argument
			// and JSON-parse errors.
			System.err.println("Parsing error loading recipe " + id + ": " + e.getMessage());
		}
	}
}
