package net.minecraft;

/** Stand-in for a particle type; each one here is also its own effect. */
public class class_2396<T extends class_2394> implements class_2394 {

    private final String name;

    public class_2396(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
