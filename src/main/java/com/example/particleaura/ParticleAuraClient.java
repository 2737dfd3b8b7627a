/*
 * Keeps the client side of a particle aura effect: it loads and saves the settings held in
 * ParticleAuraMod's static fields as a JSON file, sends them to the server, and caches the aura
 * settings that arrive for other players by UUID. Each client tick handles the three key bindings,
 * advances the shared animation time and hue, ages trail points and records new ones when the
 * player moves. Each world render pass spawns aura particles around eligible players and re-emits
 * the stored trail points. One counter, particlesThisFrame, is shared by tick and render code to
 * cap the particles spawned between resets.
 */
package com.example.particleaura;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ParticleAuraClient implements ClientModInitializer {
    /**
     * Filled in by onInitializeClient through KeyBindingHelper, so these three fields are null
     * until client initialisation has run.
     */
    public static class_304 openMenuKey;
    public static class_304 toggleAuraKey;
    public static class_304 toggleTrailKey;

    private static final class_310 client = class_310.method_1551();
    /**
     * One random source, used for trail offsets, aura velocities and the chance of drawing each
     * trail point.
     */
    private final class_5819 random = class_5819.method_43047();
    /**
     * Trail points owned by this instance: added by spawnTrailParticles, aged and dropped by
     * manageTrailParticles, read by renderTrailParticles.
     */
    private final List<TrailParticle> trailParticles = new ArrayList<>();
    /**
     * Reset only at the start of a render pass that gets past the interval check, so trail points
     * added during ticks use up part of the same budget as the aura and trail rendering.
     */
    private int particlesThisFrame = 0;

    /**
     * Pretty printing writes one field per line to the config file.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("particleaura.json");

    // Storage for other players' configs (client-side cache)
    private static final Map<UUID, ClientPlayerAuraConfig> OTHER_PLAYER_CONFIGS = new HashMap<>();

    /**
     * The saved settings are loaded first, so the statics hold them before any handler reads them,
     * and all three key fields are set before the tick handler that reads them is registered.
     */
    @Override
    public void onInitializeClient() {
        loadConfig();
        registerKeyBindings();
        registerClientPackets();

        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "§6§lPARTICLE MENÜ", class_3675.class_307.field_1668, GLFW.GLFW_KEY_R, "§eParticle Aura"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // The body runs once for each true result of method_1436, and the menu screen opens
            // only while mc.field_1755 is null.
            while (openMenuKey.method_1436()) {
                if (mc.field_1755 == null) {
                    mc.method_1507(new AuraConfigScreen());
                }
            }
            while (toggleAuraKey.method_1436()) {
                // Each run flips the flag and then writes it to both the file and the server; two
                // runs in one tick flip it back and save twice.
                ParticleAuraMod.auraEnabled = !ParticleAuraMod.auraEnabled;
                saveConfig();
                // Send update to server
                sendConfigToServer();
            }
            while (toggleTrailKey.method_1436()) {
                ParticleAuraMod.trailEnabled = !ParticleAuraMod.trailEnabled;
                saveConfig();
                // Send update to server
                sendConfigToServer();
            }

            // Grows by 0.1 per tick and drops back to 0 once it passes 1000, after roughly 10,000
            // ticks; every movement pattern reads it as its time value.
            ParticleAuraMod.animationTime += 0.1f;
            if (ParticleAuraMod.animationTime > 1000) ParticleAuraMod.animationTime = 0;

            // Colour mode 0 steps hue by 0.01 and goes round the full 0 to 1 range in 100 ticks,
            // mode 1 takes 200 ticks, and any other mode leaves hue unchanged.
            if (ParticleAuraMod.colorMode == 0)
                ParticleAuraMod.hue = (ParticleAuraMod.hue + 0.01f) % 1.0f;
            else if (ParticleAuraMod.colorMode == 1)
                ParticleAuraMod.hue = (ParticleAuraMod.hue + 0.005f) % 1.0f;

            // Ageing runs before spawning, so points added in this tick start at age 0 and are not
            // aged until the next tick.
            manageTrailParticles();
            spawnTrailParticles();
        });

        WorldRenderEvents.LAST.register(context -> {
            if (client.field_1687 == null || client.field_1724 == null) return;
            // Render work is skipped unless method_8510 is a multiple of updateIntervalTicks; with
            // an interval of 3, only the values 0, 3, 6 and so on pass.
            if (client.field_1687.method_8510() % ParticleAuraMod.updateIntervalTicks != 0) return;

            particlesThisFrame = 0;
            boolean isFirstPerson = client.field_1690.method_31044().method_31034();

            // Render auras for all players
            for (class_1657 player : client.field_1687.method_18456()) {
                // Only the local player's aura is told to use the first-person form, and only when
                // the first-person flag is set.
                if (shouldRenderForPlayer(player, isFirstPerson)) {
                    renderAuraForPlayer(player, client.field_1687, isFirstPerson && player == client.field_1724);
                }
            }

            // Trail points are drawn only when both trailEnabled and showTrail are set, the same
            // pair that gates spawning them.
            if (ParticleAuraMod.trailEnabled && ParticleAuraMod.showTrail) {
                renderTrailParticles(client.field_1687);
            }
        });
    }

    /**
     * Received configs are put into the map inside context.client().execute, so the HashMap is
     * written on the client thread that also reads it during ticks and rendering. Only particle
     * type, movement type and the enabled flag are kept; a later packet for the same UUID replaces
     * the earlier entry. A failure during registration is logged and initialisation carries on.
     */
    @SuppressWarnings("deprecation")
    private void registerClientPackets() {
        try {
            // Receive aura config updates from other players
            ClientPlayNetworking.registerGlobalReceiver(
                    PacketHandler.AuraConfigPayload.ID,
                    (payload, context) -> {
                        context.client().execute(() -> {
                            OTHER_PLAYER_CONFIGS.put(
                                    payload.playerUuid(),
                                    new ClientPlayerAuraConfig(
                                            payload.config().auraParticleType,
                                            payload.config().auraMovementType,
                                            payload.config().auraEnabled
                                    )
                            );
                        });
                    }
            );
        } catch (Exception e) {
            ParticleAuraMod.LOGGER.warn("Packet registration failed", e);
        }
    }

    /**
     * Default keys are Y for the aura toggle and U for the trail toggle, in the same category as
     * the menu key.
     */
    private void registerKeyBindings() {
        toggleAuraKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "§aAura Toggle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_Y, "§eParticle Aura"
        ));
        toggleTrailKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "§bTrail Toggle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_U, "§eParticle Aura"
        ));
    }

    /**
     * With no file yet, the current values are written out as a new file and nothing is read. When
     * a file is read, apply copies every field into the statics and also sends them to the server.
     */
    private void loadConfig() {
        if (!Files.exists(CONFIG_PATH)) {
            saveConfig();
            return;
        }
        try (FileReader reader = new FileReader(CONFIG_PATH.toFile())) {
            ConfigData data = GSON.fromJson(reader, ConfigData.class);
            // An empty file makes Gson return null, and the current values stay, as they do when
            // the file is unreadable or is not valid JSON.
            if (data != null) data.apply();
        } catch (IOException | JsonParseException e) {
            ParticleAuraMod.LOGGER.warn("Failed to load config", e);
        }
    }

    /**
     * The parent folder is created first, so the first save works even before the config folder
     * exists. FileWriter replaces the old contents. On an IOException the failure is only logged
     * and the statics stay as they are.
     */
    public static void saveConfig() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            ConfigData data = new ConfigData();
            // The field initializers already copied the statics when the object was built; save
            // copies them again just before writing.
            data.save();
            try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
                GSON.toJson(data, writer);
            }
        } catch (IOException e) {
            ParticleAuraMod.LOGGER.warn("Failed to save config", e);
        }
    }

    /**
     * Sends nothing unless both client.method_1562() and client.field_1724 are non-null, so calls
     * made before joining a world do nothing. The packet carries nine settings, keyed by the UUID
     * from method_5667.
     */
    @SuppressWarnings("deprecation")
    public static void sendConfigToServer() {
        if (client.method_1562() != null && client.field_1724 != null) {
            PacketHandler.PlayerAuraConfig config = new PacketHandler.PlayerAuraConfig();
            config.auraParticleType = ParticleAuraMod.auraParticleType;
            config.trailParticleType = ParticleAuraMod.trailParticleType;
            config.colorMode = ParticleAuraMod.colorMode;
            config.customColorRed = ParticleAuraMod.customColorRed;
            config.customColorGreen = ParticleAuraMod.customColorGreen;
            config.customColorBlue = ParticleAuraMod.customColorBlue;
            config.auraEnabled = ParticleAuraMod.auraEnabled;
            config.trailEnabled = ParticleAuraMod.trailEnabled;
            config.auraMovementType = ParticleAuraMod.auraMovementType;

            ClientPlayNetworking.send(
                    new PacketHandler.AuraConfigPayload(client.field_1724.method_5667(), config)
            );
        }
    }

    private void manageTrailParticles() {
        // Removing through the iterator lets expired points be dropped during the same pass that
        // ages them.
        Iterator<TrailParticle> it = trailParticles.iterator();
        while (it.hasNext()) {
            TrailParticle particle = it.next();
            // age grows 1 per tick against maxAge = trailLifetime * 20 ticks. A lifetime of 1 keeps a
            // particle for 20 ticks, and 2 keeps it for 40.
            particle.age += 1;
            // A trailLifetime of 0 gives maxAge 0, so such a point is removed on its first tick.
            if (particle.age >= particle.maxAge) it.remove();
        }
    }

    private void spawnTrailParticles() {
        // No trail points are recorded, and the last position is not updated, while there is no
        // client.field_1724 or while either trail flag is off.
        if (client.field_1724 == null || !ParticleAuraMod.trailEnabled || !ParticleAuraMod.showTrail) return;

        class_243 playerPos = client.field_1724.method_19538();
        // The straight-line distance since the position stored on the previous qualifying tick, so
        // it measures the movement within one tick.
        double distance = Math.sqrt(
                Math.pow(playerPos.field_1352 - ParticleAuraMod.lastPlayerX, 2) +
                        Math.pow(playerPos.field_1351 - ParticleAuraMod.lastPlayerY, 2) +
                        Math.pow(playerPos.field_1350 - ParticleAuraMod.lastPlayerZ, 2)
        );

        // Movement of more than 0.1 blocks in a tick adds up to trailDensity points. A move of 0.3
        // adds the full count unless the shared cap is reached first, and standing still adds
        // none.
        if (distance > 0.1) {
            for (int i = 0; i < ParticleAuraMod.trailDensity; i++) {
                if (particlesThisFrame >= ParticleAuraMod.maxParticlesPerFrame) break;

                // Each axis is offset by (draw - 0.5) times trailSpread, and y is raised a further
                // 0.5, so a spread of 0 puts every point exactly 0.5 above the player position.
                double particleX = playerPos.field_1352 + (random.method_43058() - 0.5) * ParticleAuraMod.trailSpread;
                double particleY = playerPos.field_1351 + 0.5 + (random.method_43058() - 0.5) * ParticleAuraMod.trailSpread;
                double particleZ = playerPos.field_1350 + (random.method_43058() - 0.5) * ParticleAuraMod.trailSpread;
                class_243 particlePos = new class_243(particleX, particleY, particleZ);
                // Lifetime is converted to ticks at 20 per unit: a trailLifetime of 1.5 gives
                // maxAge 30.
                trailParticles.add(new TrailParticle(particlePos, ParticleAuraMod.trailLifetime * 20, ParticleAuraMod.trailParticleType));
                particlesThisFrame++;
            }
        }

        // The position is stored after the loop even when no point was added or the cap cut the
        // loop short, so the next distance is always measured from this tick.
        ParticleAuraMod.lastPlayerX = playerPos.field_1352;
        ParticleAuraMod.lastPlayerY = playerPos.field_1351;
        ParticleAuraMod.lastPlayerZ = playerPos.field_1350;
    }

    /**
     * The local player needs showOwnAura, and in first person also showInFirstPerson. Another
     * player needs showOthersAura and a cached config, so players whose settings never arrived
     * show no aura.
     */
    private boolean shouldRenderForPlayer(class_1657 player, boolean isFirstPerson) {
        if (player == client.field_1724) {
            return ParticleAuraMod.showOwnAura && (!isFirstPerson || ParticleAuraMod.showInFirstPerson);
        } else {
            return ParticleAuraMod.showOthersAura && OTHER_PLAYER_CONFIGS.containsKey(player.method_5667());
        }
    }

    /**
     * The registry entry is returned only when it is also a class_2394; any other result,
     * including an unmatched index, falls back to class_2398.field_11240.
     */
    private class_2394 getParticleEffect(int typeIndex) {
        class_2396<?> particleType = ParticleRegistry.getType(typeIndex);
        if (particleType instanceof class_2394) {
            return (class_2394) particleType;
        }
        return class_2398.field_11240;
    }

    /**
     * Another player's aura uses that player's cached particle and movement type, but the local
     * density, radius, speed and scale. It is skipped when the cached auraEnabled is false.
     */
    private void renderAuraForPlayer(class_1657 player, class_638 world, boolean isFirstPersonViewOfOwnPlayer) {
        if (player == client.field_1724) {
            renderAuraWithConfig(player, world, isFirstPersonViewOfOwnPlayer,
                    ParticleAuraMod.auraParticleType, ParticleAuraMod.auraMovementType,
                    ParticleAuraMod.auraParticleDensity, ParticleAuraMod.auraParticleRadius,
                    ParticleAuraMod.auraParticleSpeed, ParticleAuraMod.auraParticleScale);
        } else {
            ClientPlayerAuraConfig config = OTHER_PLAYER_CONFIGS.get(player.method_5667());
            if (config != null && config.auraEnabled) {
                renderAuraWithConfig(player, world, isFirstPersonViewOfOwnPlayer,
                        config.auraParticleType, config.auraMovementType,
                        ParticleAuraMod.auraParticleDensity, ParticleAuraMod.auraParticleRadius,
                        ParticleAuraMod.auraParticleSpeed, ParticleAuraMod.auraParticleScale);
            }
        }
    }

    private void renderAuraWithConfig(class_1657 player, class_638 world, boolean isFirstPersonViewOfOwnPlayer,
                                      int particleType, int movementType, int density, double baseRadius,
                                      double speed, double scale) {
        class_243 playerPos = player.method_19538();
        float time = ParticleAuraMod.animationTime;
        // The first-person form halves the density but keeps at least one particle: 5 becomes 2,
        // and 1 or 0 becomes 1. It also shrinks the radius to 80 percent.
        int effectiveDensity = isFirstPersonViewOfOwnPlayer ? Math.max(1, density / 2) : density;
        double effectiveRadius = isFirstPersonViewOfOwnPlayer ? baseRadius * 0.8 : baseRadius;

        for (int i = 0; i < effectiveDensity; i++) {
            if (particlesThisFrame >= ParticleAuraMod.maxParticlesPerFrame) break;

            double x, y, z;
            // Particles are spaced evenly round the circle: a density of 8 places them π/4 apart.
            double angle = i * (2 * Math.PI / effectiveDensity);
            double radius = effectiveRadius;

            // With rotationEffect off, movementType is ignored and the particles form a flat ring
            // 1.5 above the player position.
            if (!ParticleAuraMod.rotationEffect) {
                x = playerPos.field_1352 + Math.cos(angle) * radius;
                z = playerPos.field_1350 + Math.sin(angle) * radius;
                y = playerPos.field_1351 + 1.5;
            } else {
                switch (movementType) {
                    case 0:
                        // Case 0 turns the ring by half of the time value and lifts each particle
                        // by up to 0.5 in a pattern of two peaks.
                        angle += time * 0.5;
                        x = playerPos.field_1352 + Math.cos(angle) * radius;
                        z = playerPos.field_1350 + Math.sin(angle) * radius;
                        y = playerPos.field_1351 + 1.5 + Math.sin(angle * 2) * 0.5;
                        break;
                    case 1:
                        // Case 1 makes the radius pulse by 30 percent and moves the whole ring up
                        // and down by 0.8. At time 0.5, sin(1.5) is about 0.997, so the radius is
                        // about 1.3 times its base.
                        radius *= (1 + Math.sin(time * 3) * 0.3);
                        x = playerPos.field_1352 + Math.cos(angle) * radius;
                        z = playerPos.field_1350 + Math.sin(angle) * radius;
                        y = playerPos.field_1351 + 1.5 + Math.sin(time * 4) * 0.8;
                        break;
                    case 2:
                        x = playerPos.field_1352 + Math.cos(angle) * radius;
                        z = playerPos.field_1350 + Math.sin(angle) * radius;
                        // Case 2 keeps the ring still and runs a two-peak height wave of up to 1.2
                        // round it.
                        y = playerPos.field_1351 + 1.5 + Math.sin(angle * 2 + time * 2) * 1.2;
                        break;
                    case 3: {
                        // Case 3 turns the ring at the full time rate, swings its height by up to
                        // 1.5 and varies its radius by 20 percent with the turned angle.
                        double heightOffset = Math.sin(angle * 2 + time * 2) * 1.5;
                        radius *= (1 + Math.cos(angle + time) * 0.2);
                        x = playerPos.field_1352 + Math.cos(angle + time) * radius;
                        z = playerPos.field_1350 + Math.sin(angle + time) * radius;
                        y = playerPos.field_1351 + 1.5 + heightOffset;
                        break;
                    }
                    case 4: {
                        // Case 4 adds up to 0.5 to the radius in three lobes that move with time,
                        // while the height pattern of 0.8 stays fixed.
                        double wobble = Math.sin(angle * 3 + time * 2) * 0.5;
                        x = playerPos.field_1352 + Math.cos(angle) * (radius + wobble);
                        z = playerPos.field_1350 + Math.sin(angle) * (radius + wobble);
                        y = playerPos.field_1351 + 1.5 + Math.cos(angle * 2) * 0.8;
                        break;
                    }
                    default:
                        // Any other movement value turns the ring at the full time rate, twice as
                        // fast as case 0, with the same 0.5 height pattern.
                        x = playerPos.field_1352 + Math.cos(angle + time) * radius;
                        z = playerPos.field_1350 + Math.sin(angle + time) * radius;
                        y = playerPos.field_1351 + 1.5 + Math.sin(angle * 2) * 0.5;
                        break;
                }
            }

            double vx = (random.method_43058() - 0.5) * speed;
            // Subtracting 0.2 rather than 0.5 makes the vertical velocity 0.3 times speed higher
            // than x or z would get from the same draw.
            double vy = (random.method_43058() - 0.2) * speed;
            double vz = (random.method_43058() - 0.5) * speed;

            // The fade effect halves all three velocity parts.
            if (ParticleAuraMod.fadeEffect) {
                vx *= 0.5;
                vy *= 0.5;
                vz *= 0.5;
            }

            class_2394 particle = getParticleEffect(particleType);
            if (particle != null) {
                // Scale multiplies only the velocities passed here, and the counter goes up only
                // when a particle is actually spawned.
                world.method_8406(particle, x, y, z, vx * scale, vy * scale, vz * scale);
                particlesThisFrame++;
            }
        }
    }

    private void renderTrailParticles(class_638 world) {
        for (TrailParticle p : trailParticles) {
            if (particlesThisFrame >= ParticleAuraMod.maxParticlesPerFrame) break;
            // Older trail particles are drawn less often
            if (random.method_43057() > (1 - p.age / p.maxAge) * 0.8) continue;
            class_2394 particle = getParticleEffect(p.type);
            if (particle != null) {
                // Trail points are re-emitted with zero velocity at their stored position on every
                // qualifying render pass, for as long as they stay in the list.
                world.method_8406(particle, p.pos.field_1352, p.pos.field_1351, p.pos.field_1350, 0, 0, 0);
                particlesThisFrame++;
            }
        }
    }

    /**
     * A stored trail point: its fixed position, its age and limit in ticks, and the particle type
     * index passed to getParticleEffect.
     */
    @Environment(EnvType.CLIENT)
    private static class TrailParticle {
        class_243 pos;
        double age, maxAge;
        int type;
        TrailParticle(class_243 pos, double maxAge, int type) {
            this.pos = pos;
            this.age = 0;
            this.maxAge = maxAge;
            this.type = type;
        }
    }

    /**
     * The part of another player's settings that is kept in the cache. The no-argument constructor
     * gives particle type 0, movement type 0 and aura on.
     */
    @Environment(EnvType.CLIENT)
    public static class ClientPlayerAuraConfig {
        public int auraParticleType = 0;
        public int auraMovementType = 0;
        public boolean auraEnabled = true;

        public ClientPlayerAuraConfig() {}

        public ClientPlayerAuraConfig(int particleType, int movementType, boolean enabled) {
            this.auraParticleType = particleType;
            this.auraMovementType = movementType;
            this.auraEnabled = enabled;
        }
    }

    /**
     * Mirrors the saved statics one field per JSON key. Because Gson builds the object through its
     * no-argument constructor, these initializers run first, so a key missing from the file keeps
     * the value that was current when the file was loaded.
     */
    @Environment(EnvType.CLIENT)
    private static class ConfigData {
        boolean auraEnabled = ParticleAuraMod.auraEnabled;
        int auraParticleType = ParticleAuraMod.auraParticleType;
        int auraParticleDensity = ParticleAuraMod.auraParticleDensity;
        double auraParticleRadius = ParticleAuraMod.auraParticleRadius;
        double auraParticleSpeed = ParticleAuraMod.auraParticleSpeed;
        int auraMovementType = ParticleAuraMod.auraMovementType;
        double auraParticleScale = ParticleAuraMod.auraParticleScale;
        boolean trailEnabled = ParticleAuraMod.trailEnabled;
        int trailParticleType = ParticleAuraMod.trailParticleType;
        int trailDensity = ParticleAuraMod.trailDensity;
        double trailLifetime = ParticleAuraMod.trailLifetime;
        double trailSpread = ParticleAuraMod.trailSpread;
        int colorMode = ParticleAuraMod.colorMode;
        int customColorRed = ParticleAuraMod.customColorRed;
        int customColorGreen = ParticleAuraMod.customColorGreen;
        int customColorBlue = ParticleAuraMod.customColorBlue;
        int guiPrimaryColor = ParticleAuraMod.guiPrimaryColor;
        int guiSecondaryColor = ParticleAuraMod.guiSecondaryColor;
        int guiTextColor = ParticleAuraMod.guiTextColor;
        boolean showInFirstPerson = ParticleAuraMod.showInFirstPerson;
        boolean showOwnAura = ParticleAuraMod.showOwnAura;
        boolean showOthersAura = ParticleAuraMod.showOthersAura;
        boolean showTrail = ParticleAuraMod.showTrail;
        boolean fadeEffect = ParticleAuraMod.fadeEffect;
        boolean rotationEffect = ParticleAuraMod.rotationEffect;
        int maxParticlesPerFrame = ParticleAuraMod.maxParticlesPerFrame;
        /**
         * apply copies this value straight into the divisor used by the render interval check.
         */
        int updateIntervalTicks = ParticleAuraMod.updateIntervalTicks;

        /**
         * Writes every field back into the statics, then sends the result to the server, which
         * only goes out once a connection and player exist.
         */
        void apply() {
            ParticleAuraMod.auraEnabled = this.auraEnabled;
            ParticleAuraMod.auraParticleType = this.auraParticleType;
            ParticleAuraMod.auraParticleDensity = this.auraParticleDensity;
            ParticleAuraMod.auraParticleRadius = this.auraParticleRadius;
            ParticleAuraMod.auraParticleSpeed = this.auraParticleSpeed;
            ParticleAuraMod.auraMovementType = this.auraMovementType;
            ParticleAuraMod.auraParticleScale = this.auraParticleScale;
            ParticleAuraMod.trailEnabled = this.trailEnabled;
            ParticleAuraMod.trailParticleType = this.trailParticleType;
            ParticleAuraMod.trailDensity = this.trailDensity;
            ParticleAuraMod.trailLifetime = this.trailLifetime;
            ParticleAuraMod.trailSpread = this.trailSpread;
            ParticleAuraMod.colorMode = this.colorMode;
            ParticleAuraMod.customColorRed = this.customColorRed;
            ParticleAuraMod.customColorGreen = this.customColorGreen;
            ParticleAuraMod.customColorBlue = this.customColorBlue;
            ParticleAuraMod.guiPrimaryColor = this.guiPrimaryColor;
            ParticleAuraMod.guiSecondaryColor = this.guiSecondaryColor;
            ParticleAuraMod.guiTextColor = this.guiTextColor;
            ParticleAuraMod.showInFirstPerson = this.showInFirstPerson;
            ParticleAuraMod.showOwnAura = this.showOwnAura;
            ParticleAuraMod.showOthersAura = this.showOthersAura;
            ParticleAuraMod.showTrail = this.showTrail;
            ParticleAuraMod.fadeEffect = this.fadeEffect;
            ParticleAuraMod.rotationEffect = this.rotationEffect;
            ParticleAuraMod.maxParticlesPerFrame = this.maxParticlesPerFrame;
            ParticleAuraMod.updateIntervalTicks = this.updateIntervalTicks;
            sendConfigToServer();
        }

        /**
         * Copies the same fields as apply in the other direction. It does not send anything,
         * because saveConfig only writes the file.
         */
        void save() {
            this.auraEnabled = ParticleAuraMod.auraEnabled;
            this.auraParticleType = ParticleAuraMod.auraParticleType;
            this.auraParticleDensity = ParticleAuraMod.auraParticleDensity;
            this.auraParticleRadius = ParticleAuraMod.auraParticleRadius;
            this.auraParticleSpeed = ParticleAuraMod.auraParticleSpeed;
            this.auraMovementType = ParticleAuraMod.auraMovementType;
            this.auraParticleScale = ParticleAuraMod.auraParticleScale;
            this.trailEnabled = ParticleAuraMod.trailEnabled;
            this.trailParticleType = ParticleAuraMod.trailParticleType;
            this.trailDensity = ParticleAuraMod.trailDensity;
            this.trailLifetime = ParticleAuraMod.trailLifetime;
            this.trailSpread = ParticleAuraMod.trailSpread;
            this.colorMode = ParticleAuraMod.colorMode;
            this.customColorRed = ParticleAuraMod.customColorRed;
            this.customColorGreen = ParticleAuraMod.customColorGreen;
            this.customColorBlue = ParticleAuraMod.customColorBlue;
            this.guiPrimaryColor = ParticleAuraMod.guiPrimaryColor;
            this.guiSecondaryColor = ParticleAuraMod.guiSecondaryColor;
            this.guiTextColor = ParticleAuraMod.guiTextColor;
            this.showInFirstPerson = ParticleAuraMod.showInFirstPerson;
            this.showOwnAura = ParticleAuraMod.showOwnAura;
            this.showOthersAura = ParticleAuraMod.showOthersAura;
            this.showTrail = ParticleAuraMod.showTrail;
            this.fadeEffect = ParticleAuraMod.fadeEffect;
            this.rotationEffect = ParticleAuraMod.rotationEffect;
            this.maxParticlesPerFrame = ParticleAuraMod.maxParticlesPerFrame;
            this.updateIntervalTicks = ParticleAuraMod.updateIntervalTicks;
        }
    }
}
