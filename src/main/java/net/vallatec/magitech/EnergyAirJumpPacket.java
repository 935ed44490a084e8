/*
 * An empty network message whose arrival alone tells the client to act: the buffer constructor
 * reads nothing and toBytes writes nothing. handle queues work on the game thread that passes the
 * message to EnergyAirJumpClientPacketHandler only on a client reception, and it marks the message
 * handled right away.
 */
package net.vallatec.magitech;

import java.util.function.Supplier;

import net.vallatec.magitech.client.EnergyAirJumpClientPacketHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries no data: receiving it is the signal for the client player to jump in mid-air.
 */
public class EnergyAirJumpPacket {

    public EnergyAirJumpPacket() {
    }

    public EnergyAirJumpPacket(final FriendlyByteBuf buffer) {
    }

    public void toBytes(final FriendlyByteBuf buffer) {
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(
                () -> {
                    if (context.getDirection().getReceptionSide().isClient()) {
                        EnergyAirJumpClientPacketHandler.handle(this);
                    }
                });
        context.setPacketHandled(true);
    }
}
