package net.minecraft;

/** Stand-in for a clickable widget: bounds, a message, hover state while drawn, and a click. */
public abstract class class_339 {

    private final int x;
    private final int y;
    public final int field_22758;
    public final int field_22759;
    private class_2561 message;
    private boolean hovered;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean method_49606() {
        return hovered;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = isMouseOver(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    public boolean isMouseOver(double mouseX, double mouseY) {
        // No active or visible check here, unlike the game's widget, which counts an inactive or
        // hidden widget as not under the mouse.
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    public abstract void onClick(double mouseX, double mouseY);
}
