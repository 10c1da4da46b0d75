/*
 * A CharIterator that adds only a constructor, so it shares the same code-point walk and the same
 * public index.
 */
package app.codec;

public class StringCursor extends CharIterator {

    public StringCursor(String text) {
        super(text);
    }
}
