// Fabric API stand-in, not Fabric's code: the client stopping event.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/**
 * Fired by the client once, as it stops.
 */
public final class ClientLifecycleEvents {
    public static final Event<ClientStopping> CLIENT_STOPPING = new Event<>(handlers -> client -> handlers.forEach(handler -> handler.onClientStopping(client)));

    private ClientLifecycleEvents() {
    }

    public interface ClientStopping {
        void onClientStopping(class_310 client);
    }
}
