package net.vallatec.magitech.item;

/**
 * Magisword whose effect runs from FlameMagiswordAttackProcedure through the shared landed-hit hook.
 */
public class FlameMagiswordItem extends MagiswordItem {
	/**
	 * Same tier and stats as MagiswordItem; only the effect procedure differs.
	 */
	public FlameMagiswordItem() {
		super();
	}
}
