package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a screen: its size, text renderer and widgets; draws them and routes a click to the one under it. */
public abstract class class_437 {

    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();
    private class_310 client;

    /**
     * The title is dropped here, unlike the game's screen, which keeps it.
     */
    protected class_437(class_2561 title) {
    }

    /** Called by class_310.method_1507 with the window's scaled size. */
    public void init(class_310 client, int width, int height) {
        this.client = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.textRenderer;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    protected void method_37067() {
        children.clear();
    }

    public List<class_339> children() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.method_25394(context, mouseX, mouseY, delta);
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Scrolling never reaches a widget here, where the game's screen hands it to the child
        // under the mouse.
        return false;
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        client.method_1507(null);
    }

    public boolean click(double mouseX, double mouseY) {
        for (class_339 child : List.copyOf(children)) {
            if (child.isMouseOver(mouseX, mouseY)) {
                child.onClick(mouseX, mouseY);
                return true;
            }
        }
        return false;
    }
}
