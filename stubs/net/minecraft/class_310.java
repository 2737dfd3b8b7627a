package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for the game client, in process and with no window: it joins a server as the local
 * player, ticks, draws frames (as the world render event), takes key presses and shows a screen.
 */
public class class_310 {

    /** The window's size at its GUI scale: 1280 x 720 at scale 2. */
    public static final int SCALED_WIDTH = 640;
    public static final int SCALED_HEIGHT = 360;

    private static class_310 instance;

    public class_437 field_1755;
    public class_638 field_1687;
    public class_1657 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 textRenderer = new class_327();
    private class_634 connection;

    public static class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public class_634 method_1562() {
        return connection;
    }

    public void execute(Runnable task) {
        task.run();
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, SCALED_WIDTH, SCALED_HEIGHT);
    }

    /** The world, connection and player are set before the server's join event runs. */
    public void joinServer(MinecraftServer server, class_3222 player) {
        field_1687 = new class_638(server);
        field_1724 = player;
        connection = new class_634(player);
        server.join(player);
    }

    public void tick() {
        if (field_1687 != null) field_1687.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void renderFrame() {
        WorldRenderEvents.LAST.invoker().onLast(field_1687);
    }

    public void pressKey(int key) {
        KeyBindingHelper.press(key);
    }
}
