// Stand-in for Minecraft's RedstoneLampBlock (block/RedstoneLampBlock): keeps the LIT it is given, no redstone logic.
package net.minecraft;

public class class_2453 extends class_2248 {
    public static final class_2746 field_11413 = class_2741.LIT;

    public class_2453(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11413);
    }
}
