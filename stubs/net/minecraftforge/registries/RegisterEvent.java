// Stand-in for Forge's RegisterEvent: posted on the mod bus once per registry, in registry order.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegisterEvent extends net.minecraftforge.eventbus.api.Event {
	private final IForgeRegistry<?> registry;

	public RegisterEvent(IForgeRegistry<?> registry) {
		this.registry = registry;
	}

	public IForgeRegistry<?> getForgeRegistry() {
		return registry;
	}

	public ResourceLocation getRegistryKey() {
		return registry.getRegistryName();
	}
}
