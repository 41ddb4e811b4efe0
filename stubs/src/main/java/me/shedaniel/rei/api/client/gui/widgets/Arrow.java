// Stand-in for REI (the recipe viewer mod): the 24x17 recipe arrow, top-left at its point.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;

public class Arrow extends Widget {
    Arrow(Point point) { super(new Rectangle(point.x, point.y, 24, 17)); }
}
