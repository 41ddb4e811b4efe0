// Stand-in for Fabric API (the mod library): collects the data providers of the mod and runs them.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;

/** The host builds one with the output root, hands it to the entry point, then calls {@link #run()}. */
public final class FabricDataGenerator {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries = CompletableFuture.completedFuture(new HolderLookup.Provider() { });
    private final List<DataProvider> providers = new ArrayList<>();

    public FabricDataGenerator(Path outputFolder) {
        // The stand-in serves this one mod.
        this.output = new FabricPackOutput(outputFolder, "craftoholic");
    }

    public Pack createPack() { return new Pack(); }

    /** Runs every provider; throws once all have run if any of them failed. */
    public void run() {
        IllegalStateException failure = null;
        for (DataProvider provider : providers) {
            try {
                provider.run();
            } catch (Exception e) {
                if (failure == null) failure = new IllegalStateException("Data generation failed");
                failure.addSuppressed(new IllegalStateException(provider.getName() + ": " + e.getMessage(), e));
            }
        }
        if (failure != null) throw failure;
    }

    public final class Pack {
        public <T extends DataProvider> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
            return addProvider((Factory<T>) out -> factory.create(out, registries));
        }

        @FunctionalInterface
        public interface Factory<T extends DataProvider> {
            T create(FabricPackOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends DataProvider> {
            T create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries);
        }
    }
}
