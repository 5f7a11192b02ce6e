// Minecraft stand-in, not the game's code: the frame's tick counter.
package net.minecraft;

/**
 * Handed to HUD callbacks; the mod does not read it.
 */
public final class class_9779 {
}
