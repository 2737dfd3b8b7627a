package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

/** Stand-in for Fabric API's key binding helper: a registered binding is one the stand-in client's key presses reach. */
public final class KeyBindingHelper {

    private static final List<class_304> BINDINGS = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 binding) {
        BINDINGS.add(binding);
        return binding;
    }

    public static void press(int key) {
        for (class_304 binding : BINDINGS) binding.press(key);
    }
}
