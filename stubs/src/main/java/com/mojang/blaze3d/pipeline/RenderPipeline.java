// Stand-in for Minecraft (the game): a named way of drawing on the GPU; here only a name.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
