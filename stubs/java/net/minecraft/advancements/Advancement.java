// Stand-in for Minecraft's Advancement, as the JSON it is saved as.
package net.minecraft.advancements;

import com.google.gson.JsonElement;

public record Advancement(JsonElement json) {}
