// Stand-in for Minecraft's Screen (client/gui/screen/Screen): size, client and child widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected final class_2561 title;
    private final List<Object> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<Object> children() {
        return List.copyOf(children);
    }

    public void tick() {
    }

    /**
     * This stub draws nothing here; Minecraft's Screen renders its background and drawable
     * widgets.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
