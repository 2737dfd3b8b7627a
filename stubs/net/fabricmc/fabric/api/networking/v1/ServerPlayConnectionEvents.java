package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's connection events: the stand-in server calls them as a player joins or leaves. */
public final class ServerPlayConnectionEvents {

    public static final Event<Join> JOIN = new Event<>(listeners -> (handler, sender, server) ->
            listeners.forEach(l -> l.onPlayReady(handler, sender, server)));

    public static final Event<Disconnect> DISCONNECT = new Event<>(listeners -> (handler, server) ->
            listeners.forEach(l -> l.onPlayDisconnect(handler, server)));

    public interface Join {
        /** The mod leaves sender unused, so the stand-in passes none. */
        void onPlayReady(class_3244 handler, Object sender, MinecraftServer server);
    }

    public interface Disconnect {
        void onPlayDisconnect(class_3244 handler, MinecraftServer server);
    }
}
