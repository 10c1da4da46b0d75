/*
 * Implements CharCodec by sending toCode and toIndex to invert, and fromCode and toChar to
 * normalize, so a subclass supplies only the four abstract methods. of and forCodePoint ignore cp,
 * and each call builds a new AsciiCodeSet.
 */
package app.codec;

public abstract class SymbolMapper implements CharCodec {

    public abstract boolean isInRange(int cp);

    public abstract int normalize(int cp);

    public abstract int invert(int cp);

    public abstract int maxValue();

    public int toIndex(int cp) {
        return invert(cp);
    }

    public int toChar(int index) {
        return normalize(index);
    }

    @Override
    public int toCode(int cp) {
        return invert(cp);
    }

    @Override
    public int fromCode(int code) {
        return normalize(code);
    }

    public static SymbolMapper forCodePoint(int cp) {
        return new AsciiCodeSet();
    }

    public static SymbolMapper of(int cp) {
        return forCodePoint(cp);
    }
}
