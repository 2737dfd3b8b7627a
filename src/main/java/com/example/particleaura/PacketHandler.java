/*
 * Carries per-player aura settings between server and clients as a single payload type, and keeps
 * the server's latest copy for each player UUID. register must run first to add the payload ID and
 * codec for both directions; then registerServerPackets installs the receiver, which stores an
 * incoming config and forwards it to every other player. sendAllConfigsToPlayer replays the stored
 * configs to one player, skipping that player's own entry. PLAYER_CONFIGS is the state shared by
 * the receiver and that replay.
 */
package com.example.particleaura;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_8710;

public class PacketHandler {
    
    /**
     * Makes register idempotent, so a second call does not register the payload type again.
     */
    private static boolean registered = false;
    
    // Speicher für Spielerkonfigurationen (UUID -> Configuration)
    public static final Map<UUID, PlayerAuraConfig> PLAYER_CONFIGS = new HashMap<>();
    
    public static void register() {
        if (!registered) {
            // Payload-Typen registrieren
            PayloadTypeRegistry.playS2C().register(AuraConfigPayload.ID, AuraConfigPayload.CODEC);
            PayloadTypeRegistry.playC2S().register(AuraConfigPayload.ID, AuraConfigPayload.CODEC);
            registered = true;
        }
    }
    
    public static void registerServerPackets() {
        // Server-seitiger Empfang von Client-Konfigurationen
        ServerPlayNetworking.registerGlobalReceiver(AuraConfigPayload.ID, (payload, context) -> {
            var player = context.player();
            // Storing and broadcasting are handed to the server's execute, so PLAYER_CONFIGS is
            // written and players are read from that executor rather than from the receiving
            // callback.
            context.server().execute(() -> {
                // Spielerdaten speichern
                PLAYER_CONFIGS.put(player.method_5667(), payload.config);
                
                // Konfiguration an andere Spieler senden
                broadcastConfig(player, payload.config);
            });
        });
    }
    
    public static void broadcastConfig(net.minecraft.class_3222 sourcePlayer, PlayerAuraConfig config) {
        // Nachricht an alle anderen Spieler senden
        AuraConfigPayload payload = new AuraConfigPayload(sourcePlayer.method_5667(), config);
        for (net.minecraft.class_3222 otherPlayer : sourcePlayer.method_5682().method_3760().method_14571()) {
            if (otherPlayer != sourcePlayer) {
                ServerPlayNetworking.send(otherPlayer, payload);
            }
        }
    }
    
    public static void sendAllConfigsToPlayer(net.minecraft.class_3222 target) {
        // Alle gespeicherten Konfigurationen fremder Spieler an den Zielspieler senden
        for (Map.Entry<UUID, PlayerAuraConfig> entry : PLAYER_CONFIGS.entrySet()) {
            // If the map is empty or holds only the target's own entry, nothing is sent.
            if (!entry.getKey().equals(target.method_5667())) {
                AuraConfigPayload payload = new AuraConfigPayload(entry.getKey(), entry.getValue());
                ServerPlayNetworking.send(target, payload);
            }
        }
    }
    
    // Payload-Klasse für Konfigurations-Serialisierung
    public record AuraConfigPayload(UUID playerUuid, PlayerAuraConfig config) implements class_8710 {
        
        /**
         * Built from the same mod id and path as ClientPacketHandler.AURA_CONFIG_SYNC.
         */
        public static final class_8710.class_9154<AuraConfigPayload> ID = new class_8710.class_9154<>(
            net.minecraft.class_2960.method_60655(ParticleAuraMod.MOD_ID, "config_sync")
        );
        
        /**
         * Encoding delegates to write and decoding to the buffer constructor, so both must handle
         * the fields in the same order.
         */
        public static final net.minecraft.class_9139<net.minecraft.class_2540, AuraConfigPayload> CODEC = net.minecraft.class_9139.method_56438(
            (value, buf) -> value.write(buf),
            buf -> new AuraConfigPayload(buf)
        );
        
        public AuraConfigPayload(net.minecraft.class_2540 buf) {
            // Reads the UUID first and then the config, mirroring write; the config part consumes
            // 30 bytes through readInt (4 bytes, seven times) and readBoolean (1 byte, twice).
            this(buf.method_10790(), PlayerAuraConfig.fromBytes(buf));
        }
        
        public void write(net.minecraft.class_2540 buf) {
            buf.method_10797(playerUuid);
            config.toBytes(buf);
        }
        
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
    
    // Spielerkonfiguration
    public static class PlayerAuraConfig {
        public int auraParticleType = 0;
        public int trailParticleType = 0;
        public int colorMode = 0;
        /**
         * Each color channel defaults to 255, and both effects start enabled.
         */
        public int customColorRed = 255;
        public int customColorGreen = 255;
        public int customColorBlue = 255;
        public boolean auraEnabled = true;
        public boolean trailEnabled = true;
        public int auraMovementType = 0;
        
        public PlayerAuraConfig() {}
        
        /**
         * Copies all nine fields, so a new field must be added here as well as to toBytes and
         * fromBytes.
         */
        public PlayerAuraConfig(PlayerAuraConfig other) {
            this.auraParticleType = other.auraParticleType;
            this.trailParticleType = other.trailParticleType;
            this.colorMode = other.colorMode;
            this.customColorRed = other.customColorRed;
            this.customColorGreen = other.customColorGreen;
            this.customColorBlue = other.customColorBlue;
            this.auraEnabled = other.auraEnabled;
            this.trailEnabled = other.trailEnabled;
            this.auraMovementType = other.auraMovementType;
        }
        
        /**
         * The field order here is the wire format and must match fromBytes exactly, because
         * swapping two writes would shift every later read.
         */
        public void toBytes(net.minecraft.class_2540 buf) {
            buf.method_53002(auraParticleType);
            buf.method_53002(trailParticleType);
            buf.method_53002(colorMode);
            buf.method_53002(customColorRed);
            buf.method_53002(customColorGreen);
            buf.method_53002(customColorBlue);
            buf.method_52964(auraEnabled);
            buf.method_52964(trailEnabled);
            buf.method_53002(auraMovementType);
        }
        
        public static PlayerAuraConfig fromBytes(net.minecraft.class_2540 buf) {
            PlayerAuraConfig config = new PlayerAuraConfig();
            config.auraParticleType = buf.readInt();
            config.trailParticleType = buf.readInt();
            config.colorMode = buf.readInt();
            config.customColorRed = buf.readInt();
            config.customColorGreen = buf.readInt();
            config.customColorBlue = buf.readInt();
            config.auraEnabled = buf.readBoolean();
            config.trailEnabled = buf.readBoolean();
            config.auraMovementType = buf.readInt();
            return config;
        }
    }
}
