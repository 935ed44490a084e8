/*
 * Carries a velocity vector and a push flag to the client, where it is passed to
 * VelocityClientPacketHandler. Forge encodes it with toBytes and decodes it with the buffer
 * constructor.
 */
package net.vallatec.magitech;

import java.util.function.Supplier;

import net.vallatec.magitech.client.VelocityClientPacketHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class VelocityPacket {
    public final double vx;
    public final double vy;
    public final double vz;
    public final boolean isPush; // is it being pushed or pulled?

    public VelocityPacket(double vx, double vy, double vz, boolean isPush) {
        this.vx = vx;
        this.vy = vy;
        this.vz = vz;
        this.isPush = isPush;
    }

    /**
     * Reads three doubles and then a boolean, which must match the write order in toBytes exactly.
     */
    public VelocityPacket(final FriendlyByteBuf buffer) {
        this.vx = buffer.readDouble();
        this.vy = buffer.readDouble();
        this.vz = buffer.readDouble();
        this.isPush = buffer.readBoolean();
    }

    public void toBytes(final FriendlyByteBuf buffer) {
        buffer.writeDouble(this.vx);
        buffer.writeDouble(this.vy);
        buffer.writeDouble(this.vz);
        buffer.writeBoolean(this.isPush);
    }

    /**
     * When the packet is received on the client, queues the client handler onto the main game
     * thread. The packet is always marked handled.
     */
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(
                () -> {
                    if (context.getDirection().getReceptionSide().isClient()) {
                        VelocityClientPacketHandler.handle(this);
                    }
                });
        context.setPacketHandled(true);
    }
}
