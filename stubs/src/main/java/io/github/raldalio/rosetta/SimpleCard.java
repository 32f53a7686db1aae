// Replacement for the maker's Rosetta SimpleCard: an onboarding card with a title, icons and text, shown by printing them.
package io.github.raldalio.rosetta;

import io.github.raldalio.rosetta.trigger.Trigger;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class SimpleCard {
    private final class_2960 id;
    private final class_2561 title;
    private final CardCategory category;
    private final Trigger trigger;
    private int width;
    private final List<class_2960> icons = new ArrayList<>();
    private final List<class_2561> texts = new ArrayList<>();

    public SimpleCard(class_2960 id, class_2561 title, CardCategory category, Trigger trigger) {
        this.id = id;
        this.title = title;
        this.category = category;
        this.trigger = trigger;
    }

    public SimpleCard width(int width) {
        this.width = width;
        return this;
    }

    public SimpleCard addIcon(class_2960 icon) {
        icons.add(icon);
        return this;
    }

    public SimpleCard addText(class_2561 text) {
        texts.add(text);
        return this;
    }

    public class_2960 id() {
        return id;
    }

    Trigger trigger() {
        return trigger;
    }

    /** Prints the title, each text and each icon, warning of an icon that is not a resource on the classpath. */
    void show(PrintStream out) {
        out.println("Card " + id + ": " + title.getString());
        texts.forEach(text -> out.println("  " + text.getString()));
        for (class_2960 icon : icons) {
            out.println("  Icon: " + icon);
            if (SimpleCard.class.getClassLoader().getResource("assets/" + icon.namespace() + "/" + icon.path()) == null) {
                out.println("  Warning: the icon " + icon + " is not a resource on the classpath");
            }
        }
    }

    @Override
    public String toString() {
        return id + " (" + category + ", " + trigger.name() + ", " + width + "px): " + title.getString();
    }
}
