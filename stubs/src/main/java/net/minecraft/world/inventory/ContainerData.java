// Stand-in for Minecraft (the game): the ints a menu shows (progress and the like).
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}
