// Stand-in for Minecraft's AbstractMinecartEntity (entity/vehicle/AbstractMinecartEntity): a cart that reacts to an activator rail under it and keeps the block it is told to show.
package net.minecraft;

import java.util.Optional;

public abstract class class_1688 extends class_1297 {
    private Optional<class_2680> customBlock = Optional.empty();

    protected class_1688(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_2680 method_7517() {
        return class_2246.field_10124.method_9564();
    }

    public int method_7526() {
        return 6;
    }

    public void method_7506(int x, int y, int z, boolean powered) {
    }

    protected abstract class_1792 method_7557();

    /** The block shown in the cart; the stand-in draws nothing. */
    public void method_7527(Optional<class_2680> block) {
        customBlock = block;
    }

    public class_2680 getContainedBlock() {
        return customBlock.orElseGet(this::method_7517);
    }

    @Override
    public void method_5773() {
        class_2338 pos = method_24515();
        class_2680 rail = method_73183().method_8320(pos);
        if (rail.method_27852(class_2246.field_10546)) {
            method_7506(pos.x(), pos.y(), pos.z(), rail.method_11654(class_2741.field_12484));
        }
    }
}
