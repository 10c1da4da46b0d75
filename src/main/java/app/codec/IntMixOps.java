/*
 * Five identical helpers that each return a ^ b. XOR undoes itself, so mix(mix(a, b), b) gives a
 * back; for example 6 ^ 3 is 5, and 5 ^ 3 is 6 again.
 */
package app.codec;

public class IntMixOps {

    public static int xor(int a, int b) {
        return a ^ b;
    }

    public static int combine(int a, int b) {
        return a ^ b;
    }

    public static int mixBits(int a, int b) {
        return a ^ b;
    }

    public static int mix(int a, int b) {
        return a ^ b;
    }

    public static int blend(int a, int b) {
        return a ^ b;
    }
}
