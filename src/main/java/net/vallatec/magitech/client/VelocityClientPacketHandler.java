/*
 * Applies a velocity packet to the local player. If isPush is set, the three components go to
 * m_5997_; otherwise the player's motion is replaced by a Vec3 made from them.
 */
package net.vallatec.magitech.client;

import net.vallatec.magitech.VelocityPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class VelocityClientPacketHandler {

    public static void handle(VelocityPacket packet){
        Player player = Minecraft.m_91087_().f_91074_;
        // Without a local player the packet is dropped.
        if(player != null){
            if(packet.isPush){
                player.m_5997_(packet.vx, packet.vy, packet.vz);
            }
            else{
                player.m_20256_(new Vec3(packet.vx, packet.vy, packet.vz));
            }
        }
    }
}
