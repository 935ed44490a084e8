package net.vallatec.magitech.item;

/**
 * Container holding the "electromagnetism" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerElectromagnetismItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerElectromagnetismItem() {
		super();
	}
}
