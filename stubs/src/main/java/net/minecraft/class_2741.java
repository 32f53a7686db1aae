// Stand-in for Minecraft's Properties (state/property/Properties): the shared vanilla properties.
package net.minecraft;

public final class class_2741 {
    public static final class_2754<class_2350> field_12481 = class_2754.method_11848("facing", class_2350.class,
            d -> d.method_10166().method_10179());
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2758 field_12511 = class_2758.of("power", 0, 15);
    public static final class_2746 field_12515 = class_2746.method_11825("enabled");
    public static final class_2754<class_2350.class_2351> field_12529 = class_2754.method_11848("axis",
            class_2350.class_2351.class, class_2350.class_2351::method_10179);
    public static final class_2746 field_12537 = class_2746.method_11825("open");
    /**
     * Named LIT here, where vanilla's field carries an intermediary name.
     */
    public static final class_2746 LIT = class_2746.method_11825("lit");

    private class_2741() {
    }
}
