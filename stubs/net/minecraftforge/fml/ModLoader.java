// Stand-in for Forge's mod loader: finds the @Mod class, its event subscribers and JEI plugins among the mod's classes, constructs the mod and fires registration and every setup event.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.PlainJei;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
	private static final String[] HOST_PACKAGES = { "net.minecraft.", "net.minecraftforge.", "com.mojang.", "mezz.jei.", "standin." };
	public static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
	public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
	public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();
	public static final Commands COMMANDS = new Commands();
	public static final PlainJei JEI = new PlainJei();
	public static final List<IModPlugin> JEI_PLUGINS = new ArrayList<>();
	public static Object mod;

	// The mod id META-INF/mods.toml declares (null without the file), as Forge reads it before it loads a mod.
	private static String tomlModId() throws IOException {
		try (InputStream in = ModLoader.class.getResourceAsStream("/META-INF/mods.toml")) {
			Matcher id = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
			return id.find() ? id.group(1) : null;
		}
	}

	public static synchronized void load() throws ReflectiveOperationException, IOException {
		if (mod != null)
			return;
		List<Class<?>> classes = modClasses();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> c : classes) {
			// Registers each subscriber on its bus regardless of its value() sides and modid.
			// Forge skips subscribers whose sides exclude the running dist, or whose modid names
			// another mod.
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null) {
				sub.bus().bus().register(c);
				SUBSCRIBERS.add(c);
			}
		}
		for (Class<?> c : classes)
			if (c.isAnnotationPresent(Mod.class)) {
				if (!c.getAnnotation(Mod.class).value().equals(tomlModId()))
					throw new IllegalStateException("META-INF/mods.toml declares no mod " + c.getAnnotation(Mod.class).value());
				var constructor = c.getDeclaredConstructor();
				constructor.setAccessible(true);
				mod = constructor.newInstance();
			}
		if (mod == null)
			throw new IllegalStateException("No @Mod class found");
		DeferredRegister.registerAttached();
		modBus.post(new RegisterCapabilitiesEvent());
		Map<EntityType<? extends LivingEntity>, AttributeSupplier> created = new HashMap<>();
		modBus.post(new EntityAttributeCreationEvent(created));
		created.forEach(DefaultAttributes::put);
		List<EntityType<? extends LivingEntity>> types = new ArrayList<>();
		for (EntityType<?> type : DefaultAttributes.types())
			types.add(livingType(type));
		EntityAttributeModificationEvent modification = new EntityAttributeModificationEvent(types);
		modBus.post(modification);
		modification.getAdditions().forEach((type, added) -> {
			AttributeSupplier.Builder builder = new AttributeSupplier.Builder(DefaultAttributes.m_22297_(type));
			added.forEach((attribute, value) -> builder.m_22268_(attribute, value == null ? attribute.m_22082_() : value));
			DefaultAttributes.put(type, builder.m_22265_());
		});
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterKeyMappingsEvent());
		EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
		modBus.post(layers);
		layers.getLayers().forEach((location, definition) -> Minecraft.m_91087_().m_167973_().register(location, definition));
		EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
		modBus.post(renderers);
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(Minecraft.m_91087_().m_167973_());
		renderers.getRenderers().forEach((type, provider) -> RENDERERS.put(type, provider.m_174009_(context)));
		modBus.post(new RegisterParticleProvidersEvent());
		modBus.post(new FMLClientSetupEvent());
		List<ResourceKey<CreativeModeTab>> tabs = new ArrayList<>();
		for (ResourceLocation id : ForgeRegistries.CREATIVE_MODE_TABS.getKeys())
			tabs.add(ResourceKey.m_135785_(Registries.f_279569_, id));
		tabs.add(CreativeModeTabs.f_256837_);
		for (ResourceKey<CreativeModeTab> key : tabs) {
			List<ItemStack> contents = new ArrayList<>();
			CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(key.m_135782_());
			if (tab != null) {
				tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(true));
				contents.addAll(tab.m_261235_());
			}
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key, true);
			modBus.post(event);
			contents.addAll(event.getEntries());
			TAB_CONTENTS.put(key, contents);
		}
		// Posted once here, on one shared Commands. Forge posts it each time the game builds a
		// command tree, such as on server start or reload.
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS.m_82094_()));
		for (Class<?> c : classes)
			if (c.isAnnotationPresent(JeiPlugin.class))
				JEI_PLUGINS.add((IModPlugin) c.getDeclaredConstructor().newInstance());
	}

	@SuppressWarnings("unchecked")
	private static EntityType<? extends LivingEntity> livingType(EntityType<?> type) {
		return (EntityType<? extends LivingEntity>) type;
	}

	// The classes under the class path's folders that aren't the host's, without initializing them.
	private static List<Class<?>> modClasses() throws ClassNotFoundException, IOException {
		// Forge finds mod classes from scan data of the mod file. Here, classes in class path
		// folders are loaded, uninitialized, except names in host packages, names with a dollar
		// sign followed by a digit, and names ending in Test.
		List<Class<?>> found = new ArrayList<>();
		ClassLoader loader = ModLoader.class.getClassLoader();
		for (URL url : Collections.list(loader.getResources(""))) {
			if (!url.getProtocol().equals("file"))
				continue;
			Path root;
			try {
				root = Paths.get(url.toURI());
			} catch (URISyntaxException e) {
				throw new IOException(e);
			}
			List<String> names = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(root.relativize(p).toString().replace(java.io.File.separatorChar, '.').replaceAll("\\.class$", "")));
			}
			for (String name : names)
				if (!name.matches(".*\\$\\d.*") && Stream.of(HOST_PACKAGES).noneMatch(name::startsWith) && !name.endsWith("Test"))
					found.add(Class.forName(name, false, loader));
		}
		return found;
	}
}
