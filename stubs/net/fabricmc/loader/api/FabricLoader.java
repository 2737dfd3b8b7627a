package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/**
 * Stand-in for the Fabric loader: the config folder, and loading the mods on the classpath from
 * their fabric.mod.json as a client launch does.
 */
public final class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The folder config under the working directory. */
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    /** Calls every mod's main entrypoints, then every mod's client entrypoints. */
    public void loadMods() throws IOException, ReflectiveOperationException {
        List<JsonObject> entrypoints = new ArrayList<>();
        for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                entrypoints.add(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints"));
            }
        }
        for (Object entrypoint : create(entrypoints, "main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : create(entrypoints, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
    }

    private static List<Object> create(List<JsonObject> entrypoints, String kind) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        for (JsonObject mod : entrypoints) {
            if (mod == null || !mod.has(kind)) continue;
            for (JsonElement name : mod.getAsJsonArray(kind)) {
                // Each entry must be a plain class-name string here, while Fabric also accepts an
                // object with a value and an adapter, and references to a field or method.
                created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return created;
    }
}
