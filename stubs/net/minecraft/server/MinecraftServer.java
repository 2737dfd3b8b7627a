package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;

/** Stand-in for the game's server, in process: players join and leave, and it stops; tasks run at once. */
public class MinecraftServer {

    private final class_3324 playerManager = new class_3324();

    public class_3324 method_3760() {
        return playerManager;
    }

    public void execute(Runnable task) {
        task.run();
    }

    public void join(class_3222 player) {
        playerManager.method_14571().add(player);
        // The sender argument is null here, where Fabric passes a packet sender for the joining
        // player.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, this);
    }

    public void leave(class_3222 player) {
        playerManager.method_14571().remove(player);
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this);
    }

    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
