// Stand-in for Minecraft's DoubleTag: an NBT number, a double.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
	private DoubleTag(double value) {
		super(value, TAG_DOUBLE);
	}

	public static DoubleTag m_128500_(double value) {
		return new DoubleTag(value);
	}
}
