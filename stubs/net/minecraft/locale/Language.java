// Stand-in for Minecraft's Language: the English texts of the translation keys, read once from each assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

public class Language {
	private static Map<String, String> texts;

	// The key's text, or the key itself where no lang file holds it, as the game shows it.
	public static synchronized String getOrDefault(String key) {
		if (texts == null)
			texts = load();
		return texts.getOrDefault(key, key);
	}

	private static Map<String, String> load() {
		Map<String, String> found = new HashMap<>();
		try {
			for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
				if (!url.getProtocol().equals("file"))
					continue;
				try (Stream<Path> namespaces = Files.list(Paths.get(url.toURI()))) {
					for (Path file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList())
						try (Reader in = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
							JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> found.put(e.getKey(), e.getValue().getAsString()));
						}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Couldn't read the lang files", e);
		}
		return found;
	}
}
