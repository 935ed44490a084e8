// Stand-in for the game itself (Minecraft's client and server, Forge's loader): boots the mod, makes a world with one player on both sides, and reads a player's or operator's actions from standard input.
package standin;

import com.mojang.authlib.GameProfile;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class Console {
	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel level;
	public ServerPlayer player;
	public final ClientLevel clientLevel = new ClientLevel(Level.f_46428_);
	public final LocalPlayer localPlayer;
	private int shownServer, shownClient;

	public Console() throws Exception {
		ModLoader.load();
		level = server.m_129880_(Level.f_46428_);
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes()), "Dev");
		player = new ServerPlayer(server, level, profile);
		player.m_6034_(0.5, 64, 0.5);
		localPlayer = new LocalPlayer(clientLevel, profile);
		localPlayer.m_6034_(0.5, 64, 0.5);
		Minecraft.m_91087_().f_91073_ = clientLevel;
		Minecraft.m_91087_().f_91074_ = localPlayer;
		ModLoader.JEI.load(ModLoader.JEI_PLUGINS);
		// With one player, every client-bound target except PLAYER reaches the client, even where
		// the game would skip it. For example, Forge sends TRACKING_ENTITY for the player's own
		// entity only to other players tracking it, never to that player.
		SimpleChannel.ROUTER = (channel, target, deliver) -> {
			if (target.getDirection() == NetworkDirection.PLAY_TO_SERVER)
				deliver.accept(NetworkDirection.PLAY_TO_SERVER, player);
			else if (target.getDistributor() != PacketDistributor.PLAYER || target.getArgument() == player)
				deliver.accept(NetworkDirection.PLAY_TO_CLIENT, null);
		};
		// The menu's extra data goes straight to the client's menu factory, with no packet between
		// the sides.
		NetworkHooks.ON_OPEN = (serverPlayer, menu, title, extraData) -> {
			AbstractContainerMenu clientMenu = menu.m_6772_().create(menu.f_38840_, localPlayer.m_150109_(), extraData);
			MenuScreens.open(menu.m_6772_(), clientMenu, localPlayer.m_150109_(), title);
		};
		LocalPlayer.ON_CLOSE = () -> player.m_6915_();
		clientLevel.m_7967_(localPlayer);
		level.m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		level.tick(() -> true);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		for (AttributeInstance a : player.m_21204_().all())
			if (a.m_22099_().m_22086_())
				localPlayer.m_21204_().m_22146_(a.m_22099_()).m_22102_(a);
		// The server also sends the player's effects to the client.
		localPlayer.m_21221_().clear();
		// Every tick the client's effects are replaced with copies of all the server's effects,
		// while the game sends only added, changed or removed effects.
		player.m_21220_().forEach(e -> localPlayer.m_21221_().put(e.m_19544_(), new MobEffectInstance(e)));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		clientLevel.tick(() -> true);
		if (Minecraft.m_91087_().f_91080_ != null)
			Minecraft.m_91087_().f_91080_.m_86600_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	// Runs one line and returns what the game shows in return.
	public List<String> run(String line) {
		List<String> out = new ArrayList<>();
		String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
				case "give" -> player.m_150109_().m_36054_(new ItemStack(item(w[1]), w.length > 2 ? Integer.parseInt(w[2]) : 1));
				case "use" -> {
					// The client uses its copy of the held item first, then the server uses the item.
					localPlayer.m_21008_(InteractionHand.MAIN_HAND, player.m_21120_(InteractionHand.MAIN_HAND).m_41777_());
					localPlayer.m_21120_(InteractionHand.MAIN_HAND).m_41682_(clientLevel, localPlayer, InteractionHand.MAIN_HAND);
					player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(level, player, InteractionHand.MAIN_HAND);
				}
				case "useon" -> {
					BlockPos pos = pos(w, 1);
					BlockHitResult hit = new BlockHitResult(Vec3.m_82539_(pos), Direction.UP, pos, false);
					// Only the server side acts here: the client's block use and useOn, which the
					// game runs before it sends the click, never run.
					if (!level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, hit).m_19077_())
						player.m_21120_(InteractionHand.MAIN_HAND).m_41661_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, player.m_21120_(InteractionHand.MAIN_HAND), pos, Direction.UP));
				}
				case "break" -> {
					// As the server does when the player mines it: a block that needs the right tool drops only for a pickaxe, the tool of the tag minecraft:mineable/pickaxe.
					BlockPos pos = pos(w, 1);
					BlockState state = level.m_8055_(pos);
					// Unlike the game, the tool's tier is not checked. Blocks that need an axe,
					// shovel or hoe never drop, whatever the player holds.
					level.m_46961_(pos, !state.m_60834_() || ForgeRegistries.ITEMS.getKey(player.m_21205_().m_41720_()).m_135815_().endsWith("_pickaxe") && state.m_204336_(BlockTags.create(new ResourceLocation("mineable/pickaxe"))));
				}
				case "setblock" -> level.m_7731_(pos(w, 1), ForgeRegistries.BLOCKS.getValue(new ResourceLocation(w[4])).m_49966_(), 3);
				case "block" -> out.add(level.m_8055_(pos(w, 1)).toString());
				case "spawn" -> {
					Entity entity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(w[1])).m_20615_(level);
					Vec3 at = w.length > 4 ? new Vec3(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])) : player.m_20182_();
					entity.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
					if (entity instanceof Mob mob)
						mob.m_6518_(level, new DifficultyInstance(Difficulty.NORMAL), MobSpawnType.COMMAND, null, null);
					level.m_7967_(entity);
					out.add("Spawned " + w[1] + " as #" + (level.entities().indexOf(entity)));
				}
				case "entities" -> {
					List<Entity> all = level.entities();
					for (int i = 0; i < all.size(); i++)
						out.add("#" + i + " " + ForgeRegistries.ENTITY_TYPES.getKey(all.get(i).m_6095_()) + (all.get(i).m_8077_() ? " \"" + plain(all.get(i).m_7770_()) + "\"" : "") + " at " + String.format("%.1f %.1f %.1f", all.get(i).m_20185_(), all.get(i).m_20186_(), all.get(i).m_20189_())
								+ (all.get(i) instanceof LivingEntity l ? " health " + l.m_21223_() + "/" + l.m_21233_() + (l.m_21205_().m_41619_() ? "" : " holding " + stack(l.m_21205_())) : all.get(i) instanceof ItemEntity item ? " " + stack(item.m_32055_()) : ""));
				}
				case "interact" -> out.add("Result: " + player.m_36157_(level.entities().get(Integer.parseInt(w[1])), InteractionHand.MAIN_HAND));
				case "attack" -> player.m_5706_(level.entities().get(Integer.parseInt(w[1])));
				case "key" -> {
					KeyMapping key = KeyMapping.byName(w[1]);
					if (key == null)
						throw new IllegalArgumentException("No key " + w[1] + "; keys: " + KeyMapping.all().stream().map(KeyMapping::getName).toList());
					key.press();
					tick();
					key.release();
				}
				case "screen" -> screen(out);
				case "click" -> {
					List<AbstractWidget> widgets = Minecraft.m_91087_().f_91080_.renderables();
					AbstractWidget widget = w[1].matches("\\d+") ? widgets.get(Integer.parseInt(w[1])) : widgets.stream().filter(b -> b.m_6035_().getString().equalsIgnoreCase(line.trim().substring(6))).findFirst().orElseThrow();
					widget.m_5716_(widget.m_252754_(), widget.m_252907_());
				}
				case "select" -> player.m_150109_().f_35977_ = localPlayer.m_150109_().f_35977_ = Integer.parseInt(w[1]);
				case "take" -> {
					// A click on the slot: taken only where the slot lets this player pick it up, then its onTake runs.
					Slot slot = player.f_36096_.m_38853_(Integer.parseInt(w[1]));
					if (!slot.m_6657_() || !slot.m_8010_(player))
						throw new IllegalStateException("Slot " + w[1] + " gives nothing");
					// In the game the taken stack goes onto the cursor. Here it goes straight into
					// the inventory.
					ItemStack taken = slot.m_6201_(slot.m_7993_().m_41613_());
					slot.m_142406_(player, taken);
					player.m_150109_().m_36054_(taken);
				}
				case "close" -> {
					if (Minecraft.m_91087_().f_91080_ != null)
						Minecraft.m_91087_().f_91080_.m_7933_(256, 0, 0);
					else
						player.m_6915_();
				}
				case "sneak" -> {
					player.m_20260_(w[1].equals("on"));
					localPlayer.m_20260_(w[1].equals("on"));
				}
				case "sprint" -> {
					player.m_6858_(w[1].equals("on"));
					localPlayer.m_6858_(w[1].equals("on"));
				}
				case "slot" -> player.f_36096_.m_38853_(Integer.parseInt(w[1])).m_5852_(new ItemStack(item(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1));
				case "tick" -> {
					for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--)
						tick();
				}
				case "respawn" -> {
					// As the server does: the dead player leaves the level, a new one is cloned from it and joins at the spawn point.
					if (!player.m_21224_())
						throw new IllegalStateException("The player is alive");
					ServerPlayer dead = player;
					dead.m_142687_(Entity.RemovalReason.DISCARDED);
					level.entities().remove(dead);
					player = new ServerPlayer(server, level, dead.m_36316_());
					player.m_6034_(0.5, 64, 0.5);
					MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead, true));
					level.m_7967_(player);
					MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
				}
				case "status" -> status(out);
				case "jei" -> jei(out);
				default -> {
					if (!line.startsWith("/"))
						throw new IllegalArgumentException("Unknown verb " + w[0]);
					// Commands run at permission level 4, whatever rights the player would have in
					// the game.
					CommandSourceStack source = new CommandSourceStack(player, level, player.m_20182_(), 4);
					ModLoader.COMMANDS.m_230957_(source, line.substring(1));
					out.addAll(source.lines);
				}
			}
		} catch (Exception e) {
			out.add("Error: " + e);
		}
		chat(out);
		return out;
	}

	private void chat(List<String> out) {
		for (; shownServer < player.shownMessages.size(); shownServer++)
			out.add("[chat] " + player.shownMessages.get(shownServer).getString());
		for (; shownClient < localPlayer.shownMessages.size(); shownClient++)
			out.add("[client chat] " + localPlayer.shownMessages.get(shownClient).getString());
	}

	private void screen(List<String> out) {
		Screen screen = Minecraft.m_91087_().f_91080_;
		GuiGraphics graphics = new GuiGraphics();
		if (screen == null) {
			// No screen: the HUD shows, with what the mod's overlays draw on it (position, then alpha and colour as hex).
			MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
			graphics.texts.forEach(t -> out.add(String.format("  overlay: %s at %d %d (%08x)", t.text(), t.x(), t.y(), t.color())));
			return;
		}
		screen.m_88315_(graphics, 0, 0, 0);
		out.add("Screen: " + screen.getClass().getSimpleName() + " \"" + screen.m_96636_().getString() + "\"");
		graphics.texts.forEach(t -> out.add("  label: " + t.text()));
		for (int i = 0; i < screen.renderables().size(); i++)
			out.add("  button " + i + ": " + screen.renderables().get(i).m_6035_().getString());
		AbstractContainerMenu menu = player.f_36096_;
		if (menu != null)
			for (int i = 0; i < menu.f_38839_.size(); i++)
				if (!menu.m_38853_(i).m_7993_().m_41619_()) {
					out.add("  slot " + i + ": " + stack(menu.m_38853_(i).m_7993_()));
					// Its tooltip on the client, past the name: the lines the mod adds.
					menu.m_38853_(i).m_7993_().m_41651_(localPlayer, TooltipFlag.f_256752_).stream().skip(1).forEach(l -> out.add("    tooltip: " + plain(l)));
				}
	}

	private void status(List<String> out) {
		out.add("Health: " + player.m_21223_() + "/" + player.m_21233_());
		player.m_21220_().forEach(e -> out.add("Effect: " + ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_()) + " " + (e.m_19564_() + 1) + " for " + e.m_19557_() + " ticks"));
		CompoundTag caps = player.m_20240_(new CompoundTag()).m_128469_("ForgeCaps");
		for (String key : caps.m_128431_())
			out.add("Variables " + key + ": " + caps.m_128423_(key));
		player.m_8960_().granted().forEach(id -> out.add("Advancement: " + id));
		for (AttributeInstance a : player.m_21204_().all())
			out.add("Attribute " + ForgeRegistries.ATTRIBUTES.getKey(a.m_22099_()) + ": " + a.m_22135_());
		for (int i = 0; i < player.m_150109_().m_6643_(); i++)
			if (!player.m_150109_().m_8020_(i).m_41619_())
				out.add("Slot " + i + ": " + stack(player.m_150109_().m_8020_(i)));
	}

	private void jei(List<String> out) {
		for (var category : ModLoader.JEI.categories) {
			RecipeType<?> type = category.getRecipeType();
			out.add("Category " + category.getTitle().getString() + " (" + type.getUid() + ")");
			for (Object recipe : ModLoader.JEI.recipes.getOrDefault(type, List.of()))
				out.add("  recipe " + ModLoader.JEI.layout(category, recipe).slots.stream().map(s -> s.role() + "=" + s.contents().stream().map(Console::shown).toList()).toList());
			ModLoader.JEI.catalysts.getOrDefault(type, List.of()).forEach(c -> out.add("  catalyst " + stack(c)));
		}
		ModLoader.JEI.recipes.forEach((type, list) -> {
			if (ModLoader.JEI.categories.stream().noneMatch(c -> c.getRecipeType().equals(type)))
				list.forEach(r -> out.add("Recipe " + type.getUid() + ": " + (r instanceof IJeiBrewingRecipe b ? b.getIngredients().stream().map(Console::shown).toList() + " + " + b.getPotionInputs().stream().map(Console::shown).toList() + " -> " + shown(b.getPotionOutput()) : r)));
		});
	}

	// The text without its formatting codes (§ and one character).
	private static String plain(Component text) {
		return text.getString().replaceAll("\u00A7.", "");
	}

	private static String shown(Object o) {
		return o instanceof ItemStack st ? stack(st) : o instanceof Ingredient in ? Arrays.stream(in.m_43908_()).map(Console::stack).toList().toString() : String.valueOf(o);
	}

	private static String stack(ItemStack stack) {
		return stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + (stack.m_41783_() != null ? " " + stack.m_41783_() : "");
	}

	private static net.minecraft.world.item.Item item(String id) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
	}

	private static BlockPos pos(String[] w, int from) {
		return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		System.out.println("Magitech console: a world with player Dev. Verbs: /<command>, give, select, use, useon, setblock, spawn, entities, interact, attack, key, sneak, sprint, screen, click, slot, take, close, break, tick, respawn, status, jei, quit");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			if (!line.isBlank())
				console.run(line).forEach(System.out::println);
		}
	}
}
