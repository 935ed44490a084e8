// Stand-in for Minecraft's NumericTag: an NBT number (byte, int, long, float or double).
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
	protected final Number value;
	private final byte id;

	protected NumericTag(Number value, int id) {
		this.value = value;
		this.id = (byte) id;
	}

	@Override
	public byte m_7060_() {
		return id;
	}

	@Override
	public Tag m_6426_() {
		return this;
	}

	public Number getAsNumber() {
		return value;
	}

	public int getAsInt() {
		return value.intValue();
	}

	public long getAsLong() {
		return value.longValue();
	}

	public byte getAsByte() {
		return value.byteValue();
	}

	public float getAsFloat() {
		return value.floatValue();
	}

	public double getAsDouble() {
		return value.doubleValue();
	}

	@Override
	public String m_7916_() {
		return String.valueOf(value);
	}

	@Override
	public boolean equals(Object o) {
		// Number.equals makes 0.0d and -0.0d differ and NaN match itself, where Minecraft's
		// DoubleTag compares values with ==.
		return o instanceof NumericTag n && n.id == id && n.value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode() * 31 + id;
	}

	@Override
	public String toString() {
		return value + (id == TAG_BYTE ? "b" : id == TAG_SHORT ? "s" : id == TAG_LONG ? "L" : id == TAG_FLOAT ? "f" : id == TAG_DOUBLE ? "d" : "");
	}
}
