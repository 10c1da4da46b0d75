/*
 * Checks HexCodec.digitValue on a decimal digit and on upper- and lower-case hex letters, giving
 * 7, 11 and 15, and expects -1 for 'g', which is not a hex digit.
 */
package app.codec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HexCodecTest {

    @Test
    public void digitValues() {
        assertEquals(7, HexCodec.digitValue('7'));
        assertEquals(11, HexCodec.digitValue('B'));
        assertEquals(15, HexCodec.digitValue('f'));
        assertEquals(-1, HexCodec.digitValue('g'));
    }
}
