/*
 * Loads the mod with a config file cut off after a key with no value, which is not valid JSON,
 * then checks that loading kept its values and that keys still work.
 */
package com.example.particleaura;

import static com.example.particleaura.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class BrokenConfigFileTest {

    @BeforeAll
    static void loadWithATruncatedFile() throws Exception {
        start("{\"auraParticleDensity\": 12, \"showTrail\"");
    }

    @Test
    void aFileThatIsNotValidJsonKeepsTheCurrentValuesAndTheKeysWork() {
        // The file's density of 12 is not applied, so the value stays at 30.
        assertEquals(30, ParticleAuraMod.auraParticleDensity);
        press(GLFW.GLFW_KEY_Y);
        assertFalse(ParticleAuraMod.auraEnabled);
    }
}
