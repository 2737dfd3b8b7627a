/*
 * Keeps a client-side map from player UUID to aura settings, filled through updateConfig and read
 * through getPlayerConfig, plus an identifier built from the same mod id and path as the server
 * payload ID.
 */
package com.example.particleaura;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ClientPacketHandler {
    
    public static final Map<UUID, PlayerAuraConfig> PLAYER_CONFIGS = new HashMap<>();
    
    public static final net.minecraft.class_2960 AURA_CONFIG_SYNC = 
        net.minecraft.class_2960.method_60655(ParticleAuraMod.MOD_ID, "config_sync");
    
    @Environment(EnvType.CLIENT)
    public static class PlayerAuraConfig {
        public int auraParticleType = 0;
        public int trailParticleType = 0;
        public int colorMode = 0;
        public int customColorRed = 255;
        public int customColorGreen = 255;
        public int customColorBlue = 255;
        public boolean auraEnabled = true;
        public boolean trailEnabled = true;
        public int auraMovementType = 0;
    }
    
    public static void registerClientPackets() {
    }
    
    public static void updateConfig(UUID playerUuid, PlayerAuraConfig config) {
        PLAYER_CONFIGS.put(playerUuid, config);
    }
    
    public static PlayerAuraConfig getPlayerConfig(UUID playerUuid) {
        // Unknown UUIDs get a fresh all-default config that is not stored, so changes made to it
        // are lost unless it is passed to updateConfig.
        return PLAYER_CONFIGS.getOrDefault(playerUuid, new PlayerAuraConfig());
    }
}
