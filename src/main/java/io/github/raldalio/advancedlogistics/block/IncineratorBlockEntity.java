/*
 * A single-slot sided inventory that destroys what it receives. An inserted stack stays in held
 * only until the next markDirty call or server tick, whichever comes first. At that point burn
 * clears it, plays a sound, spawns flame particles and sets OPEN on the block for OPEN_TICKS
 * ticks. Insertion is offered only while the redstone lock is enabled and only for items outside
 * IMMUNE, and every removal path hands back nothing. The remaining open time is saved, so a block
 * closes on schedule after loading.
 */
package io.github.raldalio.advancedlogistics.block;

import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlockEntities;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlocks;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * A one-slot sink. Whatever lands in its slot is deleted instantly with a lava pop and flame
 * particles; there is no output side and nothing can be taken out.
 */
public class IncineratorBlockEntity extends class_2586 implements class_1278, ServerTicking {
    /** Items in this tag are refused. */
    public static final class_6862<class_1792> IMMUNE = class_6862.method_40092(class_7924.field_41197,
            AdvancedLogisticsBlocks.id("incinerator_immune"));

    /**
     * Slot lists for method_5494: the single slot while enabled, none while locked, so sided
     * inserters see no slot while the block is locked.
     */
    private static final int[] SLOT = {0};
    private static final int[] NO_SLOTS = new int[0];
    private static final float POP_VOLUME = 0.5f;
    private static final int FLAMES = 3;
    /**
     * Particle height as a fraction of a block: flames appear three quarters of the way up from
     * the base, at the horizontal centre.
     */
    private static final double LAVA_SURFACE = 0.75;
    /** How long the block stays visibly opened after an item is burned. */
    private static final int OPEN_TICKS = 10;

    private class_1799 held = class_1799.field_8037;
    private int openTicks;

    public IncineratorBlockEntity(class_2338 pos, class_2680 state) {
        super(AdvancedLogisticsBlockEntities.INCINERATOR, pos, state);
    }

    @Override
    public void serverTick(class_1937 level, class_2338 pos, class_2680 state) {
        burn();
        // Decrements only while open and closes the block on reaching 0; a burn in the meantime
        // resets the count to OPEN_TICKS, so a steady stream of items keeps the block open.
        if (openTicks > 0 && --openTicks == 0) {
            setOpen(false);
        }
    }

    /** Deletes whatever is held; a no-op when the slot is empty. */
    private void burn() {
        // Also returns while no world is attached, leaving the stack held.
        if (held.method_7960() || field_11863 == null) {
            return;
        }
        // The stack is cleared before any effects, so it is gone even on a client world, where no
        // sound, particles or OPEN change follow.
        held = class_1799.field_8037;
        if (field_11863 instanceof class_3218 server) {
            server.method_8396(null, field_11867, class_3417.field_14576, class_3419.field_15245,
                    POP_VOLUME, 1f);
            server.method_65096(class_2398.field_11240,
                    field_11867.method_10263() + 0.5,
                    field_11867.method_10264() + LAVA_SURFACE,
                    field_11867.method_10260() + 0.5,
                    FLAMES, 0.2, 0.1, 0.2, 0.01);
            openTicks = OPEN_TICKS;
            setOpen(true);
        }
    }

    private void setOpen(boolean open) {
        class_2680 state = method_11010();
        // Writes only on a real change, so the repeated close attempts in serverTick do not touch
        // the world every tick.
        if (field_11863 != null && state.method_11654(IncineratorBlock.OPEN) != open) {
            // Flag 2: notify clients only.
            field_11863.method_8652(field_11867, state.method_11657(IncineratorBlock.OPEN, open), 2);
        }
    }

    private boolean enabled() {
        return RedstoneLock.enabled(method_11010());
    }

    @Override
    public void method_5431() {
        super.method_5431();
        // Burning on markDirty means an inserter that sets the slot and then marks the inventory
        // dirty finds the slot empty again straight away.
        burn();
    }

    public int[] method_5494(class_2350 side) {
        return enabled() ? SLOT : NO_SLOTS;
    }

    public boolean method_5492(int slot, class_1799 stack, class_2350 side) {
        // The side does not matter; sided insertion uses the same check as method_5437.
        return method_5437(slot, stack);
    }

    public boolean method_5437(int slot, class_1799 stack) {
        // Locked blocks refuse everything, and items in the IMMUNE tag are refused at any time.
        return enabled() && !stack.method_31573(IMMUNE);
    }

    public boolean method_5493(int slot, class_1799 stack, class_2350 side) {
        return false;
    }

    public int method_5439() {
        return 1;
    }

    public boolean method_5442() {
        return held.method_7960();
    }

    public class_1799 method_5438(int slot) {
        return held;
    }

    public class_1799 method_5434(int slot, int amount) {
        // Both removal overloads return an empty stack and leave held untouched.
        return class_1799.field_8037; // items are never handed back
    }

    public class_1799 method_5441(int slot) {
        return class_1799.field_8037;
    }

    public void method_5447(int slot, class_1799 stack) {
        // Stores the stack as given, with no lock or tag check; the stack is destroyed later in
        // burn.
        held = stack;
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    public void method_5448() {
        held = class_1799.field_8037;
    }

    @Override
    protected void method_11007(class_11372 output) {
        super.method_11007(output);
        // Saving the open timer lets a block written while open still close after loading.
        output.method_71465("OpenTicks", openTicks);
    }

    @Override
    protected void method_11014(class_11368 input) {
        super.method_11014(input);
        openTicks = input.method_71424("OpenTicks", 0);
    }
}
