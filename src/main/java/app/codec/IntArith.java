/*
 * Three identical int adders; a sum past the int range wraps, so add(Integer.MAX_VALUE, 1) is
 * Integer.MIN_VALUE.
 */
package app.codec;

public class IntArith {

    public static int add(int a, int b) {
        return a + b;
    }

    public static int sum(int a, int b) {
        return a + b;
    }

    public static int plus(int a, int b) {
        return a + b;
    }
}
