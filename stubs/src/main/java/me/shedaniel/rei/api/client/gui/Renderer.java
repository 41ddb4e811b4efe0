// Stand-in for REI (the recipe viewer mod): something that can be drawn, such as a category icon.
package me.shedaniel.rei.api.client.gui;

public interface Renderer {
}
