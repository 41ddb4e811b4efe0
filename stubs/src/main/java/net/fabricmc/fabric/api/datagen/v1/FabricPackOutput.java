// Stand-in for Fabric API (the mod library): where a pack's generated files go, and for which mod.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public class FabricPackOutput {
    private final Path outputFolder;
    private final String modId;

    public FabricPackOutput(Path outputFolder, String modId) {
        this.outputFolder = outputFolder;
        this.modId = modId;
    }

    public Path getOutputFolder() { return outputFolder; }

    public String getModId() { return modId; }
}
