// Minecraft stand-in, not the game's code: the text renderer.
package net.minecraft;

/**
 * Handed to the draw context with each text; the stand-in draws no glyphs.
 */
public final class class_327 {
}
