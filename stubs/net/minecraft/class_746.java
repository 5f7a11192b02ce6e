// Minecraft stand-in, not the game's code: the player.
package net.minecraft;

/**
 * Position, look angles and state that the client's commands set directly.
 */
public final class class_746 {
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    public boolean sprinting;
    public boolean onGround;
    public boolean inWater;
    public int field_6235;

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5799() {
        return inWater;
    }
}
