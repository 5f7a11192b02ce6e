/*
 * Wires the mod into the client: it registers a key that opens the settings screen, runs the blur
 * controller at the end of each client tick, draws the current blur percentage on the HUD, and
 * resets the controller as the client stops. One settings object is loaded when the class loads
 * and is shared by the controller, the screen and the HUD, so edits made in the screen take effect
 * on the next tick.
 */
package com.melbevel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

public final class MelbeVelClient implements ClientModInitializer {
    public static final String MOD_ID = "melbevel";

    /**
     * Created before the controller below because the controller keeps a reference to this same
     * instance.
     */
    private static final MotionBlurConfig CONFIG = MotionBlurConfig.load();
    private static final MotionBlurController CONTROLLER = new MotionBlurController(CONFIG);
    private static class_304 openMenuKeyBinding;

    public static MotionBlurConfig getConfig() {
        return CONFIG;
    }

    @Override
    public void onInitializeClient() {
        openMenuKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.melbevel.open_menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_PERIOD,
                new class_304.class_11900(class_2960.method_60655(MOD_ID, "controls"))
        ));

        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
        HudRenderCallback.EVENT.register(this::renderHud);
        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> CONTROLLER.shutdown(client));
    }

    private void onClientTick(class_310 client) {
        // The loop drains every press queued since the last tick, so a press is not left pending
        // for a later tick.
        while (openMenuKeyBinding.method_1436()) {
            client.method_1507(new MotionBlurConfigScreen(client.field_1755, CONFIG));
        }

        CONTROLLER.tick(client);
    }

    private void renderHud(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // The status line appears only when a player exists, the effect is enabled and status text
        // is switched on; it is drawn in white at 8,8.
        if (client.field_1724 == null || !CONFIG.isEnabled() || !CONFIG.isShowStatusText()) {
            return;
        }

        int blurPercent = CONTROLLER.getBlurPercent();
        drawContext.method_25303(client.field_1772, "Motion Blur: " + blurPercent + "%", 8, 8, 0xFFFFFF);
    }
}
