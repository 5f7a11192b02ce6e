// Minecraft stand-in, not the game's code: an identifier.
package net.minecraft;

/**
 * A namespaced id such as minecraft:blur. Ids with the same parts are equal.
 */
public record class_2960(String namespace, String path) {
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
