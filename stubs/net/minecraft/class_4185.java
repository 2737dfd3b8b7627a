package net.minecraft;

import java.util.function.Function;
import java.util.function.Supplier;

/** Stand-in for a button: a click runs its press action. */
public class class_4185 extends class_339 {

    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress,
                         Function<Supplier<class_2561>, class_2561> narration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, class_4241 onPress) {
        return new Builder(message, onPress);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0xFF555555);
        context.method_25300(class_310.method_1551().textRenderer, method_25369().getString(),
                method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, 0xFFFFFFFF);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class Builder {
        private final class_2561 message;
        private final class_4241 onPress;
        /**
         * Sizes left unset stay 0 here, where the game's builder starts at 150 by 20, so a button
         * built without method_46434 never takes a click.
         */
        private int x, y, width, height;

        private Builder(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress, narration -> narration.get());
        }
    }
}
