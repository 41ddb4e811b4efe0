// Stand-in for Minecraft (the game): a game event such as a teleport; nothing listens.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;

public record GameEvent(String name) {
    public static final GameEvent TELEPORT = new GameEvent("teleport");

    public record Context(Entity sourceEntity) {
        public static Context of(Entity entity) { return new Context(entity); }
    }
}
