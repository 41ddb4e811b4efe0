// Stand-in for REI (the recipe viewer mod): an item slot; the 16x16 item sits at its point, framed 18x18.
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.common.entry.EntryStack;

public class Slot extends Widget {
    public static final byte UN_MARKED = 0, INPUT = 1, OUTPUT = 2;

    private final List<EntryStack<?>> entries = new ArrayList<>();
    private byte noticeMark = UN_MARKED;

    Slot(Point point) { super(new Rectangle(point.x - 1, point.y - 1, 18, 18)); }

    public Slot entries(List<? extends EntryStack<?>> stacks) {
        entries.addAll(stacks);
        return this;
    }

    public Slot markInput() {
        noticeMark = INPUT;
        return this;
    }

    public Slot markOutput() {
        noticeMark = OUTPUT;
        return this;
    }

    public List<EntryStack<?>> getEntries() { return entries; }

    public byte getNoticeMark() { return noticeMark; }
}
