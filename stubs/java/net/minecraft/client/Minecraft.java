// Stand-in for Minecraft's client: only its font.
package net.minecraft.client;

import net.minecraft.client.gui.Font;

public class Minecraft {
    public final Font font = new Font();
}
