package app.codec;

public class BitOps3 {

    public static int add(int a, int b) {
        return a + b;
    }

    public static int addViaBits(int a, int b) {
        return a + b;
    }

    public static int addSafe(int a, int b) {
        return a + b;
    }
}
