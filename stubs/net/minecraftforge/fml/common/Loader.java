// Stand-in for Forge 1.12.2 (not the real class): starts mods as FML does. It constructs the @Mod
// class, fills its @SidedProxy fields for the side, and calls its @EventHandler methods: pre-init
// with the config folder, later server-starting.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * Starts mods by reflection, firing pre-init on load and server-starting to every loaded mod in
 * load order.
 */
public class Loader {
	private static final Map<String, Object> mods = new LinkedHashMap<>();
	private static final Map<String, ModMetadata> metadata = new LinkedHashMap<>();

	public static boolean isModLoaded(String modid) { return mods.containsKey(modid); }

	public static ModMetadata metadata(String modid) { return metadata.get(modid); }

	public static Object loadMod(Class<?> modClass, File configDirectory, boolean clientSide) throws ReflectiveOperationException {
		String modid = modClass.getAnnotation(Mod.class).modid();
		Object mod = modClass.newInstance();
		for (Field field : modClass.getDeclaredFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) {
				field.setAccessible(true);
				field.set(mod, Class.forName(clientSide ? proxy.clientSide() : proxy.serverSide()).newInstance());
			}
		}
		mods.put(modid, mod);
		// Metadata starts empty here, unlike FML, which fills it from the mod's mcmod.info.
		metadata.put(modid, new ModMetadata());
		fire(mod, new FMLPreInitializationEvent(configDirectory, metadata.get(modid)));
		return mod;
	}

	public static void serverStarting(MinecraftServer server) throws ReflectiveOperationException {
		for (Object mod : mods.values()) fire(mod, new FMLServerStartingEvent(server));
	}

	private static void fire(Object mod, Object event) throws ReflectiveOperationException {
		for (Method method : mod.getClass().getMethods()) {
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
		}
	}
}
