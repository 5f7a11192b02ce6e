// Minecraft stand-in, not the game's code: the loaded world.
package net.minecraft;

/**
 * The mod only asks whether a world is loaded.
 */
public final class class_638 {
}
