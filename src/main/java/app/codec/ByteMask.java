/*
 * Three identical static helpers each return value & mask, keeping only the bits set in mask, so
 * and(0x1FF, 0xFF) is 0xFF.
 */
package app.codec;

public class ByteMask {

    public static int and(int value, int mask) {
        return value & mask;
    }

    public static int mask(int value, int mask) {
        return value & mask;
    }

    public static int clip(int value, int mask) {
        return value & mask;
    }
}
