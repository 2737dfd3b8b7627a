package net.minecraft;

import java.util.UUID;

/** Stand-in for a player entity: its UUID and position. */
public class class_1657 {

    private final UUID uuid;
    private class_243 pos = new class_243(0, 0, 0);

    public class_1657(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_243 method_19538() {
        return pos;
    }

    public void moveTo(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }
}
