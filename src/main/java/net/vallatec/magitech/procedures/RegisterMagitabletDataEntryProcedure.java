/*
 * Wraps a Magitablet entry's title, body, image path and image text into a MagitabletDataEntry and
 * registers it under id with MagitabletDataTracker; if any argument is null, nothing is
 * registered.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagitabletDataTracker;

public class RegisterMagitabletDataEntryProcedure {

	/**
	 * Parameters arrive in a different order than the entry constructor takes them, so the mapping
	 * below must be kept when editing.
	 */
	public static void execute(String body, String id, String imagePath, String imageText, String title) {
		if (body == null || id == null || imagePath == null || imageText == null || title == null)
			return;
		MagitabletDataTracker.registerMagitabletDataEntry(id, new MagitabletDataTracker.MagitabletDataEntry(title, body, imagePath, imageText));
	}
}
