/*
 * Carries a visibility flag and the string form of a target entity's m_20148_() value from server
 * to client. toBytes writes the boolean and then the string, and the buffer constructor reads them
 * back in that same order, so the two must change together.
 */
package net.vallatec.magitech;

import java.util.function.Supplier;

import net.vallatec.magitech.client.IsVisibleClientPacketHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

public class IsVisiblePacket {

	// Message definitions
	public final boolean isVisible;
	public final String targetEntityUUID;

	// Constructor (server)
	public IsVisiblePacket(boolean isVisible, LivingEntity targetEntity) {
		this.isVisible = isVisible;
		this.targetEntityUUID = targetEntity.m_20148_().toString();
	}

	// Constructor (client)
	public IsVisiblePacket(FriendlyByteBuf buffer) {
		this.isVisible = buffer.readBoolean();
		this.targetEntityUUID = buffer.m_130136_(36); // 36 is the length of a UUID.
	}

	// Serialize the message
	public void toBytes(FriendlyByteBuf buffer) {
		buffer.writeBoolean(this.isVisible);
		buffer.m_130070_(this.targetEntityUUID);
	}

	// Process the message
	public void handle(Supplier<NetworkEvent.Context> context) {
		NetworkEvent.Context ctx = context.get();
		// enqueueWork defers the body to the context's work queue, and the client handler is
		// called only when the packet was received on the client side.
		ctx.enqueueWork(() -> {
			if (ctx.getDirection().getReceptionSide().isClient())
				IsVisibleClientPacketHandler.handle(this);
		});
		ctx.setPacketHandled(true);
	}
}
