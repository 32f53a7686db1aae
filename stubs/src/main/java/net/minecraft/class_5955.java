// Stand-in for Minecraft's Oxidizable (block/Oxidizable), with Degradable's members: stages and weathering on random ticks.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public interface class_5955 {
    /** Filled by Fabric's OxidizableBlocksRegistry: each stage to the one before it. */
    Map<class_2248, class_2248> OXIDATION_DECREASES = new LinkedHashMap<>();
    /** The vanilla chance that a random tick tries to weather a block. */
    float DEGRADE_CHANCE = 0.05688889f;

    Optional<class_2680> method_31639(class_2680 state);

    class_5811 method_33622();

    default void method_54764(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (random.nextFloat() < DEGRADE_CHANCE) {
            method_31639(state).ifPresent(next -> world.setBlockState(pos, next));
        }
    }

    enum class_5811 {
        field_28704, field_28705, field_28706, field_28707;

        public static final Codec<class_5811> field_46493 = Codec.ofEnum(class_5811.class);
    }
}
