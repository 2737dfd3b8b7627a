package net.minecraft;

/** Stand-in for the game's text: plain strings. */
public final class class_2561 {

    /**
     * No style or sibling texts are kept, unlike the game's text.
     */
    private final String text;

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public static class_2561 method_43473() {
        return new class_2561("");
    }

    public String getString() {
        return text;
    }
}
