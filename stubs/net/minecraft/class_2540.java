package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

/** Stand-in for the game's packet buffer, over a Netty ByteBuf: the reads and writes the mod makes. */
public class class_2540 {

    /**
     * Wraps the buffer, where the game's packet buffer extends ByteBuf itself.
     */
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public class_2540 method_53002(int value) {
        buf.writeInt(value);
        return this;
    }

    public class_2540 method_52964(boolean value) {
        buf.writeBoolean(value);
        return this;
    }

    public class_2540 method_10797(UUID uuid) {
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() {
        return new UUID(buf.readLong(), buf.readLong());
    }

    public int readInt() {
        return buf.readInt();
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }
}
