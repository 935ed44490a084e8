/*
 * On the client, keeps the local player's first and third motion components and sets the second
 * (y) to 0.6. No field of the packet is read.
 */
package net.vallatec.magitech.client;

import net.vallatec.magitech.EnergyAirJumpPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class EnergyAirJumpClientPacketHandler {
    public static void handle(EnergyAirJumpPacket packet){
        Player player = Minecraft.m_91087_().f_91074_;
        if(player != null){
            // The current motion is read first so that only the vertical part changes. Without a
            // local player nothing happens.
            Vec3 oldDelta = player.m_20184_();
            player.m_20256_(new Vec3(oldDelta.m_7096_(), 0.6d, oldDelta.m_7094_()));
        }
    }
}
