package net.vallatec.magitech.item;

/**
 * Magisword whose effect runs from LifeStealMagiswordAttackProcedure through the shared landed-hit hook.
 */
public class LifeStealMagiswordItem extends MagiswordItem {
	/**
	 * Same tier and stats as MagiswordItem; only the effect procedure differs.
	 */
	public LifeStealMagiswordItem() {
		super();
	}
}
