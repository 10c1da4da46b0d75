package app.codec;

import android.util.Log;

public class TaggedLogger {

    public final static String TAG;

    public long startTime;
    public String prefix;

    static {
        int seed = SeedGenerator.getSeed();
        short k = (short) (~-22092 & seed | ~seed & ~0x564b);
        int[] tarray = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int len = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            SymbolMapper sm = SymbolMapper.forCodePoint(ch);
            int raw = sm.invert(ch);
            int twice = k + k;
            tarray[len] = sm.normalize(raw - IntArith.plus(twice, len));
            len++;
        }
        TAG = new String(tarray, 0, len);
    }

    public TaggedLogger(String prefix) {
        this.prefix = prefix;
    }

    public void logError(String message) {
        short k = (short) IntMixOps.mix(RandomSeeds.nextInt(), 25659);
        int[] tarray = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int len = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            SymbolMapper sm = SymbolMapper.forCodePoint(ch);
            int raw = sm.invert(ch);
            int sum = IntArith.add(IntArith.add((k & k) + (k | k), k), len);
            // carry-propagating addition of raw to sum
            while (raw != 0) {
                int partial = sum ^ raw;
                raw = (sum & raw) << 1;
                sum = partial;
            }
            tarray[len] = sm.normalize(sum);
            len = IntArith.add(len, 1);
        }
        String decodedTag = new String(tarray, 0, len);
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int seed = RandomSource.nextInt();
        short k2 = (short) ((seed | 0xffffb1fc) & (~seed | ~-19972));
        short k3 = (short) IntMixOps.mix(RandomSource.nextInt(), -25436);
        int[] marray = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int mlen = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            SymbolMapper sm = SymbolMapper.forCodePoint(ch);
            int raw = sm.invert(ch);
            marray[mlen] = sm.normalize(IntArith.add(IntArith.add(IntArith.add(k2, mlen), raw), k3));
            mlen++;
        }
        sb.append(new String(marray, 0, mlen));
        sb.append(message);
        Log.e(decodedTag, sb.toString());
    }

    public void logWarning(String message) {
        short k = (short) IntMixOps.mix(RandomSeeds.nextInt(), 710);
        int seed = RandomSeeds.nextInt();
        short kSplit = (short) ((seed | 0x4a7c) & (~seed | ~19068));
        int[] carr = new int["".length()];
        CharCursor curs = new CharCursor("");
        int pos = 0;
        while (curs.hasNext()) {
            int cp = curs.nextChar();
            SymbolMapper m = SymbolMapper.forCodePoint(cp);
            int code = m.invert(cp);
            int idx = (k & pos) + (k | pos);
            carr[pos] = m.normalize(IntArith.plus(code - idx, kSplit));
            pos = IntArith.add(pos, 1);
        }
        String decodedTag = new String(carr, 0, pos);
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(StringDecoder.decodeOffsetString("", (short) IntMixOps.mix(XorShiftRandom.nextInt(), -8339)));
        sb.append(message);
        Log.w(decodedTag, sb.toString());
    }

    public void logInfo(String message) {
        short k1 = (short) IntMixOps.mix(XorShiftRandom.nextInt(), -12264);
        short k2 = (short) IntMixOps.blend(XorShiftRandom.nextInt(), -11978);
        int[] outArray = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            SymbolMapper mapper = SymbolMapper.forCodePoint(ch);
            int decoded = mapper.invert(ch);
            int key = (k1 & idx) + (k1 | idx);
            // carry-propagating addition of decoded to key
            while (decoded != 0) {
                int old = key ^ decoded;
                decoded = (key & decoded) << 1;
                key = old;
            }
            outArray[idx] = mapper.normalize(key - k2);
            idx = IntArith.sum(idx, 1);
        }
        String tag = new String(outArray, 0, idx);
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int seed = XorShiftRandom.nextInt();
        short k3 = (short) ((seed | 0xffffbb8a) & (~seed | ~-17526));
        int[] outArray1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int idx1 = 0;
        while (cursor1.hasNext()) {
            int ch1 = cursor1.nextChar();
            SymbolMapper mapper1 = SymbolMapper.forCodePoint(ch1);
            int decoded1 = mapper1.invert(ch1);
            int key1 = IntArith.plus(k3, k3) + idx1;
            outArray1[idx1] = mapper1.normalize(decoded1 - key1);
            idx1 = (idx1 & 1) + (idx1 | 1);
        }
        sb.append(new String(outArray1, 0, idx1));
        sb.append(message);
        Log.i(tag, sb.toString());
    }

    public void logElapsed() {
        long elapsed = System.currentTimeMillis() - this.startTime;
        short k = (short) IntMixOps.mix(RandomSeeds.nextInt(), 19684);
        int[] keysArr = new int["".length()];
        int cnt = 0;
        CharCursor cur = new CharCursor("");
        while (cur.hasNext()) {
            int ch = cur.nextChar();
            SymbolMapper m = SymbolMapper.forCodePoint(ch);
            int diff = m.invert(ch);
            int mask = IntArith.add(IntArith.plus(k, k), k);
            int index = (mask & cnt) + (mask | cnt);
            int combined = diff - index;
            keysArr[cnt] = m.normalize(combined);
            cnt = IntArith.plus(cnt, 1);
        }
        String tag = new String(keysArr, 0, cnt);
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        short k2 = (short) IntMixOps.xor(XorShiftRandom.nextInt(), -19091);
        int pos2 = 0;
        int[] carr2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        while (cursor2.hasNext()) {
            int cp = cursor2.nextChar();
            SymbolMapper m2 = SymbolMapper.forCodePoint(cp);
            int code = m2.invert(cp);
            int val2 = IntArith.plus(IntArith.plus(IntArith.sum(k2, k2), pos2), code);
            carr2[pos2] = m2.normalize(val2);
            pos2 = IntArith.plus(pos2, 1);
        }
        sb.append(new String(carr2, 0, pos2));
        sb.append(elapsed);
        sb.append(StringDecoder.decodeShiftString("", (short) IntMixOps.xor(RandomSeeds.nextInt(), 9714)));
        Log.d(tag, sb.toString());
    }

}
