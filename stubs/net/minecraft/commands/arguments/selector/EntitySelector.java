// Stand-in for Minecraft's EntitySelector: a parsed selector, resolved against the command source's level.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class EntitySelector {
	private final String token;
	private final boolean playersOnly;

	public EntitySelector(String token, boolean playersOnly) throws CommandSyntaxException {
		if (token.isEmpty() || (token.startsWith("@") && !List.of("@s", "@p", "@a", "@e", "@r").contains(token)))
			throw new CommandSyntaxException("Invalid entity selector: " + token);
		this.token = token;
		this.playersOnly = playersOnly;
	}

	public boolean allowsMany() {
		return token.equals("@a") || token.equals("@e");
	}

	public List<? extends Entity> findEntities(CommandSourceStack source) {
		List<Entity> found = new ArrayList<>();
		// Only the source's own level is searched here, whereas Minecraft's @a, @e and name or
		// UUID selectors without range options look through every loaded level.
		List<? extends Player> players = source.m_81372_().m_6907_();
		switch (token) {
			case "@s" -> {
				if (source.m_81373_() != null)
					found.add(source.m_81373_());
			}
			case "@a" -> found.addAll(players);
			case "@e" -> source.m_81372_().m_8583_().forEach(found::add);
			case "@p" -> players.stream().min(Comparator.comparingDouble(p -> p.m_20238_(source.m_81371_()))).ifPresent(found::add);
			case "@r" -> {
				if (!players.isEmpty())
					found.add(players.get(new Random().nextInt(players.size())));
			}
			default -> {
				for (Entity e : source.m_81372_().m_8583_())
					if ((e instanceof Player p && p.getName().getString().equals(token)) || e.m_20149_().equals(token))
						found.add(e);
			}
		}
		if (playersOnly)
			found.removeIf(e -> !(e instanceof Player));
		return found;
	}
}
