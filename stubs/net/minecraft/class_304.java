package net.minecraft;

/** Stand-in for a key binding: counts the presses of its key and hands each out once. */
public class class_304 {

    private final int key;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int key, String category) {
        this.key = key;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public void press(int pressedKey) {
        if (pressedKey == key) timesPressed++;
    }
}
