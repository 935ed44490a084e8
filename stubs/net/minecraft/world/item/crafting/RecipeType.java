// Stand-in for Minecraft's RecipeType: a kind of recipe (the mod's types are singletons implementing it).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
