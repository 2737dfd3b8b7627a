/*
 * Calls the mod's public lookups directly: the particle registry by index, the current colour for
 * each colour mode, and the per-player config lookup for known and unknown UUIDs.
 */
package com.example.particleaura;

import static com.example.particleaura.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import net.minecraft.class_2398;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PublicCallsTest {

    @BeforeAll
    static void load() throws Exception {
        start(null);
    }

    @Test
    void getTypeFallsBackToFlameOutOfRange_getNamesMatchesByIndex() {
        String[] names = ParticleRegistry.getNames();
        // -1 and names.length each lie just outside the valid indexes, and both give field_11240.
        assertSame(class_2398.field_11240, ParticleRegistry.getType(-1));
        assertSame(class_2398.field_11240, ParticleRegistry.getType(names.length));
        assertEquals("Heart", names[1]);
        assertSame(class_2398.field_11201, ParticleRegistry.getType(1));
        assertEquals("Landing Lava", names[names.length - 1]);
        assertSame(class_2398.field_18305, ParticleRegistry.getType(names.length - 1));
    }

    @Test
    void getCurrentColorPerColourMode() {
        ParticleAuraMod.hue = 0.1f;
        ParticleAuraMod.customColorRed = 1;
        ParticleAuraMod.customColorGreen = 2;
        ParticleAuraMod.customColorBlue = 3;
        // With hue 0.1, mode 0 gives 0xFFFF9900 and mode 1 gives 0xFFCCFF00. Mode 3 packs the
        // custom colour 1, 2, 3 as 0x010203, with no alpha byte, unlike the other modes.
        int[] expected = {0xFFFF9900, 0xFFCCFF00, 0xFF00FFFF, 0x010203, 0xFF00FF};
        for (int mode = 0; mode < expected.length; mode++) {
            ParticleAuraMod.colorMode = mode;
            assertEquals(expected[mode], ParticleAuraMod.getCurrentColor(), "mode " + mode);
        }
    }

    @Test
    void getPlayerConfigForAKnownAndAnUnknownUuid() {
        class_3222 other = join();
        PacketHandler.PlayerAuraConfig config = new PacketHandler.PlayerAuraConfig();
        config.auraParticleType = 6;
        sendFrom(other, config);
        // A known player's lookup returns the config the server stored from that player's payload.
        assertEquals(6, ParticleAuraMod.getPlayerConfig(other.method_5667()).auraParticleType);

        UUID unknown = UUID.randomUUID();
        // An unknown UUID gets a new default config, and the lookup does not add an entry to
        // PLAYER_CONFIGS.
        PacketHandler.PlayerAuraConfig fresh = ParticleAuraMod.getPlayerConfig(unknown);
        assertEquals(0, fresh.auraParticleType);
        assertTrue(fresh.auraEnabled);
        assertFalse(PacketHandler.PLAYER_CONFIGS.containsKey(unknown));
    }
}
