// Stand-in for Minecraft's DataProvider: one kind of generated files.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    /**
     * Minecraft's run takes a cached output and returns a future.
     */
    void run() throws IOException;

    String getName();
}
