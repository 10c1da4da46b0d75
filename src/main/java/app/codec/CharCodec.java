/*
 * Maps code points to codes and back; of() ignores cp and gets a new AsciiCodeSet through
 * SymbolMapper.
 */
package app.codec;

public interface CharCodec {

    int toCode(int cp);

    int fromCode(int code);

    static CharCodec of(int cp) {
        return SymbolMapper.of(cp);
    }
}
