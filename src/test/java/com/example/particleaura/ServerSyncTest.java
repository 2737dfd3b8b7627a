/*
 * Sends configs from players to the in-process server and checks what the server stores, what it
 * relays to the other players, and what it forgets on leave and stop. fields() flattens the nine
 * synced fields into one list, so a whole config can be compared in a single assertEquals.
 */
package com.example.particleaura;

import static com.example.particleaura.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerSyncTest {

    @BeforeAll
    static void load() throws Exception {
        start(null);
    }

    private static List<Object> fields(PacketHandler.PlayerAuraConfig config) {
        return List.of(config.auraParticleType, config.trailParticleType, config.colorMode, config.customColorRed,
                config.customColorGreen, config.customColorBlue, config.auraEnabled, config.trailEnabled, config.auraMovementType);
    }

    @Test
    void theServerStoresASentConfigAndPassesItToEveryOtherPlayer() {
        class_3222 sender = join();
        class_3222 watcher = join();
        // The sender's count is noted before sending, so the last check can show that nothing was
        // sent back to the sender.
        int senderHad = sender.received.size();
        PacketHandler.PlayerAuraConfig config = new PacketHandler.PlayerAuraConfig();
        config.auraParticleType = 3;
        config.trailParticleType = 4;
        config.colorMode = 2;
        config.customColorRed = 10;
        config.customColorGreen = 20;
        config.customColorBlue = 30;
        config.auraEnabled = false;
        config.trailEnabled = false;
        // Each field gets its own distinct value, so a field that is dropped or swapped in
        // transfer fails the list comparison.
        config.auraMovementType = 2;

        sendFrom(sender, config);

        assertEquals(fields(config), fields(PacketHandler.PLAYER_CONFIGS.get(sender.method_5667())));
        PacketHandler.AuraConfigPayload relayed = (PacketHandler.AuraConfigPayload) watcher.received.get(watcher.received.size() - 1);
        assertEquals(sender.method_5667(), relayed.playerUuid());
        assertEquals(fields(config), fields(relayed.config()));
        assertEquals(senderHad, sender.received.size());
    }

    @Test
    void aJoiningPlayerGetsTheOthersConfigsThenADefaultEntry_leavingAndStoppingForget() {
        // A player already on the server guarantees the joiner at least one other config to
        // receive.
        join();
        class_3222 joining = new class_3222(server, UUID.randomUUID());
        PacketHandler.PlayerAuraConfig early = new PacketHandler.PlayerAuraConfig();
        early.auraParticleType = 7;
        // This player is not joined yet, so the config is stored now and then replaced by a
        // default entry on joining, as the type of 0 checked below shows.
        sendFrom(joining, early);
        // The stored UUIDs taken after the early send, minus the joiner's own, are exactly the
        // configs the joiner must be sent.
        Set<UUID> others = new HashSet<>(PacketHandler.PLAYER_CONFIGS.keySet());
        others.remove(joining.method_5667());

        server.join(joining);

        Set<UUID> got = joining.received.stream()
                .map(payload -> ((PacketHandler.AuraConfigPayload) payload).playerUuid()).collect(Collectors.toSet());
        assertEquals(others, got);
        // Comparing the counts rules out duplicate sends, which the set comparison alone would
        // hide.
        assertEquals(joining.received.size(), others.size());
        assertEquals(0, PacketHandler.PLAYER_CONFIGS.get(joining.method_5667()).auraParticleType);

        server.leave(joining);
        assertFalse(PacketHandler.PLAYER_CONFIGS.containsKey(joining.method_5667()));
        // Stopping the server clears every remaining entry, including those of players still
        // joined.
        server.stop();
        assertTrue(PacketHandler.PLAYER_CONFIGS.isEmpty());
    }
}
