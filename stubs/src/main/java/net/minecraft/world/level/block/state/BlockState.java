// Stand-in for Minecraft (the game): a block with a value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return block; }

    public boolean is(Block other) { return block == other; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException(block + " has no property " + property);
        return (T) values.get(property);
    }

    /**
     * Each call builds a new BlockState, while the game returns one shared, precomputed instance
     * for each combination of values.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set " + property + " to " + value + " on " + block);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
        return block.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
    }

    /**
     * States are compared by block and values here, so two separate but equal states match; the
     * game relies on identity.
     */
    @Override public boolean equals(Object o) {
        return o instanceof BlockState other && block == other.block && values.equals(other.values);
    }

    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override public String toString() { return block + values.toString(); }
}
