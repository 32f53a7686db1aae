// Stand-in for Minecraft's RedstoneWireBlock (block/RedstoneWireBlock): keeps the POWER it is given, no redstone logic.
package net.minecraft;

public class class_2457 extends class_2248 {
    public static final class_2758 field_11432 = class_2741.field_12511;

    public class_2457(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11432);
    }
}
