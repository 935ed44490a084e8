package net.vallatec.magitech.item;

/**
 * Container holding the "iron" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerIronItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerIronItem() {
		super();
	}
}
