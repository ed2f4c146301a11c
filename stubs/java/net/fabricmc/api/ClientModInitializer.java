// Stand-in for Fabric Loader's ClientModInitializer entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
