package net.vallatec.magitech.item;

/**
 * Magisword whose effect runs from AntiMagicMagiswordAttackProcedure through the shared landed-hit hook.
 */
public class AntiMagiMagiswordItem extends MagiswordItem {
	/**
	 * Same tier and stats as MagiswordItem; only the effect procedure differs.
	 */
	public AntiMagiMagiswordItem() {
		super();
	}
}
