// Stand-in for Minecraft (the game): binds each menu type to the screen that shows it.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    /** Refuses a second binding for one menu type. */
    public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        if (SCREENS.putIfAbsent(type, factory) != null) {
            throw new IllegalStateException("Duplicate screen registration for " + type);
        }
    }

    /** The screen for an open menu, or null when its type has no binding. */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> Screen create(T menu, Inventory inventory, Component title) {
        ScreenConstructor<T, ?> factory = (ScreenConstructor<T, ?>) SCREENS.get(menu.getType());
        return factory == null ? null : factory.create(menu, inventory, title);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }
}
