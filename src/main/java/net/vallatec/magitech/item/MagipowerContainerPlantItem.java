package net.vallatec.magitech.item;

/**
 * Container holding the "plant" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerPlantItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerPlantItem() {
		super();
	}
}
