// Minecraft stand-in, not the game's code: a screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the widgets it was built with, and the text field that has the focus.
 */
public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<Widget> children = new ArrayList<>();
    private class_342 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_37067() {
        children.clear();
        focused = null;
    }

    protected <T extends Widget> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    protected void method_48265(class_342 field) {
        focused = field;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (Widget child : children) {
            child.render(context, child == focused);
        }
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.blurBackground();
    }

    /**
     * Clicks the first active widget whose bounds hold the point. A text field takes the focus.
     */
    public void click(int x, int y) {
        for (Widget child : children) {
            if (child.takesClickAt(x, y)) {
                if (child instanceof class_342 field) {
                    focused = field;
                }
                child.click(x);
                return;
            }
        }
    }

    /**
     * esc closes the screen; backspace and characters go to the focused field.
     */
    public void pressKey(String key) {
        if (key.equals("esc")) {
            method_25419();
        } else if (focused != null && key.equals("backspace")) {
            focused.backspace();
        } else if (focused != null && key.length() == 1) {
            focused.type(key.charAt(0));
        }
    }
}
