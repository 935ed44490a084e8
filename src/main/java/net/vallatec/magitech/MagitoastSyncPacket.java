/*
 * Carries one toast update to the client: an instance name, title, message, type, a tick count and
 * two flags for removal and creation. The SimpleChannel set up in ModMessages encodes it with
 * toBytes, rebuilds it on arrival with the buffer constructor and then calls handle.
 */
package net.vallatec.magitech;

import java.util.function.Supplier;

import net.vallatec.magitech.client.MagitoastClientPacketHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class MagitoastSyncPacket {
    public final String instanceName;
    public final String title;
    public final String message;
    public final String type;
    public final int time;
    public final Boolean isRemoved;
    public final Boolean isCreated;

    public MagitoastSyncPacket(String instanceName, String title, String message, String type, int ticks, Boolean isRemoved, Boolean isCreated) {
        this.instanceName = instanceName;
        this.title = title;
        this.message = message;
        this.type = type;
        this.time = ticks;
        this.isRemoved = isRemoved;
        this.isCreated = isCreated;
    }

    /**
     * Reads fields in exactly the order toBytes writes them: four strings, one int, then two
     * booleans. Changing either side alone breaks decoding.
     */
    public MagitoastSyncPacket(final FriendlyByteBuf buffer) {
        this.instanceName = buffer.m_130136_(32767);
        this.title = buffer.m_130136_(32767);
        this.message = buffer.m_130136_(32767);
        this.type = buffer.m_130136_(32767);
        this.time = buffer.readInt();
        this.isRemoved = buffer.readBoolean();
        this.isCreated = buffer.readBoolean();
    }

    public void toBytes(final FriendlyByteBuf buffer) {
        buffer.m_130070_(this.instanceName);
        buffer.m_130070_(this.title);
        buffer.m_130070_(this.message);
        buffer.m_130070_(this.type);
        buffer.writeInt(this.time);
        buffer.writeBoolean(this.isRemoved);
        buffer.writeBoolean(this.isCreated);
    }

    /**
     * The work is queued onto the main game thread and only acts when the packet is received on
     * the client. The packet is marked handled whichever side it arrives on.
     */
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(
                () -> {
                    if (context.getDirection().getReceptionSide().isClient()) {
                        MagitoastClientPacketHandler.handle(this);
                    }
                });
        context.setPacketHandled(true);
    }
}
