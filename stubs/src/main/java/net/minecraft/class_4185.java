// Stand-in for Minecraft's ButtonWidget (client/gui/widget/ButtonWidget): a labelled button with a press action.
package net.minecraft;

public class class_4185 {
    private class_2561 message;
    private final class_4241 action;
    /**
     * Fixed once built, unlike vanilla widgets, whose position and size can be set later.
     */
    public final int x, y, width, height;

    private class_4185(class_2561 message, class_4241 action, int x, int y, int width, int height) {
        this.message = message;
        this.action = action;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 action) {
        return new class_7840(message, action);
    }

    public class_2561 getMessage() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void onPress() {
        action.onPress(this);
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 action;
        private int x, y, width = 150, height = 20;

        class_7840(class_2561 message, class_4241 action) {
            this.message = message;
            this.action = action;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, action, x, y, width, height);
        }
    }
}
