package net.vallatec.magitech.item;

/**
 * Container holding the "flame" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerFlameItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerFlameItem() {
		super();
	}
}
