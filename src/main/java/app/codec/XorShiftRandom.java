/*
 * A process-wide xorshift generator: nextInt updates one static state under the class lock with
 * shifts of 13, 17 and 5. nextSeed and nextBits are aliases of nextInt.
 */
package app.codec;

public class XorShiftRandom {

    /**
     * OR-ing in 1 makes the start odd and so nonzero; a zero state would stay zero, since each
     * step would XOR in zeros.
     */
    private static int state = (int) System.nanoTime() | 1;

    public static synchronized int nextInt() {
        state ^= state << 13;
        state ^= state >>> 17;
        state ^= state << 5;
        return state;
    }

    public static int nextSeed() {
        return nextInt();
    }

    public static int nextBits() {
        return nextInt();
    }
}
