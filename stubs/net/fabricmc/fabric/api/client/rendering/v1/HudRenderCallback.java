// Fabric API stand-in, not Fabric's code: the HUD render event.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Fired by the client each frame, before the open screen is drawn.
 */
public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(handlers -> (context, tickCounter) -> handlers.forEach(handler -> handler.onHudRender(context, tickCounter)));

    void onHudRender(class_332 context, class_9779 tickCounter);
}
