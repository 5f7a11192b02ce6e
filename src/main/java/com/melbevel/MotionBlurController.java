/*
 * Turns the player's movement and view rotation between ticks into a blur level, and installs or
 * removes the game renderer's blur post processor as that level crosses the activation threshold.
 * Each tick is measured against the previous tick's sample, so the first tick after a reset only
 * records one. Disqualifying states and client shutdown go through reset, which zeroes the level.
 */
package com.melbevel;

import com.melbevel.mixin.GameRendererAccessor;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_746;
import net.minecraft.class_757;

public final class MotionBlurController {
    private static final class_2960 BLUR_SHADER = GameRendererAccessor.melbevel$getBlurId();
    private static final double BASE_POSITION_WEIGHT = 7.5D;
    private static final double BASE_ROTATION_WEIGHT = 0.015D;

    private final MotionBlurConfig config;

    private class_243 lastPos;
    private float lastYaw;
    private float lastPitch;
    /**
     * False until a baseline has been stored; reset clears it so motion is never measured across a
     * gap between samples.
     */
    private boolean sampled;
    /**
     * Tracks whether this class installed the shader, so it only removes a post processor it set
     * itself.
     */
    private boolean blurEnabled;
    private float blurLevel;

    public MotionBlurController(MotionBlurConfig config) {
        this.config = config;
    }

    public void tick(class_310 client) {
        if (client == null || client.field_1724 == null || client.field_1687 == null || !config.isEnabled()) {
            reset(client);
            return;
        }

        if (config.isFirstPersonOnly() && !client.field_1690.method_31044().method_31034()) {
            reset(client);
            return;
        }

        class_746 player = client.field_1724;
        class_243 pos = new class_243(player.method_23317(), player.method_23318(), player.method_23321());
        float yaw = player.method_36454();
        float pitch = player.method_36455();

        if (!sampled) {
            lastPos = pos;
            lastYaw = yaw;
            lastPitch = pitch;
            sampled = true;
            return;
        }

        double moved = pos.method_1022(lastPos);
        // Angle differences are wrapped into -180..180 before the absolute value is taken, so
        // turning from 179 to -179 degrees counts as 2, not 358.
        double yawDelta = Math.abs(class_3532.method_15393(yaw - lastYaw));
        double pitchDelta = Math.abs(class_3532.method_15393(pitch - lastPitch));

        double positionWeight = BASE_POSITION_WEIGHT * (config.getMovementSensitivity() / 100.0D);
        double rotationWeight = BASE_ROTATION_WEIGHT * (config.getRotationSensitivity() / 100.0D);
        // With default sensitivities, moving 0.28 blocks and turning 10 degrees gives 0.28 * 7.5 +
        // 10 * 0.015 = 2.25.
        double rawMotion = moved * positionWeight + (yawDelta + pitchDelta) * rotationWeight;
        if (rawMotion < config.getMinimumMotion() / 100.0D) {
            rawMotion = 0.0D;
        }

        double motionMultiplier = 1.0D;
        if (player.method_5624()) {
            motionMultiplier *= config.getSprintMultiplier() / 100.0D;
        }
        if (!player.method_24828()) {
            motionMultiplier *= config.getAirborneMultiplier() / 100.0D;
        }
        if (player.method_5799()) {
            motionMultiplier *= config.getWaterMultiplier() / 100.0D;
        }
        if (player.field_6235 > 0) {
            motionMultiplier *= config.getHurtBoost() / 100.0D;
        }

        float maxBlur = config.getMaxBlur() / 100.0F;
        // Multipliers stack: sprinting gives 2.25 * 1.4 * 0.6 = 1.89, which the default maximum
        // clamps to 1.0.
        float targetBlur = class_3532.method_15363((float) (rawMotion * motionMultiplier * (config.getIntensity() / 100.0D)), 0.0F, maxBlur);
        // Moves 1/smoothingFrames of the way to the target: from 0.2 toward 1.0 with 4 frames
        // gives 0.4. smoothingFrames is never below 1.
        float smoothedTarget = blurLevel + (targetBlur - blurLevel) / config.getSmoothingFrames();
        // Decay 80 blends 0.55..0.985 to about 0.898 per tick.
        float decayFactor = class_3532.method_16439(config.getDecay() / 100.0F, 0.55F, 0.985F);

        // Rising blur follows the smoothed target, and falling blur drops no faster than the decay
        // factor; with zero target it decays twice, so 0.5 becomes about 0.40.
        blurLevel = Math.max(smoothedTarget, blurLevel * decayFactor);
        if (targetBlur <= 0.0F) {
            blurLevel *= decayFactor;
        }

        updateShader(client);

        lastPos = pos;
        lastYaw = yaw;
        lastPitch = pitch;
    }

    public void shutdown(class_310 client) {
        reset(client);
    }

    public int getBlurPercent() {
        return Math.round(blurLevel * 100.0F);
    }

    private void updateShader(class_310 client) {
        class_757 renderer = client.field_1773;
        GameRendererAccessor accessor = (GameRendererAccessor) renderer;
        class_2960 currentProcessor = renderer.method_62906();
        float activationThreshold = config.getActivationThreshold() / 100.0F;

        if (blurLevel >= activationThreshold) {
            // Only take over the post processor when none is active or it is already ours
            if (!blurEnabled && (currentProcessor == null || BLUR_SHADER.equals(currentProcessor))) {
                accessor.melbevel$setPostProcessor(BLUR_SHADER);
                accessor.melbevel$setPostProcessorEnabled(true);
                blurEnabled = true;
            }
            return;
        }

        // The flag is cleared either way, so a processor that replaced this one is left untouched.
        if (blurEnabled && BLUR_SHADER.equals(currentProcessor)) {
            renderer.method_62905();
            accessor.melbevel$setPostProcessorEnabled(false);
        }
        blurEnabled = false;
    }

    private void reset(class_310 client) {
        sampled = false;
        lastPos = null;
        blurLevel = 0.0F;

        if (client != null && blurEnabled && BLUR_SHADER.equals(client.field_1773.method_62906())) {
            client.field_1773.method_62905();
            ((GameRendererAccessor) client.field_1773).melbevel$setPostProcessorEnabled(false);
        }
        blurEnabled = false;
    }
}
