// Stand-in for Minecraft's RandomSource: a seeded random number generator.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    private RandomSource(long seed) { super(seed); }

    public static RandomSource createThreadLocalInstance(long seed) { return new RandomSource(seed); }
}
