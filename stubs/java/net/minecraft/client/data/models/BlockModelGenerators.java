// Stand-in for Minecraft's BlockModelGenerators; the mod has no blocks.
package net.minecraft.client.data.models;

public class BlockModelGenerators {}
