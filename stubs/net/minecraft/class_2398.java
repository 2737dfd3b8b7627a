package net.minecraft;

/** Stand-in for the game's particle types: the ones the mod names, each distinct. */
public final class class_2398 {

    /**
     * These types are plain objects that are never registered, unlike the game, which adds each
     * particle type to its registry under its name.
     */
    public static final class_2396<?> field_11240 = new class_2396<>("flame");
    public static final class_2396<?> field_11201 = new class_2396<>("heart");
    public static final class_2396<?> field_11224 = new class_2396<>("note");
    public static final class_2396<?> field_11215 = new class_2396<>("enchant");
    public static final class_2396<?> field_11214 = new class_2396<>("portal");
    public static final class_2396<?> field_11207 = new class_2396<>("end_rod");
    public static final class_2396<?> field_11249 = new class_2396<>("witch");
    public static final class_2396<?> field_22246 = new class_2396<>("soul_flame");
    public static final class_2396<?> field_22248 = new class_2396<>("crimson_spore");
    public static final class_2396<?> field_22249 = new class_2396<>("warped_spore");
    public static final class_2396<?> field_11251 = new class_2396<>("smoke");
    public static final class_2396<?> field_11237 = new class_2396<>("large_smoke");
    public static final class_2396<?> field_11204 = new class_2396<>("cloud");
    public static final class_2396<?> field_11216 = new class_2396<>("dragon_breath");
    public static final class_2396<?> field_29644 = new class_2396<>("electric_spark");
    public static final class_2396<?> field_28479 = new class_2396<>("glow");
    public static final class_2396<?> field_28478 = new class_2396<>("glow_squid_ink");
    public static final class_2396<?> field_38908 = new class_2396<>("sonic_boom");
    public static final class_2396<?> field_43379 = new class_2396<>("cherry_leaves");
    public static final class_2396<?> field_23956 = new class_2396<>("white_ash");
    public static final class_2396<?> field_27783 = new class_2396<>("small_flame");
    public static final class_2396<?> field_28013 = new class_2396<>("snowflake");
    public static final class_2396<?> field_20534 = new class_2396<>("dripping_honey");
    public static final class_2396<?> field_20535 = new class_2396<>("falling_honey");
    public static final class_2396<?> field_20536 = new class_2396<>("landing_honey");
    public static final class_2396<?> field_20537 = new class_2396<>("falling_nectar");
    public static final class_2396<?> field_22247 = new class_2396<>("ash");
    public static final class_2396<?> field_28803 = new class_2396<>("spore_blossom_air");
    public static final class_2396<?> field_22446 = new class_2396<>("dripping_obsidian_tear");
    public static final class_2396<?> field_22447 = new class_2396<>("falling_obsidian_tear");
    public static final class_2396<?> field_22448 = new class_2396<>("landing_obsidian_tear");
    public static final class_2396<?> field_23190 = new class_2396<>("reverse_portal");
    public static final class_2396<?> field_11232 = new class_2396<>("dripping_water");
    public static final class_2396<?> field_18306 = new class_2396<>("falling_water");
    public static final class_2396<?> field_11247 = new class_2396<>("bubble");
    public static final class_2396<?> field_11238 = new class_2396<>("bubble_column_up");
    public static final class_2396<?> field_11241 = new class_2396<>("bubble_pop");
    public static final class_2396<?> field_11243 = new class_2396<>("current_down");
    public static final class_2396<?> field_11233 = new class_2396<>("squid_ink");
    public static final class_2396<?> field_11210 = new class_2396<>("underwater");
    public static final class_2396<?> field_11202 = new class_2396<>("splash");
    public static final class_2396<?> field_11244 = new class_2396<>("fishing");
    public static final class_2396<?> field_11223 = new class_2396<>("dripping_lava");
    public static final class_2396<?> field_18304 = new class_2396<>("falling_lava");
    public static final class_2396<?> field_18305 = new class_2396<>("landing_lava");
}
