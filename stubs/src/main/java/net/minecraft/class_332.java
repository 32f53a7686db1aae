// Stand-in for Minecraft's DrawContext (client/gui/DrawContext): records every textured draw so it can be read back.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** One drawTexture call. */
    public record Draw(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
    }

    private final List<Draw> draws = new ArrayList<>();

    public void method_25290(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        draws.add(new Draw(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }

    public List<Draw> draws() {
        return List.copyOf(draws);
    }
}
