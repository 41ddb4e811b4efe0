// Stand-in for Fabric Loader (the mod loader): the "main" entry point.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
