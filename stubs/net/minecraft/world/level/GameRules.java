// Stand-in for Minecraft's GameRules: named rules (vanilla's and the mod's) with values kept per level.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {
	/**
	 * Kept in registration order, where the game sorts rule types by id.
	 */
	private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
	public static final Key<BooleanValue> f_46132_ = m_46189_("mobGriefing", Category.MOBS, BooleanValue.m_46250_(true));
	private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

	public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name, category);
		if (TYPES.containsKey(key))
			throw new IllegalStateException("Duplicate game rule registration for " + name);
		TYPES.put(key, type);
		return key;
	}

	public static Map<Key<?>, Type<?>> types() { return TYPES; }

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T m_46170_(Key<T> key) {
		return (T) rules.computeIfAbsent(key, k -> TYPES.get(k).factory.get());
	}

	public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

	public int m_46215_(Key<IntegerValue> key) { return m_46170_(key).m_46288_(); }

	public static final class Key<T extends Value<T>> {
		private final String id;

		/**
		 * The category is dropped here; the game's key keeps it.
		 */
		Key(String id, Category category) { this.id = id; }

		public String m_46328_() { return id; }

		@Override
		public boolean equals(Object o) { return o instanceof Key<?> k && k.id.equals(id); }

		@Override
		public int hashCode() { return id.hashCode(); }

		@Override
		public String toString() { return id; }
	}

	public static class Type<T extends Value<T>> {
		final Supplier<T> factory;

		Type(Supplier<T> factory) { this.factory = factory; }
	}

	public abstract static class Value<T extends Value<T>> {
		public abstract String m_5831_();

		public abstract void parse(String text);

		@Override
		public String toString() { return m_5831_(); }
	}

	public static class IntegerValue extends Value<IntegerValue> {
		private int value;

		IntegerValue(int value) { this.value = value; }

		public static Type<IntegerValue> m_46312_(int defaultValue) { return new Type<>(() -> new IntegerValue(defaultValue)); }

		public int m_46288_() { return value; }

		@Override
		public String m_5831_() { return Integer.toString(value); }

		@Override
		public void parse(String text) { value = Integer.parseInt(text.trim()); }
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		BooleanValue(boolean value) { this.value = value; }

		public static Type<BooleanValue> m_46250_(boolean defaultValue) { return new Type<>(() -> new BooleanValue(defaultValue)); }

		public boolean m_46223_() { return value; }

		@Override
		public String m_5831_() { return Boolean.toString(value); }

		@Override
		public void parse(String text) { value = Boolean.parseBoolean(text.trim()); }
	}

	public enum Category {
		PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC
	}
}
