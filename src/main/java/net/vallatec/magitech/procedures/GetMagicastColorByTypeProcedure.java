/*
 * Maps an element name to a fixed color value returned as a double; each listed name has its own
 * constant. Matching uses equals, so any other spelling or capitalisation falls through to -1,
 * while null returns 0.
 */
package net.vallatec.magitech.procedures;

public class GetMagicastColorByTypeProcedure {
	public static double execute(String element) {
		if (element == null)
			return 0;
		double selectedColor = 0;
		if (element.equals("MT Shock")) {
			selectedColor = -16711717;
		} else if (element.equals("Anti-Magi")) {
			selectedColor = -3669761;
		} else if (element.equals("Flame")) {
			selectedColor = -38400;
		} else if (element.equals("Frost")) {
			selectedColor = -9131265;
		} else if (element.equals("Explosion")) {
			selectedColor = -65536;
		} else if (element.equals("MT Overload")) {
			selectedColor = -3663591;
		} else if (element.equals("Regeneration")) {
			selectedColor = -16711834;
		} else if (element.equals("Poison")) {
			selectedColor = -6242228;
		} else if (element.equals("Wind")) {
			selectedColor = -6562877;
		} else {
			selectedColor = -1;
		}
		return selectedColor;
	}
}
