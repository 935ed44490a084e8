// Stand-in for Minecraft's StateDefinition: the properties a block's states are made of, by name.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final Map<String, Property<?>> properties;

	private StateDefinition(Map<String, Property<?>> properties) { this.properties = properties; }

	public Collection<Property<?>> m_61092_() { return properties.values(); }

	public Property<?> m_61081_(String name) { return properties.get(name); }

	public static class Builder<O, S> {
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();

		public Builder(O owner) {}

		public Builder<O, S> m_61104_(Property<?>... added) {
			for (Property<?> p : added) {
				// Only repeated names are checked; Minecraft also rejects names outside lowercase
				// letters, digits and underscores, and properties with fewer than two values.
				if (properties.containsKey(p.m_61708_()))
					throw new IllegalArgumentException("Duplicate property " + p.m_61708_());
				properties.put(p.m_61708_(), p);
			}
			return this;
		}

		public StateDefinition<O, S> build() { return new StateDefinition<>(Collections.unmodifiableMap(new LinkedHashMap<>(properties))); }
	}
}
