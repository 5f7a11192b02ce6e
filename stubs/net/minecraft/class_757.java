// Minecraft stand-in, not the game's code: the game renderer, reduced to its post processor.
package net.minecraft;

/**
 * Holds the id of the post processor and whether it is enabled. The mod reaches the private
 * members through its accessor mixin. Not final, so that javac lets the mod cast it to that
 * interface.
 */
public class class_757 {
    private static final class_2960 field_53899 = class_2960.method_60655("minecraft", "blur");

    private boolean field_4013;
    private class_2960 postProcessor;

    private void method_62904(class_2960 id) {
        postProcessor = id;
        field_4013 = true;
    }

    public class_2960 method_62906() {
        return postProcessor;
    }

    public void method_62905() {
        postProcessor = null;
    }

    /**
     * The game's own switch, as when the camera starts to spectate a creeper; null clears it.
     */
    public void switchPostProcessor(class_2960 id) {
        if (id == null) {
            method_62905();
        } else {
            method_62904(id);
        }
    }

    public String describePostProcessor() {
        return "post processor: " + (postProcessor == null ? "none" : postProcessor + (field_4013 ? " on" : " off"));
    }
}
