// Stand-in for Minecraft's Component: chat text, literal or translatable (shown as the key's text in the lang files, see Language).
package net.minecraft.network.chat;

public interface Component extends FormattedText {
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, null);
	}

	static MutableComponent literal(String text) {
		return m_237113_(text);
	}

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(key, new Object[0]);
	}

	static MutableComponent m_237110_(String key, Object... args) {
		return new MutableComponent(key, args);
	}

	static MutableComponent translatable(String key, Object... args) {
		return m_237110_(key, args);
	}
}
