/*
 * Holds the stats of one brewed drink as an immutable record and defines the two encodings the
 * data component uses. CODEC handles saved data, where the last four fields may be absent and fall
 * back to defaults, and STREAM_CODEC handles network sync, which always writes all eight fields.
 */
package com.cyleren.craftoholic.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record WineProperties(
        String wineType,
        float alcoholContent,
        float quality,
        boolean isNetherBrewed,
        int sugarCount,
        int age,
        boolean aged,
        boolean distilled
) {
    /**
     * The shorter constructors fill the trailing fields with age 0, aged false and distilled
     * false; sugarCount is always passed in here, and is only defaulted in CODEC.
     */
    public WineProperties(String wineType, float alcoholContent, float quality, boolean isNetherBrewed, int sugarCount) {
        this(wineType, alcoholContent, quality, isNetherBrewed, sugarCount, 0, false, false);
    }

    public WineProperties(String wineType, float alcoholContent, float quality, boolean isNetherBrewed, int sugarCount, int age) {
        this(wineType, alcoholContent, quality, isNetherBrewed, sugarCount, age, false, false);
    }

    public WineProperties(String wineType, float alcoholContent, float quality, boolean isNetherBrewed, int sugarCount, int age, boolean aged) {
        this(wineType, alcoholContent, quality, isNetherBrewed, sugarCount, age, aged, false);
    }
    /**
     * Fields decode in the same order as the canonical constructor's parameters, which
     * WineProperties::new relies on. A missing sugar_count reads as 1 while a missing age reads as
     * 0, so data holding only the four required keys decodes with sugarCount 1, age 0, aged false
     * and distilled false.
     */
    public static final Codec<WineProperties> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                            Codec.STRING.fieldOf("wine_type").forGetter(WineProperties::wineType),
                            Codec.FLOAT.fieldOf("alcohol_content").forGetter(WineProperties::alcoholContent),
                            Codec.FLOAT.fieldOf("quality").forGetter(WineProperties::quality),
                            Codec.BOOL.fieldOf("is_nether_brewed").forGetter(WineProperties::isNetherBrewed),
                            Codec.INT.optionalFieldOf("sugar_count", 1).forGetter(WineProperties::sugarCount),
                            Codec.INT.optionalFieldOf("age", 0).forGetter(WineProperties::age),
                            Codec.BOOL.optionalFieldOf("aged", false).forGetter(WineProperties::aged),
                            Codec.BOOL.optionalFieldOf("distilled", false).forGetter(WineProperties::distilled)
                    )
                    .apply(instance, WineProperties::new));

    /**
     * Writes and reads the fields in exactly this order, with no names or defaults, so both sides
     * must share this order; the string is length-prefixed UTF-8 and each int takes a fixed four
     * bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, WineProperties> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, WineProperties::wineType,
            ByteBufCodecs.FLOAT, WineProperties::alcoholContent,
            ByteBufCodecs.FLOAT, WineProperties::quality,
            ByteBufCodecs.BOOL, WineProperties::isNetherBrewed,
            ByteBufCodecs.INT, WineProperties::sugarCount,
            ByteBufCodecs.INT, WineProperties::age,
            ByteBufCodecs.BOOL, WineProperties::aged,
            ByteBufCodecs.BOOL, WineProperties::distilled,
            WineProperties::new
    );

}
