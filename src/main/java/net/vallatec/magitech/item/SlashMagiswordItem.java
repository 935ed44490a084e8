package net.vallatec.magitech.item;

/**
 * Magisword whose effect runs from SlashMagiswordAttackProcedure through the shared landed-hit hook.
 */
public class SlashMagiswordItem extends MagiswordItem {
	/**
	 * Adds nothing to MagiswordItem; all behaviour is inherited.
	 */
	public SlashMagiswordItem() {
		super();
	}
}
