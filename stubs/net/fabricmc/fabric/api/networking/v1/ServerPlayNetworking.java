package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Fabric API's server networking. A payload to the player of the in-process client
 * reaches that client's receiver; one to any other player is kept in that player's received list.
 */
public final class ServerPlayNetworking {

    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        RECEIVERS.put(id, handler);
    }

    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playS2C().transfer(payload);
        class_634 connection = class_310.method_1551().method_1562();
        if (connection != null && connection.player() == player) {
            ClientPlayNetworking.receive(received);
        } else {
            player.received.add(received);
        }
    }

    /** The server's side of a payload that a player sent: decoded, then handed to the receiver for its id. */
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playC2S().transfer(payload);
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(received.method_56479());
        if (handler != null) handler.receive(received, new Context(player.method_5682(), player));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, class_3222 player) {
    }
}
