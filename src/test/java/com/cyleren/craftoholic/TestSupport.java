package com.cyleren.craftoholic;

import com.cyleren.craftoholic.client.CraftoholicClientMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Starts the mod once per test run, as the host does, and places and opens machines.
 */
public final class TestSupport {
    private static boolean started;
    private static boolean clientStarted;

    private TestSupport() {
    }

    public static synchronized void start() {
        if (!started) {
            Bootstrap.bootStrap();
            new CraftoholicMod().onInitialize();
            started = true;
        }
    }

    public static synchronized void startClient() {
        start();
        if (!clientStarted) {
            new CraftoholicClientMod().onInitializeClient();
            clientStarted = true;
        }
    }

    /** Places the block at pos and has the player use it with an empty hand, which opens its menu. */
    public static Player openMachine(ServerLevel level, BlockPos pos, Block block) {
        start();
        level.setBlockAndUpdate(pos, block.defaultBlockState());
        Player player = new Player(level);
        level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
        return player;
    }
}
