/*
 * Walks a string one Unicode code point at a time: hasNext compares the public index with the
 * UTF-16 length, and nextChar reads the code point there and then advances by one or two chars, so
 * a surrogate pair comes back as one value.
 */
package app.codec;

public class CharCursor {
    public final String text;
    public int index = 0;

    public CharCursor(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public int nextChar() {
        int cp = text.codePointAt(index);
        index += Character.charCount(cp);
        return cp;
    }
}
