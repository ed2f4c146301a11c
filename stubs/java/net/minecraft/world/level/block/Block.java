// Stand-in for Minecraft's Block, known by name.
package net.minecraft.world.level.block;

public record Block(String name) {}
