/*
 * Holds a fixed list of behavior names, checks names against it and picks one at random, keeping
 * the first entry about half the time.
 */
package net.vallatec.magitech;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public class LostMetalPeopleBehaviorIdentification {
    static String[] behaviorTypes = {"normal", "evil", "coward", "hero", "bounty_hunter"};

    public static String[] GetAllBehaviors() {
        // Returns the shared array itself, so a caller that edits it changes the list every method
        // here uses.
        return behaviorTypes;
    }

    public static boolean IsValidBehavior(String behavior) {
        for (int i = 0; i < behaviorTypes.length; i++) {
            if (behavior.equals(behaviorTypes[i]))
                return true;
        }
        return false;
    }

    public static String GetRandomBehavior() {
        String chosenBehavior = behaviorTypes[0];
        // When Math.random() is at most 0.5, the index comes from Mth.m_216271_ with bounds 1 and
        // length - 1; otherwise the first entry is kept.
        if (Math.random() <= 0.5)
            chosenBehavior = behaviorTypes[Mth.m_216271_(RandomSource.m_216327_(), 1, behaviorTypes.length - 1)];
        return chosenBehavior;
    }
}
