/*
 * Finds the client-level entity whose m_20149_ string equals the packet's UUID string. If that
 * entity is a LivingEntity, the packet's flag is stored under "lightMagipowerIsVisible" in its
 * persistent data. A missing level, no match or any thrown exception all yield null, and a null or
 * non-living result makes handle do nothing.
 */
package net.vallatec.magitech.client;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.vallatec.magitech.IsVisiblePacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class IsVisibleClientPacketHandler {

    public static void handle(IsVisiblePacket packet){
       Entity _entity = getEntityByUUID(packet.targetEntityUUID);
        if(_entity instanceof LivingEntity targetEntity){
            targetEntity.getPersistentData().m_128379_("lightMagipowerIsVisible", packet.isVisible);
        }
    }

    public static Entity getEntityByUUID(String targetEntityUUID) {
        try {
            ClientLevel world = Minecraft.m_91087_().f_91073_;
            if (world == null)
                return null;
            // This is a linear scan over everything m_104735_ yields, so its cost grows with the
            // entity count. Only the first match is used.
            Stream<Entity> entities = StreamSupport.stream(world.m_104735_().spliterator(), false);
            return entities.filter(entity -> entity.m_20149_().equals(targetEntityUUID)).findFirst().orElse(null);
        } catch (Exception e) {
            return null;
        }
    }
}
