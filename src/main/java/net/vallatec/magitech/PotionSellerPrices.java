/*
 * Fixes potion prices and groups the priced potions into four pages of four for random offers. A
 * static map gives each potion id a price, the page arrays choose which ids appear on each page,
 * and a separate list marks the splash potions. Every id on a page and in the splash list is a key
 * of the price map.
 */
package net.vallatec.magitech;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class PotionSellerPrices {
    /**
     * Shared by every GetRandomItemByPage call; it is created without a seed, so picks differ
     * between runs.
     */
    static final Random rng = new Random();
    static final Map<String, Integer> items;
    static final String[] page0;
    static final String[] page1;
    static final String[] page2;
    static final String[] page3;
    static final String[] splashPotions;

    static {
        Map<String, Integer> itm = new HashMap<>();
        itm.put("minecraft:strong_poison", 16);
        itm.put("minecraft:strong_regeneration", 12);      
        itm.put("minecraft:healing", 10);
        itm.put("minecraft:harming", 14);
        itm.put("minecraft:strength", 16);
        itm.put("minecraft:weakness", 8);
        itm.put("minecraft:swiftness", 12);
        itm.put("minecraft:slowness", 10);
        itm.put("minecraft:night_vision", 12);
        itm.put("minecraft:invisibility", 16);
        itm.put("magitech:mt_regeneration", 20);
        itm.put("minecraft:leaping", 8);
        itm.put("minecraft:mundane", 3);
        itm.put("minecraft:thick", 4);
        itm.put("minecraft:awkward", 12);
        itm.put("minecraft:water", 2);
        // Wrapped as unmodifiable, so no caller can change prices after class initialization.
        items = Collections.unmodifiableMap(itm);  
        
        page0 = new String[] {
            "minecraft:strong_poison",
            "minecraft:strong_regeneration",     
            "minecraft:healing",
            "minecraft:harming"
        };

        page1 = new String[] {
            "minecraft:strength",
            "minecraft:weakness",
            "minecraft:swiftness",
            "minecraft:slowness"
        };  

        page2 = new String[] {
            "minecraft:night_vision",
            "minecraft:invisibility",
            "magitech:mt_regeneration",
            "minecraft:leaping"
        };  

        page3 = new String[] { 
            "minecraft:mundane",
            "minecraft:thick",
            "minecraft:awkward",
            "minecraft:water"
        };

        splashPotions = new String[] {
            "minecraft:strong_poison",
            "minecraft:harming",
            "minecraft:weakness",
            "minecraft:slowness"
        };
    }   

    /**
     * Returns -1 for an unpriced id; for example "minecraft:healing" gives 10 and
     * "minecraft:water" gives 2.
     */
    public static int PriceOf(String potion) {
        return items.containsKey(potion) ? items.get(potion) : -1;
    } 

    public static boolean IsSplashPotion(String potion) {
        for (int i = 0; i < splashPotions.length; i++) {
            if (splashPotions[i].equals(potion)) { 
                return true;
            }
        }

        return false;
    }   

    /**
     * Picks uniformly among the four ids of pages 0 to 3; for example, page 3 gives one of
     * mundane, thick, awkward or water. Any other page number returns an empty string.
     */
    public static String GetRandomItemByPage(int page) {
        switch (page) {
            case 0:
                return page0[rng.nextInt(page0.length)];
            case 1:
                return page1[rng.nextInt(page1.length)];
            case 2:
                return page2[rng.nextInt(page2.length)];
            case 3:
                return page3[rng.nextInt(page3.length)];
        }

        return "";
    }

    public static boolean IsValidPotion(String potion) {
        return items.containsKey(potion);
    }
}
