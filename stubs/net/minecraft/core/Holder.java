// Stand-in for Minecraft's Holder: a reference to a registry entry (or a bare value).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T m_203334_();

	default T value() {
		return m_203334_();
	}

	static <T> Holder<T> m_205709_(T value) {
		return () -> value;
	}

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public T m_203334_() {
			return value;
		}

		public ResourceKey<T> m_205785_() {
			return key;
		}

		public boolean m_203565_(ResourceKey<T> other) {
			return key.equals(other);
		}

		public boolean m_203656_(TagKey<T> tag) {
			return tag.contains(key.m_135782_());
		}

		@Override
		public String toString() {
			return "Reference{" + key + "=" + value + "}";
		}
	}
}
