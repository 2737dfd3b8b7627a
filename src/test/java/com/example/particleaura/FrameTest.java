/*
 * Renders single frames through TestGame.frame, which clears the world's particle list first, and
 * checks how many aura particles appear, their type and their distance from a player. Before each
 * test, settings() resets the options the tests change to third person, type 2, density 10 and
 * radius 3.5, with no trail, no rotation, a cap of 200 and an interval of 1. This makes the counts
 * exact. Players that join stay on the server for later tests.
 */
package com.example.particleaura;

import static com.example.particleaura.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2396;
import net.minecraft.class_2398;
import net.minecraft.class_3222;
import net.minecraft.class_5498;
import net.minecraft.class_638;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FrameTest {

    @BeforeAll
    static void load() throws Exception {
        start(null);
        // The local player is placed once for the whole class, and the ring checks measure from
        // this position.
        me.moveTo(0, 64, 0);
    }

    @BeforeEach
    void settings() {
        ParticleAuraMod.showOwnAura = true;
        ParticleAuraMod.showOthersAura = true;
        ParticleAuraMod.showInFirstPerson = true;
        ParticleAuraMod.showTrail = false;
        ParticleAuraMod.rotationEffect = false;
        ParticleAuraMod.auraParticleType = 2;
        ParticleAuraMod.auraParticleDensity = 10;
        ParticleAuraMod.auraParticleRadius = 3.5;
        ParticleAuraMod.maxParticlesPerFrame = 200;
        ParticleAuraMod.updateIntervalTicks = 1;
        client.field_1690.perspective = class_5498.THIRD_PERSON;
    }

    /** Each particle is of that type and lies on a flat ring of that radius around the player. */
    private static void assertRing(List<class_638.Particle> particles, class_2396<?> type, class_1657 player, double radius) {
        for (class_638.Particle particle : particles) {
            assertSame(type, particle.type());
            // Only the horizontal distance is measured, so the particles' height is not checked.
            double x = particle.x() - player.method_19538().field_1352;
            double z = particle.z() - player.method_19538().field_1350;
            assertEquals(radius, Math.hypot(x, z), 1e-9);
        }
    }

    @Test
    void theOwnAuraAddsDensityParticlesOfTheChosenType() {
        List<class_638.Particle> particles = frame();
        assertEquals(10, particles.size());
        // The type setting of 2 from settings() yields field_11224 through the registry.
        assertRing(particles, class_2398.field_11224, me, 3.5);
    }

    @Test
    void firstPersonHalvesAndPullsInTheOwnAura_andTheViewSettingsHideIt() {
        client.field_1690.perspective = class_5498.FIRST_PERSON;
        List<class_638.Particle> particles = frame();
        // First person halves density 10 to 5 particles and shrinks the radius to 2.8, which is
        // 3.5 times 0.8.
        assertEquals(5, particles.size());
        assertRing(particles, class_2398.field_11224, me, 2.8);

        ParticleAuraMod.showInFirstPerson = false;
        // Each view setting hides the own aura on its own: showInFirstPerson off in first person,
        // and showOwnAura off in third person.
        assertEquals(0, frame().size());
        client.field_1690.perspective = class_5498.THIRD_PERSON;
        assertEquals(10, frame().size());
        ParticleAuraMod.showOwnAura = false;
        assertEquals(0, frame().size());
    }

    @Test
    void anotherPlayersAuraShowsOnlyAfterTheirConfigArrivedAndWhileEnabled() {
        // With the own aura off and the other player 100 blocks away on both axes, every particle
        // counted belongs to the other player. First person does not hide another player's aura.
        ParticleAuraMod.showOwnAura = false;
        class_3222 other = join();
        other.moveTo(100, 64, 100);
        client.field_1690.perspective = class_5498.FIRST_PERSON;
        // Nothing is drawn for the other player before any config has arrived from them.
        assertEquals(0, frame().size());

        PacketHandler.PlayerAuraConfig config = new PacketHandler.PlayerAuraConfig();
        // Only the type is sent. The count of 10 and radius 3.5 below still follow the local
        // density and radius settings.
        config.auraParticleType = 5;
        sendFrom(other, config);
        List<class_638.Particle> particles = frame();
        assertEquals(10, particles.size());
        assertRing(particles, class_2398.field_11207, other, 3.5);

        config.auraEnabled = false;
        // Resending with auraEnabled false replaces the stored config and hides that aura again.
        sendFrom(other, config);
        assertEquals(0, frame().size());
    }

    @Test
    void maxParticlesPerFrameCapsTheFrame_updateIntervalSkipsFrames() {
        ParticleAuraMod.maxParticlesPerFrame = 4;
        // A cap of 4 cuts the 10 particles of density 10 down to 4.
        assertEquals(4, frame().size());

        ParticleAuraMod.maxParticlesPerFrame = 200;
        ParticleAuraMod.updateIntervalTicks = 2;
        // The world time is aligned so that the next frame falls on an odd time, which an interval
        // of 2 skips. One more tick makes the time even, and all 10 particles return.
        if (client.field_1687.method_8510() % 2 == 0) ticks(1);
        assertEquals(0, frame().size());
        ticks(1);
        assertEquals(10, frame().size());
    }
}
