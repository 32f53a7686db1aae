// Stand-in for Minecraft's OrderedRenderCommandQueue: records what is submitted, with its pose.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_11659 {
    /** One submitted item. */
    public record ItemSubmission(class_1799 stack, class_811 mode, Matrix4f pose, int light, int overlay) {
    }

    private final List<ItemSubmission> items = new ArrayList<>();

    void submitItem(class_1799 stack, class_811 mode, Matrix4f pose, int light, int overlay) {
        items.add(new ItemSubmission(stack, mode, new Matrix4f(pose), light, overlay));
    }

    public List<ItemSubmission> items() {
        return List.copyOf(items);
    }
}
