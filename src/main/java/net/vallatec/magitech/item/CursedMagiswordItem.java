package net.vallatec.magitech.item;

/**
 * Magisword with no effect procedure of its own; it keeps the shared landed-hit hook.
 */
public class CursedMagiswordItem extends MagiswordItem {
	/**
	 * Same tier and stats as MagiswordItem; nothing is overridden.
	 */
	public CursedMagiswordItem() {
		super();
	}
}
