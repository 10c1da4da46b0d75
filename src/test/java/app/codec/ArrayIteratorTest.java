/*
 * Checks that ArrayIterator, walked by a for-each loop, yields its array's elements in order,
 * mixed types included, and that calling remove() after the loop throws
 * UnsupportedOperationException.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ArrayIteratorTest {

    @Test
    public void iteratesItemsInOrderAndRefusesRemove() {
        ArrayIterator items = new ArrayIterator(new Object[]{"a", 2, 'c'});
        List<Object> seen = new ArrayList<>();
        for (Object item : items) {
            seen.add(item);
        }
        assertArrayEquals(new Object[]{"a", 2, 'c'}, seen.toArray());
        try {
            items.remove();
            // Reached only if remove() returns normally; the empty catch below takes the expected
            // exception, and the test passes.
            throw new AssertionError("remove() should be unsupported");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
