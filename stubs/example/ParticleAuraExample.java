/*
 * Drives the mod without a game: two players join, the local one walks 40 ticks, then Y and R are
 * pressed and the results printed.
 */
package example;

import com.example.particleaura.PacketHandler;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

/**
 * Example run, playing the game's part with the stand-ins: loads the mod, lets the local player
 * and one other player join, walks the local player, presses Y, then R, and saves the config screen.
 */
public class ParticleAuraExample {

    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().loadMods();

        MinecraftServer server = new MinecraftServer();
        class_310 client = class_310.method_1551();
        class_3222 player = new class_3222(server, UUID.randomUUID());
        class_3222 other = new class_3222(server, UUID.randomUUID());
        client.joinServer(server, player);
        server.join(other);

        for (int tick = 0; tick < 40; tick++) {
            player.moveTo(tick * 0.3, 64, 0);
            client.tick();
            client.renderFrame();
        }
        Map<String, Integer> added = new TreeMap<>();
        for (class_638.Particle particle : client.field_1687.particles) added.merge(particle.type().toString(), 1, Integer::sum);
        System.out.println("Particles added in 40 ticks and frames, by type: " + added);

        client.pressKey(GLFW.GLFW_KEY_Y);
        client.tick();
        Path config = FabricLoader.getInstance().getConfigDir().resolve("particleaura.json");
        System.out.println("Pressed Y; " + config + " now holds:\n" + Files.readString(config));
        // Fabric would send these over the other player's connection; the
        // ServerPlayNetworking.send here keeps them in that player's received list instead.
        for (class_8710 payload : other.received) {
            PacketHandler.AuraConfigPayload sent = (PacketHandler.AuraConfigPayload) payload;
            System.out.println("The other player received " + sent.playerUuid() + (sent.playerUuid().equals(player.method_5667()) ? " (local player)" : "")
                    + ": auraEnabled=" + sent.config().auraEnabled + ", trailEnabled=" + sent.config().trailEnabled
                    + ", auraParticleType=" + sent.config().auraParticleType + ", auraMovementType=" + sent.config().auraMovementType);
        }

        client.pressKey(GLFW.GLFW_KEY_R);
        client.tick();
        class_332 image = new class_332(class_310.SCALED_WIDTH, class_310.SCALED_HEIGHT);
        client.field_1755.method_25394(image, 0, 0, 0);
        image.writePng(Path.of("config-screen.png"));
        System.out.println("Pressed R; " + client.field_1755.getClass().getSimpleName() + " saved to config-screen.png");
    }
}
