package net.minecraft;

/** Stand-in for the game's options: the camera perspective alone. */
public class class_315 {

    public class_5498 perspective = class_5498.THIRD_PERSON;

    public class_5498 method_31044() {
        return perspective;
    }
}
