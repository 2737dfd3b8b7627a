/*
 * Keeps a fixed, ordered list of display names paired with class_2398 constants, built once in the
 * static initializer and only read afterwards. An integer index ties the two public lookups
 * together: position i in the array from getNames names the value that getType(i) returns. Any
 * index outside the list falls back to class_2398.field_11240, which is also the value of the
 * first entry.
 */
package com.example.particleaura;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2396;
import net.minecraft.class_2398;

/**
 * The annotation marks the class as belonging to the client environment only.
 */
@Environment(EnvType.CLIENT)
public class ParticleRegistry {

    /**
     * Insertion order in the static block defines each entry's index, so reordering or inserting
     * lines changes what every stored index refers to.
     */
    private static final List<ParticleEntry> PARTICLES = new ArrayList<>();

    @Environment(EnvType.CLIENT)
    public static class ParticleEntry {
        public final String name;
        public final class_2396<?> type;

        public ParticleEntry(String name, class_2396<?> type) {
            this.name = name;
            this.type = type;
        }
    }

    static {
        // This is index 0, which is also what getType returns for any invalid index.
        PARTICLES.add(new ParticleEntry("Flame", class_2398.field_11240));
        PARTICLES.add(new ParticleEntry("Heart", class_2398.field_11201));
        PARTICLES.add(new ParticleEntry("Note", class_2398.field_11224));
        PARTICLES.add(new ParticleEntry("Enchant", class_2398.field_11215));
        PARTICLES.add(new ParticleEntry("Portal", class_2398.field_11214));
        PARTICLES.add(new ParticleEntry("End Rod", class_2398.field_11207));
        PARTICLES.add(new ParticleEntry("Witch", class_2398.field_11249));

        // Nether/Soul
        PARTICLES.add(new ParticleEntry("Soul Flame", class_2398.field_22246));
        PARTICLES.add(new ParticleEntry("Crimson Spore", class_2398.field_22248));
        PARTICLES.add(new ParticleEntry("Warped Spore", class_2398.field_22249));

        // Smoke & Clouds
        PARTICLES.add(new ParticleEntry("Smoke", class_2398.field_11251));
        PARTICLES.add(new ParticleEntry("Large Smoke", class_2398.field_11237));
        PARTICLES.add(new ParticleEntry("Cloud", class_2398.field_11204));
        PARTICLES.add(new ParticleEntry("Dragon Breath", class_2398.field_11216));

        // Special Effects
        PARTICLES.add(new ParticleEntry("Electric Spark", class_2398.field_29644));
        PARTICLES.add(new ParticleEntry("Glow", class_2398.field_28479));
        PARTICLES.add(new ParticleEntry("Glow Squid Ink", class_2398.field_28478));
        PARTICLES.add(new ParticleEntry("Sonic Boom", class_2398.field_38908));

        PARTICLES.add(new ParticleEntry("Cherry Leaves", class_2398.field_43379));
        PARTICLES.add(new ParticleEntry("White Ash", class_2398.field_23956));

        PARTICLES.add(new ParticleEntry("Small Flame", class_2398.field_27783));
        PARTICLES.add(new ParticleEntry("Snowflake", class_2398.field_28013));

        PARTICLES.add(new ParticleEntry("Dripping Honey", class_2398.field_20534));
        PARTICLES.add(new ParticleEntry("Falling Honey", class_2398.field_20535));
        PARTICLES.add(new ParticleEntry("Landing Honey", class_2398.field_20536));
        PARTICLES.add(new ParticleEntry("Falling Nectar", class_2398.field_20537));
        PARTICLES.add(new ParticleEntry("Ash", class_2398.field_22247));
        PARTICLES.add(new ParticleEntry("Spore Blossom Air", class_2398.field_28803));

        // Obsidian Tears
        PARTICLES.add(new ParticleEntry("Dripping Obsidian Tear", class_2398.field_22446));
        PARTICLES.add(new ParticleEntry("Falling Obsidian Tear", class_2398.field_22447));
        PARTICLES.add(new ParticleEntry("Landing Obsidian Tear", class_2398.field_22448));
        PARTICLES.add(new ParticleEntry("Reverse Portal", class_2398.field_23190));

        // Water
        PARTICLES.add(new ParticleEntry("Dripping Water", class_2398.field_11232));
        PARTICLES.add(new ParticleEntry("Falling Water", class_2398.field_18306));
        PARTICLES.add(new ParticleEntry("Bubble", class_2398.field_11247));
        PARTICLES.add(new ParticleEntry("Bubble Column Up", class_2398.field_11238));
        PARTICLES.add(new ParticleEntry("Bubble Pop", class_2398.field_11241));
        PARTICLES.add(new ParticleEntry("Current Down", class_2398.field_11243));

        // Underwater
        PARTICLES.add(new ParticleEntry("Squid Ink", class_2398.field_11233));
        PARTICLES.add(new ParticleEntry("Underwater", class_2398.field_11210));
        PARTICLES.add(new ParticleEntry("Splash", class_2398.field_11202));
        PARTICLES.add(new ParticleEntry("Fishing", class_2398.field_11244));

        // Lava
        PARTICLES.add(new ParticleEntry("Dripping Lava", class_2398.field_11223));
        PARTICLES.add(new ParticleEntry("Falling Lava", class_2398.field_18304));
        PARTICLES.add(new ParticleEntry("Landing Lava", class_2398.field_18305));
    }

    /**
     * A new array is built on each call, so a caller can change it without touching the list. Its
     * length is 45, and each position matches the index used by getType.
     */
    public static String[] getNames() {
        return PARTICLES.stream().map(e -> e.name).toArray(String[]::new);
    }

    /**
     * getType(2) returns the value paired with "Note". Inputs such as -1 or 45 fail the range
     * check and fall through to the fallback, so the lookup never throws on a bad index.
     */
    public static class_2396<?> getType(int index) {
        if (index >= 0 && index < PARTICLES.size()) {
            return PARTICLES.get(index).type;
        }
        return class_2398.field_11240;
    }
}
