/*
 * Holds at most one stack and discards it in burn(), which runs from method_5431 and from each
 * method_5773 call that gets past the method_8608 check. A burn plays a sound, spawns flames, sets
 * openTicks to OPEN_TICKS and shows the block with IncineratorBlock.OPEN true. method_5773 then
 * counts openTicks down and sets OPEN false at zero. The enabled flag comes from method_7506 and
 * is saved with openTicks; it is checked only in method_5437, not in burn().
 */
package io.github.raldalio.advancedlogistics.entity;

import io.github.raldalio.advancedlogistics.block.IncineratorBlock;
import io.github.raldalio.advancedlogistics.block.IncineratorBlockEntity;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlocks;

import java.util.Optional;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1263;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1688;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Incinerator in a cart: destroys whatever is put into it, the same as
 * the stationary incinerator block. Displays the incinerator block, with
 * the lid opened for a short while after an item has burned.
 */
public class IncineratorMinecart extends class_1688 implements class_1263 {

    private static final float POP_VOLUME = 0.5F;
    private static final int FLAMES = 3;
    private static final double LAVA_SURFACE = 0.75D;
    private static final int OPEN_TICKS = 10;

    /**
     * Contents of the one slot; class_1799.field_8037 means empty and is what burn() leaves
     * behind.
     */
    private class_1799 held = class_1799.field_8037;
    private boolean enabled = true;
    private int openTicks;

    public IncineratorMinecart(class_1299<? extends IncineratorMinecart> type, class_1937 level) {
        super(type, level);
    }

    @Override public class_2680 method_7517() {
        return AdvancedLogisticsBlocks.incinerator().method_9564();
    }

    @Override public int method_7526() { return 1; }

    /**
     * x, y and z are ignored; each call overwrites enabled with the inverse of powered.
     */
    @Override public void method_7506(int x, int y, int z, boolean powered) {
        enabled = !powered; // a powered activator rail disables it
    }

    public boolean isEnabled() { return enabled; }

    @Override protected class_1792 method_7557() {
        return AdvancedLogisticsBlocks.incineratorMinecartItem();
    }

    @Override public class_1799 method_31480() {
        return new class_1799(AdvancedLogisticsBlocks.incineratorMinecartItem());
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // When method_8608() is true, neither burning nor the lid countdown runs.
        if (method_73183().method_8608()) return;
        burn();
        // After a burn in this same call, openTicks drops from 10 to 9 at once, so the lid closes
        // nine calls later; at 0 nothing happens and showLid is not called again.
        if (openTicks > 0 && --openTicks == 0) showLid(false);
    }

    private void burn() {
        // The pattern match binds the level as class_3218 for the sound and particle calls; an
        // empty slot or another level type skips everything.
        if (held.method_7960() || !(method_73183() instanceof class_3218 level)) return;
        held = class_1799.field_8037;
        level.method_8396(null, method_24515(), class_3417.field_14576, class_3419.field_15245, POP_VOLUME, 1.0F);
        level.method_65096(class_2398.field_11240, method_23317(), method_23318() + LAVA_SURFACE, method_23321(), FLAMES,
                0.2D, 0.1D, 0.2D, 0.01D);
        // Each new burn restarts the countdown, so a steady stream keeps the lid open.
        openTicks = OPEN_TICKS;
        showLid(true);
    }

    private void showLid(boolean open) {
        // Built from method_7517() each time, so only OPEN differs from that default state.
        method_7527(Optional.of(method_7517()
                .method_11657(IncineratorBlock.OPEN, open)));
    }

    // --- Container: one slot; a fresh item is destroyed instantly ---

    @Override public void method_5431() { burn(); }

    /**
     * Refuses everything while disabled, and any stack matching IncineratorBlockEntity.IMMUNE;
     * slot is ignored.
     */
    @Override public boolean method_5437(int slot, class_1799 stack) {
        return enabled && !stack.method_31573(IncineratorBlockEntity.IMMUNE);
    }

    @Override public int method_5439() { return 1; }
    @Override public boolean method_5442() { return held.method_7960(); }
    @Override public class_1799 method_5438(int slot) { return held; }
    /**
     * Both removal methods return the empty stack without touching held, so nothing can be taken
     * back out.
     */
    @Override public class_1799 method_5434(int slot, int amount) { return class_1799.field_8037; }
    @Override public class_1799 method_5441(int slot) { return class_1799.field_8037; }
    @Override public void method_5447(int slot, class_1799 stack) { held = stack; }

    @Override public boolean method_5443(class_1657 player) {
        return !method_31481() && player.method_5858(this) <= 64.0D;
    }

    @Override public void method_5448() { held = class_1799.field_8037; }

    @Override protected void method_5652(class_11372 output) {
        super.method_5652(output);
        // Read back with defaults true and 0, the same as the field initialisers; held is not
        // saved.
        output.method_71472("Enabled", enabled);
        output.method_71465("OpenTicks", openTicks);
    }

    @Override protected void method_5749(class_11368 input) {
        super.method_5749(input);
        enabled = input.method_71433("Enabled", true);
        openTicks = input.method_71424("OpenTicks", 0);
    }
}
