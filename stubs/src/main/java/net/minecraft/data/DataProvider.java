// Stand-in for Minecraft (the game): one kind of generated file, run by the data generator.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface DataProvider {
    void run() throws IOException;

    String getName();

    /** Writes pretty UTF-8 JSON, creating the folders on the way. */
    static void saveStable(JsonElement json, Path path) throws IOException {
        Files.createDirectories(path.getParent());
        Files.writeString(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n");
    }
}
