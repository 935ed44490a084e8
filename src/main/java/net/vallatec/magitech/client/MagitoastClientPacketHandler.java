/*
 * Copies a toast's fields from a sync packet into the local player's persistent data. Each field
 * goes under a key prefixed by the packet's instance name, so several toasts are kept apart. A
 * packet flagged as a creation also resets that toast's fade, shifts the shared vertical offset
 * and runs the client creation procedure.
 */
package net.vallatec.magitech.client;

import net.vallatec.magitech.MagitoastSyncPacket;
import net.vallatec.magitech.procedures.ClientMagitoastCreatedProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class MagitoastClientPacketHandler {
    public static void handle(MagitoastSyncPacket packet){
        Player player = Minecraft.m_91087_().f_91074_;
        if(player != null){
            // Keys are the instance name plus a suffix; for example, instance "t1" writes
            // "t1_title", "t1_message", "t1_type", "t1_time" and "t1_isRemoved".
            player.getPersistentData().m_128359_(packet.instanceName + "_title", packet.title);
            player.getPersistentData().m_128359_(packet.instanceName + "_message", packet.message);
            player.getPersistentData().m_128359_(packet.instanceName + "_type", packet.type);
            player.getPersistentData().m_128347_(packet.instanceName + "_time", packet.time);
            player.getPersistentData().m_128379_(packet.instanceName + "_isRemoved", packet.isRemoved);

            // The fields are written before this check, so non-creation packets still refresh the
            // text, time and removal flag.
            if(packet.isCreated){
                player.getPersistentData().m_128347_(packet.instanceName + "_fade", 255.0);
                // magitoastYOffset is shared by all instances, and each creation lowers it by 32;
                // for example, 0 becomes -32 and then -64 after two creations.
                player.getPersistentData().m_128347_("magitoastYOffset", player.getPersistentData().m_128459_("magitoastYOffset") - 32);
                ClientMagitoastCreatedProcedure.execute(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_());
            }
        }
    }
}
