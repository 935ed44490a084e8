/*
 * Registers a fixed list of Magitablet entries, one RegisterMagitabletDataEntryProcedure call per
 * topic, in a single pass with no inputs. Every call passes five strings in the same order. They
 * are the body text, a lowercase snake_case key, a texture location in the magitech namespace, a
 * multi-line caption whose first line is the entry's name, and the name itself. Line breaks are
 * written into the strings by hand, with a blank line between body paragraphs. Keys match the
 * texture file names except for hardstone and magicaster_components.
 */
package net.vallatec.magitech.procedures;

public class MagitabletDataRegistryProcedure {
	public static void execute() {
		// The Magirune image comes from the item texture folder, while most entries use
		// textures/screens.
		RegisterMagitabletDataEntryProcedure.execute(
				"Magirunes are multipurpose components found in all Magitech tools/items.\n\n" + "Magirunes can be found used in Magitech Crafters, Metal People, Magicasters, etc.\n", "magirune",
				"magitech:textures/item/magirune.png", "Magirune\n" + "There are other variants like Unpowered Magirunes too!\n", "Magirune");
		// The four Metal Person variants follow: plain, possessed, lost and pure, each with its
		// own key and screen image.
		RegisterMagitabletDataEntryProcedure.execute(
				"They are people that used to serve humans in the past and now live on the Moon and visit Earth sometimes.\n\n"
						+ "They seem to be connected together, sharing information. Killing enough of them will cause them to retaliate.\n",
				"metal_person", "magitech:textures/screens/metal_person.png",
				"Metal Person\n" + "You can distinguish them from other\n" + "Metal People types by their mint-green eye color.\n", "Metal Person");
		RegisterMagitabletDataEntryProcedure.execute(
				"Long ago, half of all Metal People suddenly went berserk and began killing everyone.\n\n"
						+ "They have some sort of mind upload ability where they could possess dead Humans or Metal People if their host body is not in good condition.\n",
				"possessed_metal_person", "magitech:textures/screens/possessed_metal_person.png",
				"Possessed Metal Person\n" + "Sometimes you can encounter a\n" + "Possessed Zombie, which is actually a\n" + "Possessed Metal Person controlling a dead corpse.\n",
				"Possessed Metal Person");
		RegisterMagitabletDataEntryProcedure.execute(
				"They are Metal People that have been disconnected and banished from the Moon.\n\n"
						+ "They have complete free will, therefore can be unpredictable. Be cautious around them.\n",
				"lost_metal_person", "magitech:textures/screens/lost_metal_person.png",
				"Lost Metal Person\n" + "Since they are disconnected from other Metal People,\n" + "they are not protected by their debt/bounty system.\n", "Lost Metal Person");
		RegisterMagitabletDataEntryProcedure.execute(
				"They are unconfigured, and exhibit no will and would serve its master without second thought.\n\n"
						+ "They can be built using body parts that can be found in Overrun Facilities and can be given weapons and armor to help you.\n",
				"pure_metal_person", "magitech:textures/screens/pure_metal_person.png",
				"Pure Metal Person\n" + "Because it has no will or thought, you can be\n" + "its master and make it fight for you.\n",
				"Pure Metal Person");
		// This caption lists key controls instead of restating the body, with the third ability
		// bound to both keys together.
		RegisterMagitabletDataEntryProcedure.execute(
				"Magipower is a power you obtain that grants 3 active abilities, a weakness, and passive effects.\n\n"
						+ "When you get your Magipower's respective weakness, you get Anti-Magi and slowly lose Manatricity.\n",
				"magipower", "magitech:textures/screens/magipower.png",
				"Controls (may differ based on your keybind)\n" + "[ C ] - First ability\n" + "[ V ] - Second ability\n" + "[ C + V ] - Third ability\n", "Magipower");
		// The Hardstone body is a single paragraph with no blank line, and its image name carries
		// an _icon suffix unlike its key.
		RegisterMagitabletDataEntryProcedure.execute(
				"Hardstone is an artificial multipurpose material that can mimic the look and texture of other materials and is very useful in technology and is the fundamental material for Magirunes and other technologies.\n",
				"hardstone", "magitech:textures/screens/hardstone_icon.png", "Hardstone\n" + "Depending on the Redstone signal you give it,\n" + "you can make it mimic different kinds of blocks.\n",
				"Hardstone");
		RegisterMagitabletDataEntryProcedure.execute(
				"Magitech Crafter consists of the main block and 4 adjacent pillars that allows you to craft items using it.\n\n"
						+ "It disassembles its ingredients down when crafting which is why the recipes sometimes doesn't make sense.\n",
				"magitech_crafter", "magitech:textures/screens/magitech_crafter.png",
				"Magitech Crafter Setup\n" + "This is the most essential crafter in the mod!\n" + "Almost all items can be crafted using it.\n", "Magitech Crafter");
		RegisterMagitabletDataEntryProcedure.execute(
				"The Magipower Merger is a device that can merge two magipowers into a different magipower that gives unique abilities.\n\n"
						+ "It requires two Magipowers in a Container, and an empty container in its output to store the magipower.\n",
				"magipower_merger", "magitech:textures/screens/magipower_merger.png",
				"Magipower Merger\n" + "If you want more than just the 4 main Magipowers, you definitely\n" + "need this to merge into more advanced/unique magipowers.\n", "Magipower Merger");
		// The key is plural here and matches the texture file magicasters.png.
		RegisterMagitabletDataEntryProcedure.execute(
				"Magicasters are a set of modular tools that are used to invoke Magicasts that can do various actions.\n\n"
						+ "There are 5 kinds of Magicasters. Self-inflicted, AOE, Projectile, Wall, and Pulse.\n",
				"magicasters", "magitech:textures/screens/magicasters.png",
				"Magicaster\n" + "Magicasters take time to cast Magicasts and\n" + "its cast time depends its tiering components.\n" + "Be aware you are vulnerable while casting a magicast!\n",
				"Magicasters");
		RegisterMagitabletDataEntryProcedure.execute(
				"Magiswords are a special kind of sword that uses a percentage of your Manatricity to deal more damage.\n\n"
						+ "There are various kinds of Magiswords that will apply different effects like freezing, electric shock, anti-magi, etc.\n",
				"magiswords", "magitech:textures/screens/magiswords.png",
				"Magisword\n" + "The Base Magisword only amplifies damage\n" + "based on your current MT supply. There are other\n" + "Magiswords that does the same thing but with other effects.\n",
				"Magiswords");
		// This caption runs six lines, the longest of any entry, so its hand-placed breaks matter
		// most.
		RegisterMagitabletDataEntryProcedure.execute(
				"Sunlight Alchemy is a subject invented by Metal People that uses sunlight to enhance living things power.\n\n"
						+ "It has been declared illegal to practice because it has the potential to cause a world wide undead apocalypse.\n",
				"sunlight_alchemy", "magitech:textures/screens/sunlight_alchemy.png",
				"Sunlight Alchemy\n" + "Legends say that 10,000 years ago, long before Metal People\n" + "existed, there was a world wide undead apocalypse\n"
						+ "that nearly ended humanity caused by misuse of Sunlight Alchemy.\n" + "This does not make sense given it was invented by\n"
						+ "Metal People recently and is immediately illegalized its use.\n",
				"Sunlight Alchemy");
		RegisterMagitabletDataEntryProcedure.execute(
				"Sunlight Zombies are zombies that strengthens under Sunlight and is the byproduct of Sunlight Alchemy.\n\n"
						+ "Sunlight Zombies attack whatever has a \"Human\" scent. It can also convert corpses into a new Sunlight Zombie.\n",
				"sunlight_zombie", "magitech:textures/screens/sunlight_zombie.png",
				"Sunlight Zombie\n" + "Never let these Zombies lose as they can slowly increase\n" + "in numbers through killing Zombies at night.\n"
						+ "They are dangerous to deal with during the day,\n" + "so make sure to kill them at night where they\n" + "are not being strengthened by the Sun.\n",
				"Sunlight Zombie");
		RegisterMagitabletDataEntryProcedure.execute(
				"Ultra Zs are the stronger version of Sunlight Zombies that spawns when a Sunlight Zombie is hit with Lightning.\n\n"
						+ "Be sure to avoid them if you somehow encounter them unprepared.\n",
				"ultra_z", "magitech:textures/screens/ultra_z.png",
				"Ultra Z\n" + "You can craft Powered Lightning Rods to\n" + "summon lightning, which can be used on\n" + "Sunlight Zombies to turn them into Ultra Zs.\n", "Ultra Z");
		RegisterMagitabletDataEntryProcedure.execute(
				"Sol-01 is a semi-biological weapon created by Metal People and sent back in time for unknown reasons.\n\n" + "Sol-01 can convert nearby zombies into Sunlight Zombies and buff them.\n",
				"sol_01", "magitech:textures/screens/sol_01.png", "Sol-01\n" + "You can use Pure Sunlight Energy on a\n" + "Powered Lightning Rod to summon Sol-01.\n", "Sol-01");
		// This entry also uses an item texture, the singular magicaster_component.png, while its
		// key is plural.
		RegisterMagitabletDataEntryProcedure.execute(
				"Magicaster components are items used on a Magicaster to customize what it casts.\n\n"
						+ "There are 3 types of Magicaster components. Casting controls the magicast form, Tiering controls potency, and Element controls what it inflicts.\n",
				"magicaster_components", "magitech:textures/item/magicaster_component.png",
				"Magicaster Components\n" + "Magicaster Stations are required in order to\n" + "equip the components into Magicasters.\n", "Magicaster Components");
		RegisterMagitabletDataEntryProcedure.execute(
				"Magicaster Stations are devices used to add or remove Magicaster components from Magicasters.\n\n" + "A Magicaster Station is necessary if you want to tinker with Magicasters.\n",
				"magicaster_station", "magitech:textures/screens/magicaster_station.png",
				"Magicaster Station\n" + "To use it, you insert the Magicaster you want to tinker with and\n" + "then you either add or remove magicaster components to it.\n", "Magicaster Station");
	}
}
