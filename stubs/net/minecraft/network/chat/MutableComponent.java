// Stand-in for Minecraft's MutableComponent: the concrete chat text made by Component's factories.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
	private final String text;
	private final Object[] args;

	MutableComponent(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder(text);
		if (args != null)
			for (Object arg : args)
				sb.append(' ').append(arg instanceof FormattedText f ? f.getString() : String.valueOf(arg));
		return sb.toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
