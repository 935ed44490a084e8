/*
 * Maps magipower names to numeric ids by their position in a fixed array. It stores such an id in
 * a living entity's MAGIPOWER attribute and reads it back as an int.
 */
package net.vallatec.magitech;

import java.util.Random;

import net.vallatec.magitech.init.MagitechModAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MagipowerIdentification {

    private static String[] magipowerTypes = {"flame", "wind", "space", "energy", "smoke", "lightning", "ice", "earth",
            "lava", "water", "plant", "iron", "electromagnetism", "light", "darkness"};

    public static String[] GetMagipowerTypes () { return magipowerTypes; }

    public static boolean IsValidMagipower(String magipower) {
        for (int i = 0; i < magipowerTypes.length; i++) {
            if (magipowerTypes[i].equals(magipower))
                return true;
        }
        return false;
    }

    /**
     * The id is the array index, so reordering magipowerTypes changes the meaning of ids already
     * set on entities.
     */
    public static int GetMagipowerID(String magipower) {
        for (int i = 0; i < magipowerTypes.length; i++) {
            if (magipowerTypes[i].equals(magipower))
                return i;
        }
        return -1;
    }

    public static String GetMagipowerType(int magipowerId) {
        // An out-of-range id gives the literal string "null", not a null reference.
        return magipowerId >= 0 && magipowerId < magipowerTypes.length? magipowerTypes[magipowerId] : "null";
    }

    public static void SetEntityMagipower(Entity entity, int magipowerId) {
        if (entity == null)
            return;
        // Entities that are not living, or that lack the attribute, are left unchanged.
        if (entity instanceof LivingEntity && ((LivingEntity) entity).m_21051_(MagitechModAttributes.MAGIPOWER.get()) != null)
            ((LivingEntity) entity).m_21051_(MagitechModAttributes.MAGIPOWER.get()).m_22100_(magipowerId);
    }

    public static int GetEntityMagipower(Entity entity) {
        if (entity == null)
            return 0;
        // The attribute value is truncated to an int; a null entity, a non-living one or a missing
        // attribute reads as 0, the same id as flame.
        if (entity instanceof LivingEntity && ((LivingEntity) entity).m_21051_(MagitechModAttributes.MAGIPOWER.get()) != null)
            return (int) ((LivingEntity) entity).m_21051_(MagitechModAttributes.MAGIPOWER.get()).m_22115_();
        return 0;
    }

    public static String GetRandomMagipower(boolean isNatural) {
        // Natural picks come only from the first four types, flame, wind, space and energy;
        // otherwise any of the fifteen can be chosen.
        return magipowerTypes[(new Random()).nextInt(isNatural? 4 : magipowerTypes.length)];
    }
}
