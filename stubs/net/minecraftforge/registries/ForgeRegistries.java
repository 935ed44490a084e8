// Stand-in for Forge's ForgeRegistries: the game's registries, in the order the game fills them.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Only these thirteen registries exist here, while Forge also has others such as fluids and
 * enchantments.
 */
public class ForgeRegistries {
	private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();
	public static final List<ForgeRegistry<?>> REGISTRIES = Collections.unmodifiableList(ALL);

	/**
	 * A factory makes a plain value for any minecraft: id that no code registered, which Forge
	 * never does. A null factory makes none.
	 */
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", SoundEvent::m_262824_, "net.minecraft.sounds.SoundEvents", null);
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make("mob_effect", id -> new MobEffect(MobEffectCategory.NEUTRAL, 0) {}, "net.minecraft.world.effect.MobEffects", null);
	public static final IForgeRegistry<Block> BLOCKS = make("block", id -> new Block(BlockBehaviour.Properties.m_284310_()), "net.minecraft.world.level.block.Blocks", "air");
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type", key -> EntityType.Builder.m_20704_((type, level) -> null, net.minecraft.world.entity.MobCategory.MISC).m_20712_(key.m_135815_()), "net.minecraft.world.entity.EntityType", null);
	public static final IForgeRegistry<Item> ITEMS = make("item", id -> new Item(new Item.Properties()), "net.minecraft.world.item.Items", "air");
	public static final IForgeRegistry<Potion> POTIONS = make("potion", id -> new Potion(), "net.minecraft.world.item.alchemy.Potions", null);
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type", id -> new SimpleParticleType(false), "net.minecraft.core.particles.ParticleTypes", null);
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type", null, "net.minecraft.world.level.block.entity.BlockEntityType", null);
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu", null, "net.minecraft.world.inventory.MenuType", null);
	public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = make("recipe_type", null, "net.minecraft.world.item.crafting.RecipeType", null);
	public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = make("recipe_serializer", null, "net.minecraft.world.item.crafting.RecipeSerializer", null);
	public static final IForgeRegistry<Attribute> ATTRIBUTES = make("attribute", id -> new RangedAttribute("attribute.name." + id.m_135815_(), 0, -Double.MAX_VALUE, Double.MAX_VALUE), "net.minecraft.world.entity.ai.attributes.Attributes", null);
	public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = make("creative_mode_tab", null, "net.minecraft.world.item.CreativeModeTabs", null);

	private static <V> IForgeRegistry<V> make(String name, Function<ResourceLocation, ? extends V> factory, String vanillaHolder, String defaultKey) {
		ForgeRegistry<V> r = new ForgeRegistry<>(new ResourceLocation("minecraft", name), factory, vanillaHolder, defaultKey == null ? null : new ResourceLocation("minecraft", defaultKey));
		ALL.add(r);
		return r;
	}

	// The registry named by a registry key's location, e.g. minecraft:item (a Registries.X key).
	@SuppressWarnings("unchecked")
	public static <V> IForgeRegistry<V> byName(ResourceLocation registryName) {
		for (ForgeRegistry<?> r : ALL)
			if (r.getRegistryName().equals(registryName))
				return (IForgeRegistry<V>) r;
		return null;
	}
}
