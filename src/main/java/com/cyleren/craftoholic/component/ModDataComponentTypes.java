/*
 * Creates and registers the wine_properties data component type, which saves WineProperties
 * through its CODEC and sends it to clients through its STREAM_CODEC. Registration runs in the
 * static initializer, so calling the empty register() serves only to load the class.
 */
package com.cyleren.craftoholic.component;

import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class ModDataComponentTypes {

    public static final String MOD_ID = "craftoholic";

    public static final DataComponentType<WineProperties> WINE_PROPERTIES = register(
            "wine_properties",
            builder -> builder
                    .persistent(WineProperties.CODEC)
                    .networkSynchronized(WineProperties.STREAM_CODEC)
    );

    /**
     * Builds the id as craftoholic:<name>, for example craftoholic:wine_properties, lets the
     * caller configure a fresh builder, then registers the built type and returns it.
     */
    private static <T> DataComponentType<T> register(String name, UnaryOperator<DataComponentType.Builder<T>> builderOperator) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
                Identifier.tryParse(MOD_ID + ":" + name), builderOperator.apply(DataComponentType.<T>builder()).build());
    }

    public static void register() {
    }
}
