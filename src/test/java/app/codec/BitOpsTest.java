/*
 * Checks BitOps' AND, its sum-based AND and its OR on two's-complement longs where one operand is
 * negative.
 */
package app.codec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BitOpsTest {

    @Test
    public void andAndOrOnANegativeValue() {
        long a = -6; // ...11111010
        long b = 13; // ...00001101
        // -6 & 13 keeps only bit 3, giving 8, while -6 | 13 sets every bit, giving -1.
        assertEquals(8, BitOps.bitAnd(a, b));
        assertEquals(8, BitOps.bitAndViaSum(a, b));
        assertEquals(-1, BitOps.bitOr(a, b));
    }
}
