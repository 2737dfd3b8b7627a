package com.example.particleaura;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_638;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

/**
 * Plays the game's part for the tests as the example does: loads the mod through fabric.mod.json
 * (once per test class, each in a JVM of its own) and lets the local player join a server.
 */
final class TestGame {

    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("particleaura.json");
    static final MinecraftServer server = new MinecraftServer();
    static final class_310 client = class_310.method_1551();
    static final class_3222 me = new class_3222(server, UUID.randomUUID());

    /** Starts with configJson as the config file, or with none when it is null. */
    static void start(String configJson) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        if (configJson == null) Files.deleteIfExists(CONFIG);
        else Files.writeString(CONFIG, configJson);
        FabricLoader.getInstance().loadMods();
        client.joinServer(server, me);
    }

    static class_3222 join() {
        class_3222 player = new class_3222(server, UUID.randomUUID());
        server.join(player);
        return player;
    }

    /** What another player's client sends when its settings change. */
    static void sendFrom(class_3222 player, PacketHandler.PlayerAuraConfig config) {
        ServerPlayNetworking.receive(player, new PacketHandler.AuraConfigPayload(player.method_5667(), config));
    }

    static void press(int key) {
        client.pressKey(key);
        client.tick();
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) client.tick();
    }

    static List<class_638.Particle> frame() {
        client.field_1687.particles.clear();
        client.renderFrame();
        return new ArrayList<>(client.field_1687.particles);
    }

    static JsonObject savedConfig() throws IOException {
        return JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
    }

    static AuraConfigScreen openScreen() {
        if (client.field_1755 != null) client.field_1755.method_25419();
        press(GLFW.GLFW_KEY_R);
        return (AuraConfigScreen) client.field_1755;
    }

    /** The widget on the open screen whose text is label, or label followed by ": value". */
    static class_339 widget(String label) {
        for (class_339 widget : client.field_1755.children()) {
            String text = widget.method_25369().getString().trim();
            if (text.equals(label) || text.startsWith(label + ": ")) return widget;
        }
        return null;
    }

    /** Clicks the middle of that widget. */
    static void click(String label) {
        class_339 widget = widget(label);
        client.field_1755.click(widget.method_46426() + widget.field_22758 / 2.0, widget.method_46427() + widget.field_22759 / 2.0);
    }
}
