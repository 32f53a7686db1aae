// Stand-in for Fabric API's FabricBlockEntityTypeBuilder: a block entity type from a factory and its blocks.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.Set;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public final class FabricBlockEntityTypeBuilder<T extends class_2586> {
    private final Set<class_2248> blocks;

    private FabricBlockEntityTypeBuilder(Set<class_2248> blocks) {
        this.blocks = blocks;
    }

    /** The blocks create each their own block entity, so the type keeps only which blocks it is valid for. */
    public static <T extends class_2586> FabricBlockEntityTypeBuilder<T> create(Factory<? extends T> factory, class_2248... blocks) {
        return new FabricBlockEntityTypeBuilder<>(Set.of(blocks));
    }

    public class_2591<T> build() {
        return new class_2591<>(blocks);
    }

    @FunctionalInterface
    public interface Factory<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
