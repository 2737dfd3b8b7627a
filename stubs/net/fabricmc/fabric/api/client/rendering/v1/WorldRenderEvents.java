package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

/** Stand-in for Fabric API's world render events: the stand-in client calls them once a frame. */
public final class WorldRenderEvents {

    public static final Event<Last> LAST =
            new Event<>(listeners -> context -> listeners.forEach(l -> l.onLast(context)));

    public interface Last {
        /** The mod reads nothing from the context; the stand-in client passes its world. */
        void onLast(Object context);
    }
}
