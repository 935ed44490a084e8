package net.vallatec.magitech.item;

/**
 * Magisword whose effect runs from FlamingWindMagiswordAttackProcedure through the shared landed-hit hook.
 */
public class FlamingWindMagiswordItem extends MagiswordItem {
	/**
	 * Same tier and stats as MagiswordItem; only the effect procedure differs.
	 */
	public FlamingWindMagiswordItem() {
		super();
	}
}
