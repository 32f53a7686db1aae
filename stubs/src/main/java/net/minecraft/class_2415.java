// Stand-in for Minecraft's BlockMirror (util/BlockMirror).
package net.minecraft;

public enum class_2415 {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public class_2350 method_10343(class_2350 direction) {
        if (this == FRONT_BACK && direction.method_10166() == class_2350.class_2351.field_11048
                || this == LEFT_RIGHT && direction.method_10166() == class_2350.class_2351.field_11051) {
            return direction.method_10153();
        }
        return direction;
    }
}
