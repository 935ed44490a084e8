package net.vallatec.magitech.item;

/**
 * Magisword whose effect runs from DrowningMagiswordAttackProcedure through the shared landed-hit hook.
 */
public class DrowningMagiswordItem extends MagiswordItem {
	/**
	 * Same tier and stats as MagiswordItem; only the effect procedure differs.
	 */
	public DrowningMagiswordItem() {
		super();
	}
}
