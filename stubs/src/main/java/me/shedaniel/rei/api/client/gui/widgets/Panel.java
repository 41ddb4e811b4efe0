// Stand-in for REI (the recipe viewer mod): the background panel of a recipe.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Rectangle;

public class Panel extends Widget {
    Panel(Rectangle bounds) { super(bounds); }
}
