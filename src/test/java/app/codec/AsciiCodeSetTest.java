/*
 * Pins AsciiCodeSet's range at 1 through 127, with 0 and 128 outside it and maxValue 127. It also
 * checks that normalize wraps values at both ends back into the range and undoes invert.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AsciiCodeSetTest {

    private final AsciiCodeSet codes = new AsciiCodeSet();

    @Test
    public void rangeBoundaries() {
        assertFalse(codes.isInRange(0));
        assertTrue(codes.isInRange(1));
        assertTrue(codes.isInRange(127));
        assertFalse(codes.isInRange(128));
        assertEquals(127, codes.maxValue());
    }

    @Test
    public void normalizeWrapsIntoRangeAndUndoesInvert() {
        // Both ends wrap: 127 comes out as 1 and -1 as 127, so even an in-range input can change.
        assertEquals(1, codes.normalize(127));
        assertEquals(127, codes.normalize(-1));
        // 'A' is 65, so invert gives 64 and normalize(64) must give 65 back.
        assertEquals(64, codes.invert('A'));
        assertEquals('A', codes.normalize(codes.invert('A')));
    }
}
