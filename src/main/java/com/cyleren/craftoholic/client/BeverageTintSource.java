/*
 * Item tint source for beverages: calculate hands each stack to BeverageColors.getColor with the
 * configured fallback colour and forces the result opaque, and the map codec reads that fallback
 * from an optional "default" field.
 */
package com.cyleren.craftoholic.client;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.ARGB;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public record BeverageTintSource(int defaultColor) implements ItemTintSource {
    /**
     * When "default" is absent the codec uses 0xD90429, the same value the no-argument constructor
     * passes, so both routes build an equal source.
     */
    public static final MapCodec<BeverageTintSource> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Codec.INT.optionalFieldOf("default", 0xD90429).forGetter(BeverageTintSource::defaultColor))
                .apply(instance, BeverageTintSource::new)
    );

    public BeverageTintSource() {
        this(0xD90429);
    }

    @Override
    public int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity) {
        // getColor returns plain 0xRRGGBB values with a zero alpha byte; ARGB.opaque sets alpha to
        // 0xFF, so 0xF48C06 becomes 0xFFF48C06.
        return ARGB.opaque(BeverageColors.getColor(stack, defaultColor));
    }

    @Override
    public MapCodec<? extends ItemTintSource> type() {
        return MAP_CODEC;
    }
}
