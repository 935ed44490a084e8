// Stand-in for Forge's RegisterCapabilitiesEvent: mods register the types they use as capabilities.
package net.minecraftforge.common.capabilities;

public class RegisterCapabilitiesEvent extends net.minecraftforge.eventbus.api.Event {
	public <T> void register(Class<T> type) {
		CapabilityManager.register(type);
	}
}
