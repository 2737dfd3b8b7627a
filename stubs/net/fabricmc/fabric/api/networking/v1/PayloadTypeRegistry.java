package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Stand-in for Fabric API's payload type registry: one codec per direction and payload id. */
public final class PayloadTypeRegistry {

    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();

    private final Map<class_8710.class_9154<?>, class_9139<? super class_2540, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_2540, T> codec) {
        codecs.put(id, codec);
    }

    /** Writes the payload with this direction's codec and reads it back, as crossing the connection does. */
    @SuppressWarnings("unchecked")
    public class_8710 transfer(class_8710 payload) {
        class_9139<class_2540, class_8710> codec = (class_9139<class_2540, class_8710>) codecs.get(payload.method_56479());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type not registered for this direction: " + payload.method_56479());
        }
        class_2540 buf = new class_2540(Unpooled.buffer());
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
