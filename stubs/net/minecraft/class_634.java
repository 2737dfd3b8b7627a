package net.minecraft;

/** Stand-in for the client's connection to a server, here the server player it plays as. */
public record class_634(class_3222 player) {
}
