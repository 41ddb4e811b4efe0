// Stand-in for Minecraft (the game): the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
    private final BlockState any;

    private StateDefinition(BlockState any) { this.any = any; }

    /** The state with each property at its first possible value. */
    public BlockState any() { return any; }

    public static class Builder<O, S> {
        private final Block owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(Block owner) { this.owner = owner; }

        /**
         * Duplicate properties are accepted here, and the later one overwrites the earlier in
         * create(); the game rejects them.
         */
        public Builder<O, S> add(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        /**
         * Only one state is built, unlike the game, which builds every combination of values.
         */
        public StateDefinition<O, S> create() {
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
            for (Property<?> property : properties) values.put(property, property.getPossibleValues().get(0));
            return new StateDefinition<>(new BlockState(owner, values));
        }
    }
}
