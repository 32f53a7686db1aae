// Stand-in for Minecraft's ScheduledTickView (world/tick/ScheduledTickView): only passed along in shape updates.
package net.minecraft;

public interface class_10225 {
}
