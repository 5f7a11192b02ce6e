// Fabric Loader stand-in, not Fabric's code: the client entrypoint type.
package net.fabricmc.api;

/**
 * Implemented by a mod's "client" entrypoint, which the loader calls once at start-up.
 */
public interface ClientModInitializer {
    void onInitializeClient();
}
