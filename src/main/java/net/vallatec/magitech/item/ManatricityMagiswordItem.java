package net.vallatec.magitech.item;

/**
 * Magisword whose effect runs from ManatricityMagiswordAttackProcedure through the shared landed-hit hook.
 */
public class ManatricityMagiswordItem extends MagiswordItem {
	/**
	 * Same tier and stats as MagiswordItem; only the effect procedure differs.
	 */
	public ManatricityMagiswordItem() {
		super();
	}
}
