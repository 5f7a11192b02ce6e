// Minecraft stand-in, not the game's code: a position.
package net.minecraft;

/**
 * A point in the world.
 */
public record class_243(double x, double y, double z) {
    public double method_1022(class_243 other) {
        return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }
}
