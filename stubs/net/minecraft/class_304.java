// Minecraft stand-in, not the game's code: a key binding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the presses of one key until they are consumed, one at a time.
 */
public final class class_304 {
    /**
     * Filled by KeyBindingHelper. Only these bindings hear key presses.
     */
    public static final List<class_304> REGISTERED = new ArrayList<>();

    private final int code;
    private int unconsumedPresses;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    /**
     * A key pressed while no screen is open goes to each registered binding with its code.
     */
    public static void press(int code) {
        for (class_304 binding : REGISTERED) {
            if (binding.code == code) {
                binding.unconsumedPresses++;
            }
        }
    }

    public boolean method_1436() {
        if (unconsumedPresses == 0) {
            return false;
        }
        unconsumedPresses--;
        return true;
    }

    /**
     * The category a binding is listed under, named by an id.
     */
    public static final class class_11900 {
        public class_11900(class_2960 id) {
        }
    }
}
