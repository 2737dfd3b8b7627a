package net.minecraft;

/** Stand-in for a slider: a click sets its 0..1 value from the click's x, then applies it and updates the message. */
public abstract class class_357 extends class_339 {

    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25344();

    protected abstract void method_25346();

    @Override
    public void onClick(double mouseX, double mouseY) {
        field_22753 = Math.max(0, Math.min(1, (mouseX - method_46426()) / field_22758));
        method_25344();
        method_25346();
    }
}
