/*
 * Runs on every living entity's tick to keep two attributes as whole numbers and to turn
 * accumulated debt into a bounty. MetalPersonEntity instances are zeroed first. Then
 * magitech:bounty and magitech:bounty_buffer are each rounded. During ticks 0 to 20 of each
 * 24000-tick m_8044_ cycle, a buffer of at least 32 is added to the bounty and cleared. A toast is
 * sent only when the bounty was not positive before the transfer.
 */
package net.vallatec.magitech.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.vallatec.magitech.entity.MetalPersonEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class BountyEntityTickProcedureProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The public two-argument overload passes a null event, and the event is not used beyond
		// being passed along.
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		boolean hadBountyPreviously = false;
		// Metal persons are reset on every tick, before rounding, so they never keep a bounty or a
		// buffer.
		if (entity instanceof MetalPersonEntity) {
			((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))).m_22100_(0);
			((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))).m_22100_(0);
		}
		// Rounds the m_22135_ value and writes it through m_22100_, so 12.5 becomes 13. Entities
		// without the attribute are skipped.
		if (entity instanceof LivingEntity && ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))) != null) {
			((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))).m_22100_(Math.round(((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))).m_22135_()));
		}
		if (entity instanceof LivingEntity && ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))) != null) {
			((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer")))
					.m_22100_(Math.round(((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))).m_22135_()));
		}
		// With a buffer of 40, the first tick in the 0 to 20 window moves all 40 into the bounty
		// and zeroes the buffer, and the later ticks in that window see 0 and do nothing. A buffer
		// of 31 waits for a later cycle.
		if (entity instanceof LivingEntity && entity instanceof LivingEntity && ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))) != null && entity instanceof LivingEntity
				&& ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))) != null && (world.m_8044_() % 24000) <= 20
				&& ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))).m_22135_() >= 32) {
			// Read before the transfer, so topping up an existing positive bounty sends no "new
			// bounty" toast.
			hadBountyPreviously = ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))).m_22135_() > 0;
			((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty")))
					.m_22100_(((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))).m_22135_()
							+ ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))).m_22135_());
			((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))).m_22100_(0);
			if (!hadBountyPreviously) {
				if (!world.m_5776_()) {
					// Shows the new total; for example, a bounty of 0 plus a buffer of 40 shows
					// 40. Sent only when m_5776_ is false.
					CreateMagitoastProcedure.execute(entity, ("A new Bounty issued on you: " + new DecimalFormat("####").format(((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))).m_22135_())), "Bounty Placed!", "fatal");
				}
			}
		}
	}
}
