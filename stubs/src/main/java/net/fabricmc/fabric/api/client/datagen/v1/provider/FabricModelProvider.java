// Stand-in for Fabric API (the mod library): block state and item model generation.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.data.DataProvider;

/** The stand-in generators offer no models, so a run calls both hooks and writes no file. */
public abstract class FabricModelProvider implements DataProvider {
    protected FabricModelProvider(FabricPackOutput output) {
    }

    public abstract void generateBlockStateModels(BlockModelGenerators blockStateModelGenerator);

    public abstract void generateItemModels(ItemModelGenerators itemModelGenerator);

    @Override
    public void run() {
        generateBlockStateModels(new BlockModelGenerators());
        generateItemModels(new ItemModelGenerators());
    }

    @Override
    public String getName() { return "Model Definitions"; }
}
