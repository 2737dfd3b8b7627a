/*
 * Loads the mod with a config file holding only two keys and checks that both are applied.
 */
package com.example.particleaura;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigFileTest {

    @BeforeAll
    static void loadWithSomeKeys() throws Exception {
        TestGame.start("{\"auraParticleDensity\": 12, \"showTrail\": false}");
    }

    @Test
    void aFileWithSomeKeysAppliesThemAndKeepsTheCurrentValueForTheOthers() {
        assertEquals(12, ParticleAuraMod.auraParticleDensity);
        assertFalse(ParticleAuraMod.showTrail);
        // The file lacks these keys, so radius 3.5, movement style 4 and the aura switch keep the
        // values the mod already held.
        assertEquals(3.5, ParticleAuraMod.auraParticleRadius);
        assertEquals(4, ParticleAuraMod.auraMovementType);
        assertTrue(ParticleAuraMod.auraEnabled);
    }
}
