package net.vallatec.magitech.item;

/**
 * Container holding the "smoke" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerSmokeItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerSmokeItem() {
		super();
	}
}
