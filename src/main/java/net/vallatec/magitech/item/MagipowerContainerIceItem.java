package net.vallatec.magitech.item;

/**
 * Container holding the "ice" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerIceItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerIceItem() {
		super();
	}
}
