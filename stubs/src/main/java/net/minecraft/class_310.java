// Stand-in for Minecraft's MinecraftClient (client/MinecraftClient): the client's player, open screen and interaction manager.
package net.minecraft;

public class class_310 {
    /** The scaled window the stand-in's screens are laid out in. */
    public static final int WIDTH = 480, HEIGHT = 270;
    private static class_310 instance;
    public final class_636 field_1761 = new class_636(this);
    public class_1657 player;
    public class_437 currentScreen;

    /** Starts the client once; screens open only after this. */
    public static class_310 boot() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public static class_310 getInstance() {
        return instance;
    }

    public void setScreen(class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(this, WIDTH, HEIGHT);
    }
}
