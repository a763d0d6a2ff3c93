// Stand-in for FML: finds the mod on the classpath, wires its event subscribers, constructs it and fires the loading events.
package net.neoforged.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static IEventBus modBus;
    private static ModContainer container;

    private ModLoader() {
    }

    /**
     * Later calls return at once, and unlike FML, which loads every mod and fires its whole
     * lifecycle, only the mod named by the first mods.toml on the classpath is set up and only the
     * events below are posted.
     */
    public static synchronized void load(Dist dist) {
        if (modBus != null) {
            return;
        }
        BuiltInRegistries.bootStrap();
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL toml = loader.getResource(MODS_TOML);
        IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        container = new ModContainer(readModId(toml));
        modBus = bus;
        List<Class<?>> classes = modClasses(toml, loader);
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)
                    && (subscriber.modid().isEmpty() || subscriber.modid().equals(container.getModId()))) {
                registerSubscribers(type);
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(container.getModId())) {
                construct(type, dist);
            }
        }
        // A RegisterEvent goes out only for these registries, in this order, where NeoForge fires
        // one for every registry.
        for (Registry<?> registry : List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.BLOCK, BuiltInRegistries.ENTITY_TYPE,
                BuiltInRegistries.ITEM, BuiltInRegistries.PARTICLE_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU,
                BuiltInRegistries.CREATIVE_MODE_TAB, BuiltInRegistries.DATA_COMPONENT_TYPE, BuiltInRegistries.ARMOR_MATERIAL,
                NeoForgeRegistries.ATTACHMENT_TYPES)) {
            bus.post(new RegisterEvent(registry));
        }
        bus.post(new EntityAttributeCreationEvent());
        bus.post(new RegisterSpawnPlacementsEvent());
        bus.post(new RegisterPayloadHandlersEvent());
        if (dist.isClient()) {
            bus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            bus.post(new EntityRenderersEvent.RegisterRenderers());
            bus.post(new RegisterDimensionSpecialEffectsEvent());
            bus.post(new RegisterMenuScreensEvent());
        }
    }

    public static IEventBus getModBus() {
        return modBus;
    }

    public static ModContainer getModContainer() {
        return container;
    }

    private static String readModId(URL toml) {
        try (var in = toml.openStream()) {
            // The id is the first modId match of a regex, not parsed TOML, so only one mod per
            // file is seen.
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) {
                throw new IllegalStateException("No modId in " + toml);
            }
            return matcher.group(1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Every class of the classpath root (directory or jar) that holds the mods.toml.
    private static List<Class<?>> modClasses(URL toml, ClassLoader loader) {
        try {
            if (toml.getProtocol().equals("jar")) {
                String file = toml.getPath().substring(0, toml.getPath().indexOf("!/"));
                try (FileSystem jar = FileSystems.newFileSystem(Path.of(new URL(file).toURI()))) {
                    return loadClasses(jar.getPath("/"), loader);
                }
            }
            return loadClasses(Path.of(toml.toURI()).getParent().getParent(), loader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Class<?>> loadClasses(Path root, ClassLoader loader) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(file -> root.relativize(file).toString().replace('\\', '/'))
                    .filter(name -> name.endsWith(".class") && !name.contains("-"))
                    .map(name -> name.substring(0, name.length() - ".class".length()).replace('/', '.'))
                    .sorted()
                    .<Class<?>>mapMulti((name, out) -> {
                        try {
                            out.accept(Class.forName(name, false, loader));
                        } catch (ClassNotFoundException | LinkageError e) {
                            // Not loadable here (e.g. refers to something absent): it cannot be a subscriber.
                        }
                    })
                    .toList();
        }
    }

    private static void registerSubscribers(Class<?> type) {
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1) {
                Class<?> eventType = method.getParameterTypes()[0];
                IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
                addListener(bus, subscribe, eventType.asSubclass(Event.class), method);
            }
        }
    }

    private static <T extends Event> void addListener(IEventBus bus, SubscribeEvent subscribe, Class<T> eventType, Method method) {
        method.setAccessible(true);
        bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), eventType, event -> invoke(method, null, event));
    }

    private static void construct(Class<?> type, Dist dist) {
        // Takes the first public constructor and passes null for any parameter besides the mod
        // bus, container or Dist, where FML requires exactly one public constructor and rejects
        // unsupported parameters.
        Constructor<?> constructor = type.getConstructors()[0];
        Object[] args = Arrays.stream(constructor.getParameterTypes())
                .map(param -> param == IEventBus.class ? modBus : param == ModContainer.class ? container : param == Dist.class ? dist : null)
                .toArray();
        try {
            constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void invoke(Method method, Object target, Object argument) {
        try {
            method.invoke(target, argument);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException rethrow(Throwable cause) {
        if (cause instanceof Error error) {
            throw error;
        }
        return cause instanceof RuntimeException runtime ? runtime : new IllegalStateException(cause);
    }
}
