// Stand-in for REI (the recipe viewer mod): a piece of a recipe screen and the area it covers.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Rectangle;

public abstract class Widget {
    private final Rectangle bounds;

    protected Widget(Rectangle bounds) { this.bounds = bounds; }

    public Rectangle getBounds() { return bounds; }
}
