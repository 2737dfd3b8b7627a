/*
 * Holds the mod's settings as mutable static fields that other code reads and writes, and at
 * startup registers packet handling plus three server lifecycle hooks. On join,
 * PacketHandler.sendAllConfigsToPlayer is called and then a fresh PlayerAuraConfig is stored under
 * the key handler.field_14140.method_5667(). On disconnect that key is removed, and when the
 * server stops the whole map is cleared. getCurrentColor turns colorMode plus hue or the custom
 * channels into a packed RGB int, and getPlayerConfig reads the per-key map with a fallback.
 */
package com.example.particleaura;

import java.awt.Color;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParticleAuraMod implements ModInitializer {

    public static final String MOD_ID = "particleaura";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // === FARBEN ===
    public static int guiPrimaryColor = 0xFFD4B68A;
    public static int guiSecondaryColor = 0xFFE4C6AA;
    public static int guiTextColor = 0xFFFFFFFF;

    // === AURA & TRAIL ===
    public static boolean auraEnabled = true;
    public static boolean trailEnabled = true;
    public static int auraParticleType = 0;
    public static int trailParticleType = 1;
    public static int auraMovementType = 4;
    public static float animationTime = 0;

    // === RGB ===
    public static float hue = 0;
    /**
     * Selects the branch in getCurrentColor: 0 rainbow, 1 fast rainbow, 2 fixed cyan, 3 custom
     * RGB, and any other value yields 0xFF00FF.
     */
    public static int colorMode = 0;
    /**
     * Each channel should stay within 0 to 255, because mode 3 shifts the channels into place
     * without masking them.
     */
    public static int customColorRed = 255;
    public static int customColorGreen = 0;
    public static int customColorBlue = 255;

    // === EINSTELLUNGEN ===
    public static boolean showInFirstPerson = true;
    public static boolean showOwnAura = true;
    public static boolean showOthersAura = true;
    public static boolean showTrail = true;
    public static boolean fadeEffect = true;
    public static boolean rotationEffect = true;
    public static int maxParticlesPerFrame = 200;
    public static int updateIntervalTicks = 1;

    // === AURA SETTINGS ===
    public static int auraParticleDensity = 30;
    public static double auraParticleRadius = 3.5;
    public static double auraParticleSpeed = 0.1;
    public static double auraParticleScale = 1.5;

    // === TRAIL SETTINGS ===
    public static int trailDensity = 10;
    public static double trailLifetime = 3.0;
    public static double trailSpread = 1.0;

    // === LAST PLAYER POSITION ===
    public static double lastPlayerX = 0, lastPlayerY = 0, lastPlayerZ = 0;

    @Override
    public void onInitialize() {
        LOGGER.info("§6§lPARTICLE AURA RAINBOW MOD GELADEN! §r§aRainbow & RGB Voll funktionsfähig!");
        PacketHandler.register();
        PacketHandler.registerServerPackets();
        // The configs are sent before this player's own entry is inserted into PLAYER_CONFIGS.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            PacketHandler.sendAllConfigsToPlayer(handler.field_14140);
            PacketHandler.PLAYER_CONFIGS.put(handler.field_14140.method_5667(), new PacketHandler.PlayerAuraConfig());
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            PacketHandler.PLAYER_CONFIGS.remove(handler.field_14140.method_5667());
        });
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            PacketHandler.PLAYER_CONFIGS.clear();
        });
    }

    // === RGB COLOR GENERATION ===
    public static int getCurrentColor() {
        switch (colorMode) {
            case 0: // Rainbow
                // Color.HSBtoRGB returns an int whose alpha byte is 0xFF, whereas mode 3 and the
                // default return a zero alpha byte.
                return Color.HSBtoRGB(hue, 1.0f, 1.0f);
            case 1: // Fast Rainbow
                // Doubling then wrapping makes the colour cycle twice per hue cycle: a hue of 0.7
                // gives 1.4 % 1.0 = 0.4.
                return Color.HSBtoRGB((hue * 2) % 1.0f, 1.0f, 1.0f);
            case 2: // Static Cyan
                // A hue of 0.5 at full saturation and brightness gives red 0, green 255, blue 255.
                return Color.HSBtoRGB(0.5f, 1.0f, 1.0f);
            case 3: // Custom RGB
                // With the defaults (255, 0, 255), this gives 0xFF0000 | 0x0000 | 0xFF = 0xFF00FF.
                return (customColorRed << 16) | (customColorGreen << 8) | customColorBlue;
            default:
                return 0xFF00FF;
        }
    }

    public static PacketHandler.PlayerAuraConfig getPlayerConfig(UUID playerUuid) {
        // getOrDefault builds a new default config on every call, even when the key is present.
        // For a missing key, the returned object is not stored in the map.
        return PacketHandler.PLAYER_CONFIGS.getOrDefault(playerUuid, new PacketHandler.PlayerAuraConfig());
    }
}
