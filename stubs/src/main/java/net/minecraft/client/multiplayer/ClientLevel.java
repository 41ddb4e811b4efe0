// Stand-in for Minecraft (the game): the level as the client sees it.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() { super(true); }
}
