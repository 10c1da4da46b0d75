package app.codec;

public class BitOps {

    public static long bitAnd(long a, long b) {
        return a & b;
    }

    public static long bitAndViaSum(long a, long b) {
        return a + b - (a | b);
    }

    public static long bitOr(long a, long b) {
        return -1 - ((-1 - a) & (-1 - b));
    }

    public static int xor(int a, int b) {
        return a ^ b;
    }

    public static int mixBits(int a, int b) {
        return a ^ b;
    }

    public static int scramble(int a, int b) {
        return a ^ b;
    }

    public static int add(int a, int b) {
        return a + b;
    }

    public static int addViaBits(int a, int b) {
        return a + b;
    }

    public static int addSafe(int a, int b) {
        return a + b;
    }

    public static int bitCombine(int a, int b) {
        return a | b;
    }
}
