// Stand-in for Minecraft's RotationAxis (util/math/RotationAxis).
package net.minecraft;

import org.joml.Quaternionf;

@FunctionalInterface
public interface class_7833 {
    class_7833 field_40716 = radians -> new Quaternionf().rotationY(radians);

    /**
     * Lacks Minecraft's rotationDegrees method.
     */
    Quaternionf rotation(float radians);
}
