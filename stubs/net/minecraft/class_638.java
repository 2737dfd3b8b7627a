package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the client's world: the game time, the server's online players, and each particle added. */
public class class_638 {

    public record Particle(class_2394 type, double x, double y, double z, double vx, double vy, double vz) {
    }

    public final List<Particle> particles = new ArrayList<>();
    private final MinecraftServer server;
    private long time;

    public class_638(MinecraftServer server) {
        this.server = server;
    }

    public long method_8510() {
        return time;
    }

    public List<class_1657> method_18456() {
        // A copy of the server's online players, where the game lists the players loaded in the
        // client world.
        return new ArrayList<>(server.method_3760().method_14571());
    }

    public void method_8406(class_2394 type, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(type, x, y, z, vx, vy, vz));
    }

    void tick() {
        time++;
    }
}
