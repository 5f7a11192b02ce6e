/*
 * Builds a three-page settings screen over the shared config, with each page a fixed column of
 * sliders and toggles and Prev, Done and Next buttons along the bottom. Every control writes
 * straight into the config and saves it at once, so changes reach the running controller without
 * pressing Done. Turning a page replaces this screen with a new instance for that page that keeps
 * the same parent, so Done returns to the original parent. Intensity has both a slider and a text
 * field, which keep each other in step through the config.
 */
package com.melbevel;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class MotionBlurConfigScreen extends class_437 {
    private static final int PAGE_COUNT = 3;

    private final class_437 parent;
    private final MotionBlurConfig config;

    private int page;
    /**
     * Set only while page one is built; the intensity slider reads it to update the text when
     * dragged.
     */
    private class_342 intensityField;

    public MotionBlurConfigScreen(class_437 parent, MotionBlurConfig config) {
        this(parent, config, 0);
    }

    private MotionBlurConfigScreen(class_437 parent, MotionBlurConfig config, int page) {
        super(class_2561.method_43470("Better Motion Blur"));
        this.parent = parent;
        this.config = config;
        this.page = page;
    }

    @Override
    protected void method_25426() {
        method_37067();
        // Cleared on each rebuild so a field from an earlier build is not kept when the current
        // page has none.
        intensityField = null;

        int centerX = field_22789 / 2;
        int top = 46;

        // Any page value other than 0 or 1 shows the last page; changePage keeps the value in 0..2
        // in any case.
        switch (page) {
            case 0 -> buildPageOne(centerX, top);
            case 1 -> buildPageTwo(centerX, top);
            default -> buildPageThree(centerX, top);
        }

        class_4185 previousButton = method_37063(class_4185.method_46430(class_2561.method_43470("Prev"), button -> changePage(page - 1))
                .method_46434(centerX - 155, field_22790 - 28, 70, 20)
                .method_46431());
        // Prev is usable only past the first page and Next only before the last, so these buttons
        // never request a page outside 0..PAGE_COUNT-1.
        previousButton.field_22763 = page > 0;

        class_4185 nextButton = method_37063(class_4185.method_46430(class_2561.method_43470("Next"), button -> changePage(page + 1))
                .method_46434(centerX + 85, field_22790 - 28, 70, 20)
                .method_46431());
        nextButton.field_22763 = page < PAGE_COUNT - 1;

        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> method_25419())
                .method_46434(centerX - 35, field_22790 - 28, 70, 20)
                .method_46431());
    }

    private void buildPageOne(int centerX, int top) {
        addToggle(centerX, top, "Enabled", config.isEnabled(), value -> config.setEnabled(value));
        // Intensity takes a slider and a text field 24 pixels below it, so the next slider sits 50
        // pixels lower at top + 76 instead of the usual 26-pixel step.
        addIntensityControls(centerX, top + 26);
        addSlider(centerX, top + 76, "Movement sensitivity", 25, 300, config::getMovementSensitivity, config::setMovementSensitivity, value -> value + "%");
        addSlider(centerX, top + 102, "Rotation sensitivity", 25, 300, config::getRotationSensitivity, config::setRotationSensitivity, value -> value + "%");
        addSlider(centerX, top + 128, "Decay / persistence", 40, 98, config::getDecay, config::setDecay, value -> value + "%");
    }

    private void buildPageTwo(int centerX, int top) {
        addSlider(centerX, top, "Activation threshold", 0, 100, config::getActivationThreshold, config::setActivationThreshold, value -> value + "%");
        addSlider(centerX, top + 26, "Maximum blur", 10, 100, config::getMaxBlur, config::setMaxBlur, value -> value + "%");
        addSlider(centerX, top + 52, "Minimum motion trigger", 0, 100, config::getMinimumMotion, config::setMinimumMotion, value -> value + "%");
        addSlider(centerX, top + 78, "Sprint multiplier", 50, 300, config::getSprintMultiplier, config::setSprintMultiplier, value -> value + "%");
        addSlider(centerX, top + 104, "Airborne multiplier", 50, 300, config::getAirborneMultiplier, config::setAirborneMultiplier, value -> value + "%");
    }

    private void buildPageThree(int centerX, int top) {
        addSlider(centerX, top, "Water multiplier", 0, 300, config::getWaterMultiplier, config::setWaterMultiplier, value -> value + "%");
        addSlider(centerX, top + 26, "Hurt boost", 0, 300, config::getHurtBoost, config::setHurtBoost, value -> value + "%");
        addSlider(centerX, top + 52, "Smoothing frames", 1, 20, config::getSmoothingFrames, config::setSmoothingFrames, Integer::toString);
        addToggle(centerX, top + 78, "First-person only", config.isFirstPersonOnly(), value -> config.setFirstPersonOnly(value));
        addToggle(centerX, top + 104, "Show status text", config.isShowStatusText(), value -> config.setShowStatusText(value));
    }

    private void addIntensityControls(int centerX, int y) {
        IntensitySliderWidget slider = method_37063(new IntensitySliderWidget(centerX - 100, y, 200, 20));

        intensityField = method_37063(new class_342(field_22793, centerX - 35, y + 24, 70, 18, class_2561.method_43470("Intensity")));
        intensityField.method_1880(3);
        intensityField.method_1852(Integer.toString(config.getIntensity()));
        // Blank or non-numeric text is ignored and the config keeps its value; a number outside
        // 0..100 is clamped by the setter, so typing 150 stores 100 while the field still shows
        // 150.
        intensityField.method_1863(value -> {
            if (value.isBlank()) {
                return;
            }
            try {
                int parsed = Integer.parseInt(value);
                config.setIntensity(parsed);
                // Moves the slider to match before saving, so both controls agree on the stored
                // value.
                slider.syncFromConfig();
                config.save();
            } catch (NumberFormatException ignored) {
            }
        });
        method_48265(intensityField);
    }

    private void addToggle(int centerX, int y, String label, boolean currentValue, Consumer<Boolean> setter) {
        class_4185 button = class_4185.method_46430(toggleText(label, currentValue), widget -> {
            // The new state comes from the button's own label rather than the config: a label
            // ending in "ON" turns the setting off, and any other label turns it on.
            boolean next = !widget.method_25369().getString().endsWith("ON");
            setter.accept(next);
            config.save();
            // Relabels the button so the next click reads the state just set.
            widget.method_25355(toggleText(label, next));
        }).method_46434(centerX - 100, y, 200, 20).method_46431();
        method_37063(button);
    }

    private void addSlider(
            int centerX,
            int y,
            String label,
            int min,
            int max,
            IntSupplier getter,
            IntConsumer setter,
            ValueFormatter formatter
    ) {
        method_37063(new ConfigSliderWidget(centerX - 100, y, 200, 20, label, min, max, getter, setter, formatter));
    }

    private void changePage(int newPage) {
        if (field_22787 == null) {
            return;
        }

        // Clamps the requested page to 0..2 and builds the new page from scratch; without a client
        // attached nothing happens.
        field_22787.method_1507(new MotionBlurConfigScreen(parent, config, Math.max(0, Math.min(PAGE_COUNT - 1, newPage))));
    }

    @Override
    public void method_25419() {
        // Saves before leaving, so the current state is on disk even if no control has saved.
        config.save();
        if (field_22787 != null) {
            field_22787.method_1507(parent);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        int centerX = field_22789 / 2;
        context.method_27534(field_22793, field_22785, centerX, 15, 0xFFFFFF);
        context.method_27534(field_22793, class_2561.method_43470("15 settings | Page " + (page + 1) + " / " + PAGE_COUNT), centerX, 28, 0xA0A0A0);
        context.method_27534(field_22793, class_2561.method_43470("Press . in-game to reopen this menu").method_27692(class_124.field_1080), centerX, field_22790 - 42, 0xFFFFFF);

        if (page == 0) {
            // Drawn in the gap under the intensity field, above the movement slider at 122.
            context.method_27534(field_22793, class_2561.method_43470("Type a number or drag the intensity slider"), centerX, 114, 0xA0A0A0);
        }
    }

    private static class_2561 toggleText(String label, boolean enabled) {
        return class_2561.method_43470(label + ": " + (enabled ? "ON" : "OFF"));
    }

    private interface ValueFormatter {
        String format(int value);
    }

    private final class IntensitySliderWidget extends class_357 {
        private IntensitySliderWidget(int x, int y, int width, int height) {
            // The slider position is a fraction from 0 to 1, so intensity 60 starts the knob at
            // 0.6.
            super(x, y, width, height, class_2561.method_43473(), config.getIntensity() / 100.0D);
            method_25346();
        }

        private void syncFromConfig() {
            // Called after the text field changes the config; it reads the clamped value back, so
            // the knob never goes past either end.
            this.field_22753 = config.getIntensity() / 100.0D;
            method_25346();
        }

        @Override
        protected void method_25346() {
            method_25355(class_2561.method_43470("Intensity: " + (int) Math.round(this.field_22753 * 100.0D)));
        }

        @Override
        protected void method_25344() {
            // Converts the knob position back to a whole percent, so 0.604 becomes 60; the text
            // field is updated to match when it has been built.
            int intensity = (int) Math.round(this.field_22753 * 100.0D);
            config.setIntensity(intensity);
            if (intensityField != null) {
                intensityField.method_1852(Integer.toString(intensity));
            }
            config.save();
        }
    }

    /**
     * Generic slider that maps its 0..1 position linearly onto the integer range min..max, reading
     * and writing the config through the given getter and setter.
     */
    private final class ConfigSliderWidget extends class_357 {
        private final String label;
        private final int min;
        private final int max;
        private final IntSupplier getter;
        private final IntConsumer setter;
        private final ValueFormatter formatter;

        private ConfigSliderWidget(
                int x,
                int y,
                int width,
                int height,
                String label,
                int min,
                int max,
                IntSupplier getter,
                IntConsumer setter,
                ValueFormatter formatter
        ) {
            super(x, y, width, height, class_2561.method_43473(), normalize(getter.getAsInt(), min, max));
            this.label = label;
            this.min = min;
            this.max = max;
            this.getter = getter;
            this.setter = setter;
            this.formatter = formatter;
            method_25346();
        }

        @Override
        protected void method_25346() {
            method_25355(class_2561.method_43470(label + ": " + formatter.format(getCurrentValue())));
        }

        @Override
        protected void method_25344() {
            this.setter.accept(getCurrentValue());
            config.save();
            // After storing, the knob snaps to the exact position of the stored integer, so it
            // moves in whole steps instead of resting between them.
            this.field_22753 = normalize(this.getter.getAsInt(), this.min, this.max);
            method_25346();
        }

        private int getCurrentValue() {
            // Maps position to value with rounding: on a 25..300 range, position 0.2727 gives 25 +
            // round(75.0) = 100.
            return this.min + (int) Math.round(this.field_22753 * (this.max - this.min));
        }

        private static double normalize(int value, int min, int max) {
            // Inverse of getCurrentValue: 100 on 25..300 gives 75 / 275 ≈ 0.2727. Every range used
            // here has max above min, so the divisor is never zero.
            return (double) (value - min) / (max - min);
        }
    }
}
