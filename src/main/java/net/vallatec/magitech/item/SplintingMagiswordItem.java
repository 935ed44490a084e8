package net.vallatec.magitech.item;

/**
 * Magisword whose effect runs from SplintingMagiswordAttackProcedure through the shared landed-hit hook.
 */
public class SplintingMagiswordItem extends MagiswordItem {
	/**
	 * Adds nothing to MagiswordItem; all behaviour is inherited.
	 */
	public SplintingMagiswordItem() {
		super();
	}
}
