// Stand-in for Minecraft's Screen: init fires Fabric's AFTER_INIT event.
package net.minecraft.client.gui.screens;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;

public abstract class Screen {
    public void init(Minecraft client, int width, int height) { ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height); }
}
