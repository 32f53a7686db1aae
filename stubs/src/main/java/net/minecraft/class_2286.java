// Stand-in for Minecraft's ComparatorBlock (block/ComparatorBlock): keeps the facing it is given, no redstone logic.
package net.minecraft;

public class class_2286 extends class_2248 {
    public static final class_2754<class_2350> field_11177 = class_2741.field_12481;

    public class_2286(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177);
    }
}
