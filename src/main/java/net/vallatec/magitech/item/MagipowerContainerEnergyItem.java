package net.vallatec.magitech.item;

/**
 * Container holding the "energy" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerEnergyItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerEnergyItem() {
		super();
	}
}
