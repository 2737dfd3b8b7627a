package net.minecraft;

/** Stand-in for a particle effect, what a world adds. */
public interface class_2394 {
}
