package app.codec;

public final class AsciiCodeSet extends SymbolMapper {

    public static final int MIN_CODE = 1;
    public static final int MAX_CODE_LIMIT = 128;
    public static final int MAX_CODE = 127;

    @Override
    public boolean isInRange(int cp) {
        return cp >= MIN_CODE && cp < MAX_CODE_LIMIT;
    }

    @Override
    public int normalize(int cp) {
        int m = cp % MAX_CODE;
        if (m < 0) {
            m = IntArith.add(m, MAX_CODE);
        }
        return IntArith.add(m, MIN_CODE);
    }

    @Override
    public int invert(int cp) {
        return cp - MIN_CODE;
    }

    @Override
    public int maxValue() {
        return MAX_CODE;
    }
}
