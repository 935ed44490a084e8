// Stand-in for Minecraft's MutableComponent: the concrete chat text made by Component's factories.
package net.minecraft.network.chat;

import java.util.IllegalFormatException;
import java.util.Locale;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String text;
	private final Object[] args;

	MutableComponent(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	// A translatable text is the key's text in the lang files with its arguments formatted in
	// (%s, %1$s); a key with no text stays the key.
	@Override
	public String getString() {
		if (args == null)
			return text;
		String translated = Language.getOrDefault(text);
		if (translated.equals(text))
			return text;
		Object[] shown = new Object[args.length];
		for (int i = 0; i < args.length; i++)
			shown[i] = args[i] instanceof FormattedText f ? f.getString() : String.valueOf(args[i]);
		try {
			return String.format(Locale.ROOT, translated, shown);
		} catch (IllegalFormatException e) {
			return translated;
		}
	}

	@Override
	public String toString() {
		return getString();
	}
}
