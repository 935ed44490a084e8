// Stand-in for Forge's RegisterKeyMappingsEvent: collects the key mappings mods add.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent extends net.minecraftforge.eventbus.api.Event {
	private final List<KeyMapping> keyMappings = new ArrayList<>();

	public void register(KeyMapping key) {
		// Only stored here; Forge adds it to game options.
		keyMappings.add(key);
	}

	public List<KeyMapping> getKeyMappings() {
		return Collections.unmodifiableList(keyMappings);
	}
}
