/*
 * Holds the fifteen user settings, stores them as pretty-printed JSON in melbevel.json in the
 * loader's config directory, and keeps every numeric setting inside a fixed range. load builds the
 * instance, falling back to defaults when the file is missing or unreadable, then clamps whatever
 * was read. Each numeric setter applies the same clamp as sanitize, so values stay in range
 * whether they come from disk or from the screen, which calls save after each change.
 */
package com.melbevel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class MotionBlurConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("melbevel.json");

    /**
     * These initializers act as defaults: Gson builds the object through the implicit no-arg
     * constructor, so a key missing from the JSON keeps the value given here.
     */
    private boolean enabled = true;
    private int intensity = 60;
    private int movementSensitivity = 100;
    private int rotationSensitivity = 100;
    private int decay = 80;
    private int activationThreshold = 8;
    private int maxBlur = 100;
    private int minimumMotion = 0;
    private int sprintMultiplier = 140;
    private int airborneMultiplier = 125;
    private int waterMultiplier = 70;
    private int hurtBoost = 175;
    private int smoothingFrames = 4;
    private boolean firstPersonOnly = false;
    private boolean showStatusText = true;

    public static MotionBlurConfig load() {
        // A first run writes the defaults out, so the file exists for hand editing.
        if (!Files.exists(CONFIG_PATH)) {
            MotionBlurConfig config = new MotionBlurConfig();
            config.save();
            return config;
        }

        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            MotionBlurConfig config = GSON.fromJson(reader, MotionBlurConfig.class);
            // Gson yields null for an empty file; defaults are used then, but unlike the other
            // fallback branches nothing is written back.
            if (config == null) {
                config = new MotionBlurConfig();
            }
            // Values read from disk bypass the clamping setters, so they are clamped here; for
            // example an intensity of 250 becomes 100 and a decay of 10 becomes 40.
            config.sanitize();
            return config;
        } catch (IOException | JsonSyntaxException exception) {
            MotionBlurConfig config = new MotionBlurConfig();
            config.save();
            return config;
        }
    }

    /**
     * Only the numeric fields have ranges; the three booleans pass through unchanged. Each range
     * matches its setter and the slider bounds on the settings screen.
     */
    public void sanitize() {
        intensity = clamp(intensity, 0, 100);
        movementSensitivity = clamp(movementSensitivity, 25, 300);
        rotationSensitivity = clamp(rotationSensitivity, 25, 300);
        decay = clamp(decay, 40, 98);
        activationThreshold = clamp(activationThreshold, 0, 100);
        maxBlur = clamp(maxBlur, 10, 100);
        minimumMotion = clamp(minimumMotion, 0, 100);
        sprintMultiplier = clamp(sprintMultiplier, 50, 300);
        airborneMultiplier = clamp(airborneMultiplier, 50, 300);
        waterMultiplier = clamp(waterMultiplier, 0, 300);
        hurtBoost = clamp(hurtBoost, 0, 300);
        smoothingFrames = clamp(smoothingFrames, 1, 20);
    }

    public void save() {
        try {
            // Creates the config directory if needed before the writer opens. A failed write is
            // swallowed, so the settings survive in memory but are lost on restart.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException ignored) {
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = clamp(intensity, 0, 100);
    }

    public int getMovementSensitivity() {
        return movementSensitivity;
    }

    public void setMovementSensitivity(int movementSensitivity) {
        this.movementSensitivity = clamp(movementSensitivity, 25, 300);
    }

    public int getRotationSensitivity() {
        return rotationSensitivity;
    }

    public void setRotationSensitivity(int rotationSensitivity) {
        this.rotationSensitivity = clamp(rotationSensitivity, 25, 300);
    }

    public int getDecay() {
        return decay;
    }

    public void setDecay(int decay) {
        this.decay = clamp(decay, 40, 98);
    }

    public int getActivationThreshold() {
        return activationThreshold;
    }

    public void setActivationThreshold(int activationThreshold) {
        this.activationThreshold = clamp(activationThreshold, 0, 100);
    }

    public int getMaxBlur() {
        return maxBlur;
    }

    public void setMaxBlur(int maxBlur) {
        this.maxBlur = clamp(maxBlur, 10, 100);
    }

    public int getMinimumMotion() {
        return minimumMotion;
    }

    public void setMinimumMotion(int minimumMotion) {
        this.minimumMotion = clamp(minimumMotion, 0, 100);
    }

    public int getSprintMultiplier() {
        return sprintMultiplier;
    }

    public void setSprintMultiplier(int sprintMultiplier) {
        this.sprintMultiplier = clamp(sprintMultiplier, 50, 300);
    }

    public int getAirborneMultiplier() {
        return airborneMultiplier;
    }

    public void setAirborneMultiplier(int airborneMultiplier) {
        this.airborneMultiplier = clamp(airborneMultiplier, 50, 300);
    }

    public int getWaterMultiplier() {
        return waterMultiplier;
    }

    public void setWaterMultiplier(int waterMultiplier) {
        this.waterMultiplier = clamp(waterMultiplier, 0, 300);
    }

    public int getHurtBoost() {
        return hurtBoost;
    }

    public void setHurtBoost(int hurtBoost) {
        this.hurtBoost = clamp(hurtBoost, 0, 300);
    }

    public int getSmoothingFrames() {
        return smoothingFrames;
    }

    public void setSmoothingFrames(int smoothingFrames) {
        this.smoothingFrames = clamp(smoothingFrames, 1, 20);
    }

    public boolean isFirstPersonOnly() {
        return firstPersonOnly;
    }

    public void setFirstPersonOnly(boolean firstPersonOnly) {
        this.firstPersonOnly = firstPersonOnly;
    }

    public boolean isShowStatusText() {
        return showStatusText;
    }

    public void setShowStatusText(boolean showStatusText) {
        this.showStatusText = showStatusText;
    }

    /**
     * Caps the value at max first, then raises it to min: clamp(-5, 0, 100) gives 0 and clamp(120,
     * 0, 100) gives 100. This assumes min is not above max.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
