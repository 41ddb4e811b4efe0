// Stand-in for REI (the recipe viewer mod): saves a display for syncing (never used here).
package me.shedaniel.rei.api.common.display;

public interface DisplaySerializer<T extends Display> {
}
