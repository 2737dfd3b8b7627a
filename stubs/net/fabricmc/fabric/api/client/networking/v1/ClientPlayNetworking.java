package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_8710;

/** Stand-in for Fabric API's client networking: sends go to the server of the in-process client's connection. */
public final class ClientPlayNetworking {

    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        // Replaces any earlier handler for the id and returns nothing, unlike Fabric API, which
        // keeps the first handler and returns false.
        RECEIVERS.put(id, handler);
    }

    public static void send(class_8710 payload) {
        class_634 connection = class_310.method_1551().method_1562();
        if (connection == null) throw new IllegalStateException("Not connected to a server");
        ServerPlayNetworking.receive(connection.player(), payload);
    }

    /** The client's side of a payload that the server sent, already decoded. */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (handler != null) handler.receive(payload, new Context(class_310.method_1551()));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }
}
