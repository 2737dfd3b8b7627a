/*
 * Checks the key bindings, the per-tick animation and the trail, using TestGame's press, ticks and
 * frame helpers in one loaded game. Each toggle key is checked in three places: the static field,
 * the saved file and the config stored for the local player's UUID.
 */
package com.example.particleaura;

import static com.example.particleaura.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_2398;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class KeysAndTickTest {

    @BeforeAll
    static void load() throws Exception {
        start(null);
    }

    @Test
    void rOpensTheScreenOnce_yAndUToggleSaveAndSend() throws Exception {
        press(GLFW.GLFW_KEY_R);
        class_437 screen = client.field_1755;
        assertInstanceOf(AuraConfigScreen.class, screen);
        // A second R while the screen is open leaves the very same screen instance in place, so R
        // does not reopen it.
        press(GLFW.GLFW_KEY_R);
        assertSame(screen, client.field_1755);
        screen.method_25419();

        boolean aura = ParticleAuraMod.auraEnabled;
        press(GLFW.GLFW_KEY_Y);
        assertEquals(!aura, ParticleAuraMod.auraEnabled);
        assertEquals(!aura, savedConfig().get("auraEnabled").getAsBoolean());
        assertEquals(!aura, PacketHandler.PLAYER_CONFIGS.get(me.method_5667()).auraEnabled);

        boolean trail = ParticleAuraMod.trailEnabled;
        press(GLFW.GLFW_KEY_U);
        assertEquals(!trail, ParticleAuraMod.trailEnabled);
        assertEquals(!trail, savedConfig().get("trailEnabled").getAsBoolean());
        assertEquals(!trail, PacketHandler.PLAYER_CONFIGS.get(me.method_5667()).trailEnabled);
    }

    @Test
    void animationTimeAndHueAdvanceByColourMode() {
        // These are the hue steps per tick for colour modes 0, 1 and 2. Animation time rises by
        // 0.1 per tick in every mode.
        float[] steps = {0.01f, 0.005f, 0};
        for (int mode = 0; mode < steps.length; mode++) {
            ParticleAuraMod.colorMode = mode;
            ParticleAuraMod.hue = 0.5f;
            ParticleAuraMod.animationTime = 2;
            ticks(1);
            assertEquals(0.5f + steps[mode], ParticleAuraMod.hue, 1e-6);
            assertEquals(2.1f, ParticleAuraMod.animationTime, 1e-6);
        }
        // Wrap-around case: hue 0.995 plus the mode-0 step of 0.01 gives 1.005, which is kept as
        // 0.005. Animation time at 1000 goes back to 0 after the tick.
        ParticleAuraMod.colorMode = 0;
        ParticleAuraMod.hue = 0.995f;
        ParticleAuraMod.animationTime = 1000;
        ticks(1);
        assertEquals(0.005f, ParticleAuraMod.hue, 1e-6);
        assertEquals(0, ParticleAuraMod.animationTime);
    }

    /** Trail points are drawn at random, less often as they age, so many frames are looked at. */
    private static boolean trailSeen() {
        // 300 frames make a miss unlikely while a trail point exists. False means no frame drew
        // one.
        for (int i = 0; i < 300; i++) {
            if (frame().stream().anyMatch(p -> p.type() == class_2398.field_11201)) return true;
        }
        return false;
    }

    @Test
    void trailPointsSpawnAfterMovingMoreThanATenthAndExpireAfterTheDuration() {
        ParticleAuraMod.showOwnAura = false;
        ParticleAuraMod.trailEnabled = true;
        ParticleAuraMod.showTrail = true;
        ParticleAuraMod.trailParticleType = 1;
        ParticleAuraMod.trailDensity = 5;
        ParticleAuraMod.trailLifetime = 1.0;
        // Standing still for 25 ticks lays no trail points.
        me.moveTo(0, 64, 0);
        ticks(25);
        assertFalse(trailSeen());

        // A step of 0.05 is below the tenth of a block needed to lay a point.
        me.moveTo(0.05, 64, 0);
        ticks(1);
        assertFalse(trailSeen());

        // A one-block step lays a point. With trailLifetime 1.0, the point is still seen after 20
        // ticks and gone after the 21st.
        me.moveTo(1.05, 64, 0);
        ticks(20);
        assertTrue(trailSeen());
        ticks(1);
        assertFalse(trailSeen());
    }
}
