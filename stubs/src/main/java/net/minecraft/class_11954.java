// Stand-in for Minecraft's BlockEntityRenderState: what a block entity renderer reads on submit.
package net.minecraft;

public class class_11954 {
    /** Full-bright light: the stand-in has no lighting. */
    static final int FULL_BRIGHT = 0xF000F0;
    public class_2338 pos;
    public class_2680 blockState;
    public int field_62676;

    public static void method_74399(class_2586 blockEntity, class_11954 state, class_11683.class_11792 crumbling) {
        state.pos = blockEntity.getPos();
        state.blockState = blockEntity.method_11010();
        state.field_62676 = FULL_BRIGHT;
    }
}
