/*
 * Registers three ranged attributes under the magitech namespace, attaches all of them to every
 * entity type Forge offers during attribute modification, and copies their base values onto the
 * new player entity when a player is cloned. addAttributes runs on the mod bus, and the nested
 * clone handler uses Forge's default game bus.
 */
package net.vallatec.magitech.init;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MagitechModAttributes {

	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "magitech");
	/**
	 * RangedAttribute takes a default, a minimum and a maximum: BOUNTY and BOUNTY_BUFFER default
	 * to 0 within 0..65535, and MAGIPOWER defaults to -1 within -1..3.
	 */
	public static final RegistryObject<Attribute> BOUNTY = REGISTRY.register("bounty", () -> new RangedAttribute("attribute.magitech.bounty", 0, 0, 65535).m_22084_(true));
	public static final RegistryObject<Attribute> BOUNTY_BUFFER = REGISTRY.register("bounty_buffer", () -> new RangedAttribute("attribute.magitech.bounty_buffer", 0, 0, 65535).m_22084_(true));
	public static final RegistryObject<Attribute> MAGIPOWER = REGISTRY.register("magipower", () -> new RangedAttribute("attribute.magitech.magipower", -1, -1, 3).m_22084_(true));

	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		// Three passes over the same type list, so every listed type, players included, gets all
		// three attributes.
		event.getTypes().forEach(entity -> event.add(entity, BOUNTY.get()));
		event.getTypes().forEach(entity -> event.add(entity, BOUNTY_BUFFER.get()));
		event.getTypes().forEach(entity -> event.add(entity, MAGIPOWER.get()));
	}

	@Mod.EventBusSubscriber
	public static class PlayerAttributesSync {
		@SubscribeEvent
		public static void playerClone(PlayerEvent.Clone event) {
			Player oldPlayer = event.getOriginal();
			Player newPlayer = event.getEntity();
			// Copy the attribute base values from the old player entity to the new one
			newPlayer.m_21051_(BOUNTY.get()).m_22100_(oldPlayer.m_21051_(BOUNTY.get()).m_22115_());
			newPlayer.m_21051_(BOUNTY_BUFFER.get()).m_22100_(oldPlayer.m_21051_(BOUNTY_BUFFER.get()).m_22115_());
			newPlayer.m_21051_(MAGIPOWER.get()).m_22100_(oldPlayer.m_21051_(MAGIPOWER.get()).m_22115_());
		}

	}
}
