// Stand-in for Minecraft's DamageType: a kind of damage, named by its death-message id.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
	public DamageType(String msgId) {
		this(msgId, 0.1F);
	}

	public String m_269252_() {
		return msgId;
	}

	public static DamageType forVanillaId(String path) {
		String msgId = switch (path) {
			case "player_attack" -> "player";
			case "player_explosion" -> "explosion.player";
			case "falling_anvil" -> "anvil";
			case "mob_attack", "mob_attack_no_aggro", "mob_projectile" -> "mob";
			case "fell_out_of_world" -> "outOfWorld";
			case "unattributed_fireball" -> "onFire";
			case "dry_out" -> "dryout";
			case "sonic_boom" -> "sonic_boom";
			default -> {
				StringBuilder b = new StringBuilder();
				for (String part : path.split("_"))
					b.append(b.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
				yield b.toString();
			}
		};
		// Every type gets exhaustion 0.1 here; in Minecraft some types, such as fall, have 0.
		return new DamageType(msgId, 0.1F);
	}
}
