package net.vallatec.magitech.item;

/**
 * Magisword whose effect runs from StasisMagiswordAttackProcedure through the shared landed-hit hook.
 */
public class StasisMagiswordItem extends MagiswordItem {
	/**
	 * Adds nothing to MagiswordItem; all behaviour is inherited.
	 */
	public StasisMagiswordItem() {
		super();
	}
}
