/*
 * Gives a player one Magitablet the first time they log in, using the gotFreebieMagitablet flag in
 * the player variables capability to record that it was given. The Forge login event drives the
 * private method, and execute(Entity) lets other code run the same check directly. The flag is set
 * and synced before the item is handed over, so later logins with a stored flag give nothing.
 */
package net.vallatec.magitech.procedures;

import javax.annotation.Nullable;

import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber
public class GiveFreebieMagitabletWhenPlayerJoinsProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// When the capability is absent, a fresh PlayerVariables is read instead, so this check
		// uses that object's flag.
		if (!(entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MagitechModVariables.PlayerVariables())).gotFreebieMagitablet) {
			{
				boolean _setval = true;
				entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.gotFreebieMagitablet = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(MagitechModItems.MAGITABLET.get()).m_41777_();
				_setstack.m_41764_(1);
				// giveItemToPlayer puts the stack into the inventory, or drops it at the player
				// when it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
	}
}
