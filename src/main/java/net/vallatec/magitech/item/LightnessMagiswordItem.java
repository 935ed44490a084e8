package net.vallatec.magitech.item;

/**
 * Magisword whose effect runs from LightnessMagiswordAttackProcedure through the shared landed-hit hook.
 */
public class LightnessMagiswordItem extends MagiswordItem {
	/**
	 * Same tier and stats as MagiswordItem; only the effect procedure differs.
	 */
	public LightnessMagiswordItem() {
		super();
	}
}
