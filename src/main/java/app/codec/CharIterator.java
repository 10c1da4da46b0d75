/*
 * A CharCursor whose next() is another name for nextChar, sharing the same index.
 */
package app.codec;

public class CharIterator extends CharCursor {

    public CharIterator(String text) {
        super(text);
    }

    public int next() {
        return nextChar();
    }
}
