package app.codec;

public class BitOps4 {

    public static int bitCombine(int a, int b) {
        return a | b;
    }
}
