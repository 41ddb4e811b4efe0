// Stand-in for REI (the recipe viewer mod): a line of text centred on its point (no font here, so width 0).
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import net.minecraft.network.chat.Component;

public class Label extends Widget {
    private final Component text;

    Label(Point point, Component text) {
        super(new Rectangle(point.x, point.y, 0, 9));
        this.text = text;
    }

    /** Text is not drawn here, so a shadow changes nothing. */
    public Label noShadow() { return this; }

    public Component getText() { return text; }
}
