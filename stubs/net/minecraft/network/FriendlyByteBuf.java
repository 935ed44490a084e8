// Stand-in for Minecraft's FriendlyByteBuf: typed reads and writes over a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		source.writeBoolean(value);
		return this;
	}

	public boolean readBoolean() {
		return source.readBoolean();
	}

	public FriendlyByteBuf writeDouble(double value) {
		source.writeDouble(value);
		return this;
	}

	public double readDouble() {
		return source.readDouble();
	}

	/**
	 * Writes three 4-byte ints, unlike Minecraft, which packs the position into one long.
	 */
	public FriendlyByteBuf m_130064_(BlockPos pos) {
		source.writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
		return this;
	}

	public BlockPos m_130135_() {
		return BlockPos.m_274561_(source.readInt(), source.readInt(), source.readInt());
	}

	public int readableBytes() {
		return source.readableBytes();
	}

	public FriendlyByteBuf writeByte(int value) {
		source.writeByte(value);
		return this;
	}

	public byte readByte() {
		return source.readByte();
	}

	// VarInt: 7 bits per byte, low bits first, high bit set while more bytes follow.
	public FriendlyByteBuf m_130130_(int value) {
		while ((value & -128) != 0) {
			source.writeByte(value & 127 | 128);
			value >>>= 7;
		}
		source.writeByte(value);
		return this;
	}

	public int m_130242_() {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			b = source.readByte();
			value |= (b & 127) << shift;
			shift += 7;
			if (shift > 35)
				throw new RuntimeException("VarInt too big");
		} while ((b & 128) == 128);
		return value;
	}

	/**
	 * The byte length goes out as a 4-byte int, unlike Minecraft, which writes it as a VarInt;
	 * m_130136_ reads it back the same way.
	 */
	public FriendlyByteBuf m_130070_(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		if (bytes.length > 32767 * 3)
			throw new IllegalArgumentException("String too big (was " + bytes.length + " bytes encoded, max " + 32767 * 3 + ")");
		source.writeInt(bytes.length).writeBytes(bytes);
		return this;
	}

	public String m_130136_(int maxLength) {
		int length = source.readInt();
		if (length > maxLength * 3 || length < 0)
			throw new IllegalStateException("The received encoded string buffer length is not valid: " + length);
		String text = source.readCharSequence(length, StandardCharsets.UTF_8).toString();
		if (text.length() > maxLength)
			throw new IllegalStateException("The received string length is longer than maximum allowed (" + text.length() + " > " + maxLength + ")");
		return text;
	}

	public String m_130277_() {
		return m_130136_(32767);
	}

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		source.writeBoolean(tag != null);
		if (tag != null)
			writeTag(tag);
		return this;
	}

	public CompoundTag m_130260_() {
		return source.readBoolean() ? (CompoundTag) readTag() : null;
	}

	// An NBT value as its type id, then its payload (numbers as doubles, lists and compounds with their size).
	private void writeTag(Tag tag) {
		source.writeByte(tag.m_7060_());
		if (tag instanceof CompoundTag compound) {
			source.writeInt(compound.m_128440_());
			for (String key : compound.m_128431_()) {
				m_130070_(key);
				writeTag(compound.m_128423_(key));
			}
		} else if (tag instanceof ListTag list) {
			source.writeInt(list.size());
			list.forEach(this::writeTag);
		} else if (tag instanceof NumericTag number) {
			source.writeDouble(number.getAsDouble());
		} else {
			m_130070_(tag.m_7916_());
		}
	}

	private Tag readTag() {
		byte id = source.readByte();
		if (id == Tag.TAG_COMPOUND) {
			CompoundTag compound = new CompoundTag();
			for (int i = source.readInt(); i > 0; i--)
				compound.m_128365_(m_130277_(), readTag());
			return compound;
		}
		if (id == Tag.TAG_LIST) {
			ListTag list = new ListTag();
			for (int i = source.readInt(); i > 0; i--)
				list.add(readTag());
			return list;
		}
		if (id == Tag.TAG_STRING)
			return StringTag.m_129297_(m_130277_());
		double value = source.readDouble();
		// Any id other than byte, int, string, list or compound comes back as a DoubleTag, so
		// shorts, longs and floats change type, unlike Minecraft's NBT, which keeps each type.
		return id == Tag.TAG_BYTE ? ByteTag.m_128266_((byte) value) : id == Tag.TAG_INT ? IntTag.m_128679_((int) value) : DoubleTag.m_128500_(value);
	}

	/**
	 * limitedTag is ignored and the item goes by its registry name, unlike Forge, which writes a
	 * numeric id and uses the flag to pick the share tag or the full tag.
	 */
	public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
		if (stack.m_41619_()) {
			source.writeBoolean(false);
			return this;
		}
		Item item = stack.m_41720_();
		source.writeBoolean(true);
		m_130070_(ForgeRegistries.ITEMS.getKey(item).toString());
		source.writeByte(stack.m_41613_());
		return m_130079_(item.getShareTag(stack));
	}

	public FriendlyByteBuf m_130055_(ItemStack stack) {
		return writeItemStack(stack, true);
	}

	public ItemStack m_130267_() {
		if (!source.readBoolean())
			return ItemStack.f_41583_;
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(m_130277_()));
		ItemStack stack = new ItemStack(item);
		stack.m_41764_(source.readByte());
		item.readShareTag(stack, m_130260_());
		return stack;
	}
}
