/*
 * Holds a static registry of tablet data entries keyed by string id, each entry bundling a title,
 * body text, image resource and image caption. The static initializer runs
 * MagitabletDataRegistryProcedure the first time the class is touched, so that procedure runs
 * before the map is first read. Registration checks an entry before storing it, and every
 * per-field getter goes through getEntryByID.
 */
package net.vallatec.magitech;

import java.util.HashMap;

import net.vallatec.magitech.procedures.MagitabletDataRegistryProcedure;
import net.minecraft.resources.ResourceLocation;

public class MagitabletDataTracker {
    /**
     * No setters exist, so each field keeps the value the constructor gave it.
     */
    public static class MagitabletDataEntry {
        private String title;
        private String body;
        private ResourceLocation imagePath;
        private String imageText;

        public MagitabletDataEntry(String title, String body, String imagePath, String imageText) {
            this.title = title;
            this.body = body;
            // The image path string is parsed into a ResourceLocation here, once, so
            // getImageResource hands back the parsed location rather than the raw string.
            this.imagePath = new ResourceLocation(imagePath);
            this.imageText = imageText;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public ResourceLocation getImageResource() {
            return imagePath;
        }

        public String getImageText() {
            return imageText;
        }
    }

    private static HashMap<String, MagitabletDataEntry> dataEntries = new HashMap<>();

    // Runs only once, the first time this class is used anywhere
    static {
        MagitabletDataRegistryProcedure.execute();
    }

    /**
     * Three checks run in this order: the id is already taken, the entry is null, any field is
     * null. If one fails, it logs one error and returns with the map unchanged, so the first entry
     * stored under an id stays.
     */
    public static void registerMagitabletDataEntry(String id, MagitabletDataEntry entry) {
        String errorMessage = "Couldn't register Magitablet Data Entry with the following ID: \"" + id + "\"; ";

        // Make sure no existing Data Entry exists with this ID
        if (doesEntryIdExist(id)) {
            MagitechMod.LOGGER.error(errorMessage + "Data Entry with the same ID already exists!");
            return;
        }

        if (entry == null) {
            MagitechMod.LOGGER.error(errorMessage + "Data Entry is null!");
            return;
        }

        // No values can be null
        if (entry.getTitle() == null || entry.getBody() == null || entry.getImageResource() == null || entry.getImageText() == null) {
            MagitechMod.LOGGER.error(errorMessage + "Data Entry has null values!");
            return;
        }

        // If the code hasn't returned, create the entry
        dataEntries.put(id, entry);
    }

    // Returns null if no entry found
    public static MagitabletDataEntry getEntryByID(String id) {
        return dataEntries.get(id);
    }

    public static boolean doesEntryIdExist(String id) {
        return dataEntries.containsKey(id);
    }

    /**
     * Precondition: id must be registered, because the result of getEntryByID is used directly;
     * the same holds for the three getters below.
     */
    public static String getEntryTitle(String id) {
        return getEntryByID(id).getTitle();
    }

    public static String getEntryBody(String id) {
        return getEntryByID(id).getBody();
    }

    public static ResourceLocation getEntryImageResource(String id) {
        return getEntryByID(id).getImageResource();
    }

    public static String getEntryImageText(String id) {
        return getEntryByID(id).getImageText();
    }

    /**
     * Copies the current keys into a new array; HashMap keeps no ordering, so the ids need not
     * come back in registration order.
     */
    public static String[] getAllIDs() {
        return dataEntries.keySet().toArray(new String[0]);
    }
}
