package net.vallatec.magitech.item;

/**
 * Magisword whose effect runs from FrostMagiswordAttackProcedure through the shared landed-hit hook.
 */
public class FrostMagiswordItem extends MagiswordItem {
	/**
	 * Same tier and stats as MagiswordItem; only the effect procedure differs.
	 */
	public FrostMagiswordItem() {
		super();
	}
}
