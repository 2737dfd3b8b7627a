package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** Stand-in for a player on the server. */
public class class_3222 extends class_1657 {

    private final MinecraftServer server;

    /** What the server sent this player, kept for a player with no client in this process. */
    public final List<class_8710> received = new ArrayList<>();

    public class_3222(MinecraftServer server, UUID uuid) {
        super(uuid);
        this.server = server;
    }

    public MinecraftServer method_5682() {
        return server;
    }
}
