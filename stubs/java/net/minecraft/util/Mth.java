// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    public static int positiveCeilDiv(int dividend, int divisor) { return -Math.floorDiv(-dividend, divisor); }
}
