package net.vallatec.magitech.item;

/**
 * Magisword whose effect runs from HypersonicMagiswordAttackProcedure through the shared landed-hit hook.
 */
public class HypersonicMagiswordItem extends MagiswordItem {
	/**
	 * Same tier and stats as MagiswordItem; only the effect procedure differs.
	 */
	public HypersonicMagiswordItem() {
		super();
	}
}
