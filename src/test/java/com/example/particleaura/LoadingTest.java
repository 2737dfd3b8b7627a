/*
 * Checks what loading the mod with no config file sets up: the config payload type registered for
 * both directions, and a default file written out.
 */
package com.example.particleaura;

import static com.example.particleaura.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;

import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LoadingTest {

    @BeforeAll
    static void load() throws Exception {
        start(null);
    }

    @Test
    void theEntrypointsRegisterTheConfigPayloadBothWays() {
        class_3222 other = join();
        // Y sends the toggled config from the client. The server's stored copy and the copy
        // relayed to the other player show that the payload crosses in both directions.
        press(GLFW.GLFW_KEY_Y);

        assertFalse(PacketHandler.PLAYER_CONFIGS.get(me.method_5667()).auraEnabled);
        PacketHandler.AuraConfigPayload relayed = (PacketHandler.AuraConfigPayload) other.received.get(other.received.size() - 1);
        assertEquals(me.method_5667(), relayed.playerUuid());
        assertFalse(relayed.config().auraEnabled);
    }

    @Test
    void withNoConfigFileLoadingWritesTheDefaults() throws Exception {
        JsonObject saved = savedConfig();
        // 27 keys are written. The checks below sample four of the defaults.
        assertEquals(27, saved.size());
        assertEquals(30, saved.get("auraParticleDensity").getAsInt());
        assertEquals(3.0, saved.get("trailLifetime").getAsDouble());
        assertEquals(0xFFD4B68A, saved.get("guiPrimaryColor").getAsInt());
        assertEquals(200, saved.get("maxParticlesPerFrame").getAsInt());
    }
}
