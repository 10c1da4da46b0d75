/*
 * Encrypts and decrypts two-word blocks with a per-instance round table, and resolves the classes
 * and methods behind most of its steps at run time through Class.forName and getDeclaredMethod or
 * getMethod, using names it assembles in place. The constructor passes the input bytes to a
 * reflectively found method on this that returns the int table. decodeBlocks has that shape: it
 * checks the byte count against lengths reported by config, then chains the data units into table
 * entries. compress reads two words, runs one round per table entry from the last entry to the
 * first, and writes two words; decompress walks the table from first to last. reset perturbs the
 * table in place, and both block methods unwrap reflective failures and rethrow them unchecked
 * through rethrow.
 */
package app.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.security.SecureRandom;

// Two-word block cipher whose word operations are resolved and invoked by reflection.
public class ReflectiveBlockCipher implements Compressor {
    /**
     * Supplies blockSize, count, key, stride and size, and through a reflected no-argument method
     * the accepted input lengths; every block operation reads it.
     */
    public final IndexRange config;
    /**
     * Round table, one entry per compress or decompress round; the reference is final, but reset
     * overwrites its entries, and each block call reads whatever it holds at that moment.
     */
    public final int[] table;

    /**
     * config is assigned before the reflective call because the method invoked on this receives
     * only the bytes; decodeBlocks, which matches the byte[] signature, reads blockSize, count,
     * key and stride from config.
     */
    public ReflectiveBlockCipher(byte[] blocks, IndexRange config) throws Throwable {
        this.config = config;
        short k1 = (short) IntMixOps.xor(RandomSource.nextInt(), -392);
        short k2 = (short) IntMixOps.combine(RandomSource.nextInt(), -20995);
        final int[] dec = new int["".length()];
        final var cursor = new StringCursor("");
        int j = 0;
        // Each pass maps one encoded character to an index with its SymbolMapper, shifts that
        // index by k1, k2 and the position j through BitOps, and maps it back; the other
        // name-building loops in this class follow this scheme with their own shifts.
        while (cursor.hasNext()) {
            final int ch = cursor.next();
            final var c = SymbolMapper.of(ch);
            final int d = c.toIndex(ch);
            final var e = BitOps.add(d - BitOps.addViaBits(k1, j), k2);
            dec[j] = c.toChar(e);
            // (j & 1) + (j | 1) equals j + 1, because a & b plus a | b always equals a + b; j ends
            // as the number of characters written, which is the length used for the name.
            j = (j & 1) + (j | 1);
        }
        // Only the first j entries of dec form the class name; dec has one slot per encoded
        // character and each pass fills one.
        final var tableClass = Class.forName(new String(dec, 0, j));
        final Class<?>[] tableParams = {byte[].class};
        final Object[] tableArgs = {blocks};
        short k3 = (short) (XorShiftRandom.nextBits() ^ 0xffffa866);
        final int[] dec2 = new int["".length()];
        final var cursor2 = new StringCursor("");
        int j2 = 0;
        while (cursor2.hasNext()) {
            final int ch = cursor2.next();
            final var c = SymbolMapper.of(ch);
            final int d = c.toIndex(ch);
            // (k3 & j2) + (k3 | j2) is k3 + j2, so each index is moved down by the key plus its
            // position.
            final var e = d - ((k3 & j2) + (k3 | j2));
            dec2[j2] = c.toChar(e);
            int step = 1;
            // Ripple-carry increment: XOR adds without carries, and AND shifted left moves the
            // carries, repeated until none remain; j2 = 3 becomes 4 after three passes.
            while (step != 0) {
                final int carry = j2 & step;
                j2 = j2 ^ step;
                step = carry << 1;
            }
        }
        // builds the round table from the given bytes
        final Method tableMethod = tableClass.getDeclaredMethod(new String(dec2, 0, j2), tableParams);
        Object tableValue;
        try {
            // setAccessible lets invoke reach a private method such as decodeBlocks;
            // getDeclaredMethod searches only tableClass itself, not its superclasses.
            tableMethod.setAccessible(true);
            tableValue = tableMethod.invoke(this, tableArgs);
        } catch (InvocationTargetException ite) {
            // Unwrapping the cause lets whatever the invoked method throws leave the constructor
            // as itself instead of wrapped in InvocationTargetException.
            throw ite.getCause();
        }
        // The invoked method must return an int[], or the cast throws ClassCastException; this
        // array object is the one reset later changes in place.
        table = (int[]) tableValue;
    }

    /**
     * Builds the round table: the byte count must equal one of the lengths config reports, the
     * bytes are split into blockSize-byte units, the last unit supplies entry 0, and the other
     * units are chained through the key and stride methods to fill later entries.
     */
    private int[] decodeBlocks(byte[] blocks) throws Throwable {
        final var lengthsClass = Class.forName(StringDecoder.decodeRotString("", (short) IntMixOps.xor(SeedGenerator.getSeed(), -29522)));
        final Class<?>[] lengthsParams = {};
        final Object[] lengthsArgs = {};
        short k1 = (short) IntMixOps.mixBits(RandomSource.nextInt(), -7297);
        int seed = RandomSource.nextInt();
        // (seed | C) & (~seed | ~C) is seed XOR C; the two constants here are the same value, once
        // in hex and once in decimal.
        short k2 = (short) ((seed | 0xffff95f0) & (~seed | ~-27152));
        final int[] dec = new int["".length()];
        final var cursor = new StringCursor("");
        int j = 0;
        while (cursor.hasNext()) {
            final int ch = cursor.next();
            final var c = SymbolMapper.of(ch);
            final int d = c.toIndex(ch);
            // The index is moved down by k1 plus the position j, then by k2.
            final var e = d - (k1 + j) - k2;
            dec[j] = c.toChar(e);
            j = (j & 1) + (j | 1);
        }
        // getMethod finds only public methods, inherited ones included, so the lengths method must
        // be public on config's class.
        final Method lengthsMethod = lengthsClass.getMethod(new String(dec, 0, j), lengthsParams);
        Object lengthsValue;
        try {
            lengthsMethod.setAccessible(true);
            // Invoked on config with no arguments; the result is cast to int[] below.
            lengthsValue = lengthsMethod.invoke(config, lengthsArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        final int[] validLengths = (int[]) lengthsValue;
        final int lengthCount = validLengths.length;
        // Lengths are tried in order and the first equal one returns, so a duplicate length
        // changes nothing; a null blocks array fails at blocks.length.
        for (int i = 0; i < lengthCount; i = (i & 1) + (i | 1)) {
            final int validLength = validLengths[i];
            if (blocks.length == validLength) {
                final int blockSize = config.blockSize;
                // Integer division drops trailing bytes of a length that is not a multiple of
                // blockSize, e.g. 10 bytes with blockSize 4 gives 2 units.
                final int unitCount = blocks.length / blockSize;
                final int[] roundTable = new int[BitOps.addSafe(BitOps.addSafe(config.count, unitCount), -2)];
                // Start of the final unit, e.g. 4 units of 4 bytes put it at byte 12; that unit
                // alone fills roundTable[0].
                final int lastOffset = (unitCount - 1) * blockSize;
                int seed1 = RandomSeeds.nextInt();
                short k3 = (short) ((seed1 | 0x2de7) & (~seed1 | ~11751));
                final int[] dec2 = new int["".length()];
                final var cursor2 = new StringCursor("");
                int j2 = 0;
                while (cursor2.hasNext()) {
                    final int ch = cursor2.next();
                    final var c = SymbolMapper.of(ch);
                    final int d = c.toIndex(ch);
                    final int doubled = BitOps.add(k3, k3);
                    final var e = d - ((doubled & k3) + (doubled | k3) + j2);
                    dec2[j2] = c.toChar(e);
                    j2 = BitOps.addSafe(j2, 1);
                }
                final var firstClass = Class.forName(new String(dec2, 0, j2));
                final Class<?>[] firstParams = {byte[].class, int.class, int.class};
                final Object[] firstArgs = {blocks, lastOffset, blockSize};
                int seed2 = RandomSeeds.nextInt();
                // ~C & seed2 | ~seed2 & C is seed2 XOR C, and 0x5fcd is the same constant as
                // 24525.
                short k4 = (short) (~24525 & seed2 | ~seed2 & 0x5fcd);
                final int[] dec3 = new int["".length()];
                final var cursor3 = new StringCursor("");
                int j3 = 0;
                while (cursor3.hasNext()) {
                    final int ch = cursor3.next();
                    final var c = SymbolMapper.of(ch);
                    final int d = c.toIndex(ch);
                    // The carry loop makes doubled equal 2 * k4; (shift & d) + (shift | d) below
                    // is shift + d, so each index is raised by twice the key plus its position.
                    int doubled = k4;
                    int addend = k4;
                    while (addend != 0) {
                        final int carry = doubled & addend;
                        doubled = doubled ^ addend;
                        addend = carry << 1;
                    }
                    final int shift = doubled + j3;
                    final var e = (shift & d) + (shift | d);
                    dec3[j3] = c.toChar(e);
                    j3 = BitOps.add(j3, 1);
                }
                final Method firstMethod = firstClass.getDeclaredMethod(new String(dec3, 0, j3), firstParams);
                Object firstValue;
                try {
                    firstMethod.setAccessible(true);
                    // A null receiver means the reflected read method must be static; an instance
                    // method would make invoke throw NullPointerException.
                    firstValue = firstMethod.invoke(null, firstArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The read returns an Integer that unboxes into entry 0, the start of the chain.
                roundTable[0] = (Integer) firstValue;
                final int[] units = new int[unitCount];

                // reads the data units from the end of the input backwards
                for (int deltaIndex = 0; deltaIndex < (unitCount & ~0) + (0xffffffff | unitCount); deltaIndex = BitOps.addSafe(deltaIndex, 1)) {
                    // The loop bound (unitCount & ~0) + (0xffffffff | unitCount) is unitCount - 1,
                    // so every unit except the last is read here.
                    final int remaining = unitCount - deltaIndex;
                    // (remaining & ~1) + (remaining | ~1) is remaining - 2; with unitCount 4 and
                    // blockSize 4, deltaIndex 0, 1, 2 read offsets 8, 4, 0, and units[3] keeps its
                    // initial 0 until the chain loop writes it.
                    final int unitOffset = ((remaining & ~1) + (remaining | 0xfffffffe)) * blockSize;
                    short k5 = (short) IntMixOps.mixBits(RandomSeeds.nextInt(), 12401);
                    final int[] dec4 = new int["".length()];
                    final var cursor4 = new StringCursor("");
                    int j4 = 0;
                    while (cursor4.hasNext()) {
                        final int ch = cursor4.next();
                        final var c = SymbolMapper.of(ch);
                        final int d = c.toIndex(ch);
                        final var e = BitOps.addSafe(BitOps.addViaBits(BitOps.add(BitOps.addSafe(k5, k5), k5), j4), d);
                        dec4[j4] = c.toChar(e);
                        j4 = (j4 & 1) + (j4 | 1);
                    }
                    final var unitClass = Class.forName(new String(dec4, 0, j4));
                    final Class<?>[] unitParams = {byte[].class, int.class, int.class};
                    final Object[] unitArgs = {blocks, unitOffset, blockSize};
                    short k6 = (short) (RandomSeeds.nextInt() ^ 0xe7b);
                    short k7 = (short) IntMixOps.xor(RandomSeeds.nextInt(), 17506);
                    final int[] dec5 = new int["".length()];
                    final var cursor5 = new StringCursor("");
                    int j5 = 0;
                    while (cursor5.hasNext()) {
                        final int ch = cursor5.next();
                        final var c = SymbolMapper.of(ch);
                        final int d = c.toIndex(ch);
                        final var e = BitOps.addViaBits(BitOps.addSafe(BitOps.add(k6, j5), d), k7);
                        dec5[j5] = c.toChar(e);
                        int step = 1;
                        while (step != 0) {
                            final int carry = j5 & step;
                            j5 = j5 ^ step;
                            step = carry << 1;
                        }
                    }
                    final Method unitMethod = unitClass.getDeclaredMethod(new String(dec5, 0, j5), unitParams);
                    Object unitValue;
                    try {
                        unitMethod.setAccessible(true);
                        unitValue = unitMethod.invoke(null, unitArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Slots fill in reverse byte order, so units[0] holds the unit just before the
                    // last one.
                    units[deltaIndex] = (Integer) unitValue;
                }

                // Each pass reads roundTable[index] and writes roundTable[index + 1], so entries
                // are filled strictly in order from entry 0.
                for (int index = 0; index < BitOps.addViaBits(roundTable.length, -1); index = (index & 1) + (index | 1)) {
                    // target is index + unitCount - 1 reduced modulo unitCount, the slot just
                    // behind index in a ring; with unitCount 4, index 0 writes units[3], index 1
                    // writes units[0], index 2 writes units[1].
                    final int target = BitOps.addViaBits(BitOps.addViaBits(index, unitCount), -1) % unitCount;
                    // index % unitCount wraps, so a table longer than the unit list reuses units,
                    // and values stored on earlier passes feed later ones.
                    final int dataUnit = units[index % unitCount];
                    final int key = config.key;
                    short k8 = (short) IntMixOps.xor(XorShiftRandom.nextBits(), -8868);
                    int seed3 = XorShiftRandom.nextBits();
                    short k9 = (short) (~-802 & seed3 | ~seed3 & ~0x321);
                    final int[] dec6 = new int["".length()];
                    final var cursor6 = new StringCursor("");
                    int j6 = 0;
                    while (cursor6.hasNext()) {
                        final int ch = cursor6.next();
                        final var c = SymbolMapper.of(ch);
                        final int d = c.toIndex(ch);
                        final var e = BitOps.addSafe(k8, j6) + d - k9;
                        dec6[j6] = c.toChar(e);
                        j6 = BitOps.add(j6, 1);
                    }
                    final var keyClass = Class.forName(new String(dec6, 0, j6));
                    final Class<?>[] keyParams = {int.class, int.class};
                    final Object[] keyArgs = {dataUnit, key};
                    int seed4 = RandomSeeds.nextInt();
                    short k10 = (short) ((seed4 | 0x115f) & (~seed4 | ~4447));
                    final int[] dec7 = new int["".length()];
                    final var cursor7 = new StringCursor("");
                    int j7 = 0;
                    while (cursor7.hasNext()) {
                        final int ch = cursor7.next();
                        final var c = SymbolMapper.of(ch);
                        final int d = c.toIndex(ch);
                        int shift = k10;
                        int addend = k10;
                        while (addend != 0) {
                            final int carry = shift & addend;
                            shift = shift ^ addend;
                            addend = carry << 1;
                        }
                        int position = j7;
                        while (position != 0) {
                            final int carry = shift & position;
                            shift = shift ^ position;
                            position = carry << 1;
                        }
                        final var e = d - shift;
                        dec7[j7] = c.toChar(e);
                        j7 = BitOps.add(j7, 1);
                    }
                    final Method keyMethod = keyClass.getDeclaredMethod(new String(dec7, 0, j7), keyParams);
                    Object keyValue;
                    try {
                        keyMethod.setAccessible(true);
                        keyValue = keyMethod.invoke(this, keyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int prev = (Integer) keyValue;
                    int tableEntry = roundTable[index];
                    // The carry loop adds the table entry to the key result, e.g. 5 and 3 give 8.
                    while (tableEntry != 0) {
                        final int carry = prev & tableEntry;
                        prev = prev ^ tableEntry;
                        tableEntry = carry << 1;
                    }
                    // XOR with index ties the stored unit to the pass number; a later pass may
                    // read this slot back as dataUnit.
                    units[target] = prev ^ index;
                    int step = 1;
                    // next becomes index + 1, the entry this pass fills.
                    int next = index;
                    while (step != 0) {
                        final int carry = next & step;
                        next = next ^ step;
                        step = carry << 1;
                    }
                    final int previous = roundTable[index];
                    final int stride = config.stride;
                    final var strideClass = Class.forName(StringDecoder.decodeSwapString("", (short) (RandomSeeds.nextInt() ^ 0x50fc), (short) (RandomSeeds.nextInt() ^ 0x792d)));
                    final Class<?>[] strideParams = {int.class, int.class};
                    final Object[] strideArgs = {previous, stride};
                    short k11 = (short) IntMixOps.combine(SeedGenerator.getSeed(), -10840);
                    final int[] dec8 = new int["".length()];
                    final var cursor8 = new StringCursor("");
                    int j8 = 0;
                    while (cursor8.hasNext()) {
                        final int ch = cursor8.next();
                        final var c = SymbolMapper.of(ch);
                        final int d = c.toIndex(ch);
                        final var e = d - BitOps.add(k11, j8);
                        dec8[j8] = c.toChar(e);
                        j8 = BitOps.addViaBits(j8, 1);
                    }
                    final Method strideMethod = strideClass.getDeclaredMethod(new String(dec8, 0, j8), strideParams);
                    Object strideValue;
                    try {
                        strideMethod.setAccessible(true);
                        strideValue = strideMethod.invoke(this, strideArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // The new entry mixes the stride result of the current entry with the unit
                    // just stored, so each entry depends on the entries before it.
                    roundTable[next] = IntMixOps.mixBits((Integer) strideValue, units[target]);
                }
                // Returned at the first matching length; only when no length matches does control
                // reach the error below.
                return roundTable;
            }
        }
        final var sb = new StringBuilder();
        short k12 = (short) IntMixOps.xor(RandomSource.nextInt(), -14619);
        final int[] dec9 = new int["".length()];
        final var cursor9 = new StringCursor("");
        int j9 = 0;
        while (cursor9.hasNext()) {
            final int ch = cursor9.next();
            final var c = SymbolMapper.of(ch);
            int d = c.toIndex(ch);
            int e = BitOps.add(k12, j9);
            while (d != 0) {
                final int carry = e & d;
                e = e ^ d;
                d = carry << 1;
            }
            dec9[j9] = c.toChar(e);
            j9 = BitOps.addViaBits(j9, 1);
        }
        // The message places the accepted lengths, as Arrays.toString prints them, between two
        // assembled text fragments.
        final var withLengths = sb.append(new String(dec9, 0, j9)).append(Arrays.toString(validLengths));
        int seed1 = SeedGenerator.getSeed();
        int seed2 = SeedGenerator.getSeed();
        final var message = withLengths.append(StringDecoder.decodeFoldString("", (short) (~-17092 & seed1 | ~seed1 & ~0x42c3), (short) ((seed2 | 0xffffdc00) & (~seed2 | ~-9216)))).toString();
        // Thrown directly here; when decodeBlocks is reached through a reflective invoke, the
        // caller's unwrapping of InvocationTargetException restores it.
        throw new IllegalArgumentException(message);
    }

    /**
     * The width is 8 bits per block byte, e.g. blockSize 4 gives a 32-bit rotation; Java masks int
     * shift counts to five bits, so with width 32 a shift of 0 returns value unchanged, because
     * value >>> 32 acts as value >>> 0.
     */
    private int rotateLeft(int value, int shift) {
        return value << shift | value >>> (Byte.SIZE * config.blockSize - shift);
    }

    /**
     * Same width as rotateLeft, but the two shifted parts are joined through BitOps.bitCombine
     * instead of |.
     */
    private int rotateRight(int value, int shift) {
        return BitOps.bitCombine(value >>> shift, (value << (Byte.SIZE * config.blockSize - shift)));
    }

    @Override
    public void reset() {
        // A new SecureRandom on each call; each entry is mixed with a fresh int, so later compress
        // and decompress calls on this instance use the changed values.
        final var random = new SecureRandom();
        for (int i = 0, n = table.length; i < n; i = BitOps.addViaBits(i, 1)) {
            table[i] = IntMixOps.mixBits(table[i], random.nextInt());
        }
    }

    @Override
    public int getLength() {
        // Comes from config.size alone, not from the table or blockSize.
        return config.size;
    }

    /**
     * Reads words from input at inOffset and inOffset + blockSize, runs one round per table entry,
     * writes two words to output at outOffset and outOffset + blockSize, and returns 2 * blockSize
     * as the byte count written.
     */
    @Override
    public int compress(byte[] input, int inOffset, byte[] output, int outOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            final int blockSize = config.blockSize;
            int seed = SeedGenerator.getSeed();
            short k1 = (short) ((seed | 0xffffee2b) & (~seed | ~-4565));
            final int[] dec = new int["".length()];
            final var cursor = new StringCursor("");
            int j = 0;
            while (cursor.hasNext()) {
                final int ch = cursor.next();
                final var c = SymbolMapper.of(ch);
                final int d = c.toIndex(ch);
                final var e = d - (BitOps.add(BitOps.addSafe(k1, k1), k1) + j);
                dec[j] = c.toChar(e);
                j = BitOps.addSafe(j, 1);
            }
            final var firstClass = Class.forName(new String(dec, 0, j));
            final Class<?>[] firstParams = {byte[].class, int.class, int.class};
            final Object[] firstArgs = {input, inOffset, blockSize};
            final var firstMethod = firstClass.getDeclaredMethod(StringDecoder.decodeXorString("", (short) IntMixOps.mixBits(SeedGenerator.getSeed(), -6742)), firstParams);
            Object firstValue;
            try {
                firstMethod.setAccessible(true);
                firstValue = firstMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            int factor = (Integer) firstValue;
            // (inOffset & blockSize) + (inOffset | blockSize) is inOffset + blockSize, so the
            // second word starts right after the first.
            final int secondOffset = (inOffset & blockSize) + (inOffset | blockSize);
            short k2 = (short) IntMixOps.xor(RandomSource.nextInt(), -22040);
            final int[] dec2 = new int["".length()];
            final var cursor2 = new StringCursor("");
            int j2 = 0;
            while (cursor2.hasNext()) {
                final int ch = cursor2.next();
                final var c = SymbolMapper.of(ch);
                final int d = c.toIndex(ch);
                final var e = BitOps.add(BitOps.add(k2 + k2, k2), j2) + d;
                dec2[j2] = c.toChar(e);
                j2 = BitOps.add(j2, 1);
            }
            final var secondClass = Class.forName(new String(dec2, 0, j2));
            final Class<?>[] secondParams = {byte[].class, int.class, int.class};
            final Object[] secondArgs = {input, secondOffset, blockSize};
            int seed1 = XorShiftRandom.nextBits();
            int seed2 = XorShiftRandom.nextBits();
            final var secondMethod = secondClass.getDeclaredMethod(StringDecoder.decodeTrimString("", (short) ((seed1 | 0xffffae62) & (~seed1 | ~-20894)), (short) ((seed2 | 0xffffd50a) & (~seed2 | ~-10998))), secondParams);
            Object secondValue;
            try {
                secondMethod.setAccessible(true);
                secondValue = secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            int sum = (Integer) secondValue;
            int round = table.length;
            int step = -1;
            // Adding -1 by ripple carry makes round table.length - 1; with an empty table round is
            // -1, the round loop does not run, and the two read words go straight to the write
            // calls.
            while (step != 0) {
                final int carry = round & step;
                round = round ^ step;
                step = carry << 1;
            }

            // runs the rounds from the last table entry down to the first
            for (; round >= 0; round--) {
                // In each round the stride step turns IntMixOps.xor of sum and factor into a new
                // factor, and the key step then turns table[round] combined with sum into a new
                // sum, so each half is updated from the other in turn.
                final int mixed = IntMixOps.xor(sum, factor);
                final int stride = config.stride;
                int seed3 = RandomSource.nextInt();
                int seed4 = RandomSource.nextInt();
                final var strideClass = Class.forName(StringDecoder.decodeMixString("", (short) (~-13908 & seed3 | ~seed3 & ~0x3653), (short) (~-18896 & seed4 | ~seed4 & ~0x49cf)));
                final Class<?>[] strideParams = {int.class, int.class};
                final Object[] strideArgs = {mixed, stride};
                int seed5 = SeedGenerator.getSeed();
                short k3 = (short) ((seed5 | 0xffffdfb0) & (~seed5 | ~-8272));
                final int[] dec3 = new int["".length()];
                final var cursor3 = new StringCursor("");
                int j3 = 0;
                while (cursor3.hasNext()) {
                    final int ch = cursor3.next();
                    final var c = SymbolMapper.of(ch);
                    final int d = c.toIndex(ch);
                    int doubled = k3;
                    int addend = k3;
                    while (addend != 0) {
                        final int carry = doubled & addend;
                        doubled = doubled ^ addend;
                        addend = carry << 1;
                    }
                    final var e = d - BitOps.addSafe(doubled, j3);
                    dec3[j3] = c.toChar(e);
                    j3 = BitOps.add(j3, 1);
                }
                final var strideMethod = strideClass.getDeclaredMethod(new String(dec3, 0, j3), strideParams);
                Object strideValue;
                try {
                    strideMethod.setAccessible(true);
                    strideValue = strideMethod.invoke(this, strideArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                factor = (Integer) strideValue;
                final int swap = table[round];
                final int key = config.key;
                final var keyClass = Class.forName(StringDecoder.decodeSwapString("", (short) IntMixOps.combine(XorShiftRandom.nextBits(), -28721), (short) (XorShiftRandom.nextBits() ^ 0xffffa635)));
                final Class<?>[] keyParams = {int.class, int.class};
                // ((swap | sum) & (~swap | ~sum)) is swap XOR sum, and the factor just computed is
                // subtracted from it, so swapping the two steps of a round would change every
                // result.
                final Object[] keyArgs = {((swap | sum) & (~swap | ~sum)) - factor, key};
                final var keyMethod = keyClass.getDeclaredMethod(StringDecoder.decodeOffsetString("", (short) IntMixOps.mixBits(RandomSeeds.nextInt(), 1620)), keyParams);
                Object keyValue;
                try {
                    keyMethod.setAccessible(true);
                    keyValue = keyMethod.invoke(this, keyArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                sum = (Integer) keyValue;
            }

            final var firstOutClass = Class.forName(StringDecoder.decodeRotString("", (short) IntMixOps.combine(RandomSeeds.nextInt(), 21187)));
            final Class<?>[] firstOutParams = {int.class, byte[].class, int.class, int.class};
            // factor is written at outOffset and sum at outOffset + blockSize, the same layout as
            // the input words.
            final Object[] firstOutArgs = {factor, output, outOffset, blockSize};
            short k4 = (short) IntMixOps.combine(SeedGenerator.getSeed(), -25790);
            short k5 = (short) (SeedGenerator.getSeed() ^ 0xffffc73f);
            final int[] dec4 = new int["".length()];
            final var cursor4 = new StringCursor("");
            int j4 = 0;
            while (cursor4.hasNext()) {
                final int ch = cursor4.next();
                final var c = SymbolMapper.of(ch);
                final int d = c.toIndex(ch);
                final var e = d - ((k4 & j4) + (k4 | j4)) - k5;
                dec4[j4] = c.toChar(e);
                j4 = (j4 & 1) + (j4 | 1);
            }
            final var firstOutMethod = firstOutClass.getDeclaredMethod(new String(dec4, 0, j4), firstOutParams);
            try {
                firstOutMethod.setAccessible(true);
                firstOutMethod.invoke(null, firstOutArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            final var secondOutClass = Class.forName(StringDecoder.decodeStepString("", (short) IntMixOps.mixBits(XorShiftRandom.nextBits(), -31626)));
            final Class<?>[] secondOutParams = {int.class, byte[].class, int.class, int.class};
            final Object[] secondOutArgs = {sum, output, (outOffset & blockSize) + (outOffset | blockSize), blockSize};
            final var secondOutMethod = secondOutClass.getDeclaredMethod(StringDecoder.decodeXorString("", (short) IntMixOps.combine(SeedGenerator.getSeed(), -32048)), secondOutParams);
            try {
                secondOutMethod.setAccessible(true);
                secondOutMethod.invoke(null, secondOutArgs);
                // Returned only after both writes succeed: two words of blockSize bytes.
                return blockSize * 2;
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        } catch (Throwable thrown) {
            // Lookup failures and unwrapped causes alike leave through rethrow as themselves,
            // checked ones included, despite the narrower throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads buffer at inOffset and delta at inOffset + blockSize, walks the table from entry 0
     * upwards, the opposite order to compress, writes buffer then delta, and returns 2 *
     * blockSize.
     */
    @Override
    public int decompress(byte[] input, int inOffset, byte[] output, int outOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            final int blockSize = config.blockSize;
            int seed = SeedGenerator.getSeed();
            short k1 = (short) (~-25183 & seed | ~seed & ~0x625e);
            final int[] dec = new int["".length()];
            final var cursor = new StringCursor("");
            int j = 0;
            while (cursor.hasNext()) {
                final int ch = cursor.next();
                final var c = SymbolMapper.of(ch);
                final int d = c.toIndex(ch);
                // shift starts as 3 * k1, since the carry loop adds k1 to k1 + k1, and the second
                // loop adds the position j.
                int shift = k1 + k1;
                int addend = k1;
                while (addend != 0) {
                    final int carry = shift & addend;
                    shift = shift ^ addend;
                    addend = carry << 1;
                }
                int position = j;
                while (position != 0) {
                    final int carry = shift & position;
                    shift = shift ^ position;
                    position = carry << 1;
                }
                final var e = BitOps.addViaBits(shift, d);
                dec[j] = c.toChar(e);
                j = BitOps.add(j, 1);
            }
            final var firstClass = Class.forName(new String(dec, 0, j));
            final Class<?>[] firstParams = {byte[].class, int.class, int.class};
            final Object[] firstArgs = {input, inOffset, blockSize};
            short k2 = (short) IntMixOps.combine(RandomSeeds.nextInt(), 17831);
            short k3 = (short) IntMixOps.combine(RandomSeeds.nextInt(), 20666);
            final int[] dec2 = new int["".length()];
            final var cursor2 = new StringCursor("");
            int j2 = 0;
            while (cursor2.hasNext()) {
                final int ch = cursor2.next();
                final var c = SymbolMapper.of(ch);
                int d = c.toIndex(ch);
                int shift = BitOps.addSafe(k2, j2);
                while (d != 0) {
                    final int carry = shift & d;
                    shift = shift ^ d;
                    d = carry << 1;
                }
                dec2[j2] = c.toChar(BitOps.addViaBits(shift, k3));
                j2 = BitOps.addSafe(j2, 1);
            }
            final var firstMethod = firstClass.getDeclaredMethod(new String(dec2, 0, j2), firstParams);
            Object firstValue;
            try {
                firstMethod.setAccessible(true);
                firstValue = firstMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            int buffer = (Integer) firstValue;
            short k4 = (short) (RandomSeeds.nextInt() ^ 0x3fd8);
            int seed1 = RandomSeeds.nextInt();
            final var secondClass = Class.forName(StringDecoder.decodeMixString("", k4, (short) (~848 & seed1 | ~seed1 & 0x350)));
            final Class<?>[] secondParams = {byte[].class, int.class, int.class};
            // Here the second word's offset is plain inOffset + blockSize.
            final Object[] secondArgs = {input, inOffset + blockSize, blockSize};
            short k5 = (short) IntMixOps.mixBits(SeedGenerator.getSeed(), -22864);
            final int[] dec3 = new int["".length()];
            final var cursor3 = new StringCursor("");
            int j3 = 0;
            while (cursor3.hasNext()) {
                final int ch = cursor3.next();
                final var c = SymbolMapper.of(ch);
                final int d = c.toIndex(ch);
                int doubled = k5;
                int addend = k5;
                while (addend != 0) {
                    final int carry = doubled & addend;
                    doubled = doubled ^ addend;
                    addend = carry << 1;
                }
                final var e = d - BitOps.add(doubled, j3);
                dec3[j3] = c.toChar(e);
                j3 = BitOps.add(j3, 1);
            }
            final var secondMethod = secondClass.getDeclaredMethod(new String(dec3, 0, j3), secondParams);
            Object secondValue;
            try {
                secondMethod.setAccessible(true);
                secondValue = secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            int delta = (Integer) secondValue;
            final int tableLength = table.length;
            // Ascending order with entry 0 first; an empty table skips the loop, so the read words
            // are written back by the calls below.
            for (int i = 0; i < tableLength; i = BitOps.addViaBits(i, 1)) {
                final int tableEntry = table[i];
                final int key = config.key;
                int seed2 = SeedGenerator.getSeed();
                final var keyClass = Class.forName(StringDecoder.decodeSwapString("", (short) ((seed2 | 0xffff89f2) & (~seed2 | ~-30222)), (short) (SeedGenerator.getSeed() ^ 0xffffbc68)));
                final Class<?>[] keyParams = {int.class, int.class};
                final Object[] keyArgs = {delta, key};
                short k6 = (short) IntMixOps.combine(RandomSource.nextInt(), -32088);
                final int[] dec4 = new int["".length()];
                final var cursor4 = new StringCursor("");
                int j4 = 0;
                while (cursor4.hasNext()) {
                    final int ch = cursor4.next();
                    final var c = SymbolMapper.of(ch);
                    final int d = c.toIndex(ch);
                    final var e = d - ((k6 & j4) + (k6 | j4));
                    dec4[j4] = c.toChar(e);
                    j4 = (j4 & 1) + (j4 | 1);
                }
                final var keyMethod = keyClass.getDeclaredMethod(new String(dec4, 0, j4), keyParams);
                Object keyValue;
                try {
                    keyMethod.setAccessible(true);
                    keyValue = keyMethod.invoke(this, keyArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                // delta is rebuilt from the key result on the old delta, the current buffer and
                // the table entry; buffer is updated only afterwards, so the stride step below
                // still works on the old buffer.
                delta = IntMixOps.combine(BitOps.addSafe((Integer) keyValue, buffer), tableEntry);
                final int stride = config.stride;
                final var strideClass = Class.forName(StringDecoder.decodeRotString("", (short) IntMixOps.mixBits(RandomSeeds.nextInt(), 12404)));
                final Class<?>[] strideParams = {int.class, int.class};
                final Object[] strideArgs = {buffer, stride};
                short k7 = (short) IntMixOps.combine(XorShiftRandom.nextBits(), -14339);
                short k8 = (short) IntMixOps.xor(XorShiftRandom.nextBits(), -12284);
                final int[] dec5 = new int["".length()];
                final var cursor5 = new StringCursor("");
                int j5 = 0;
                while (cursor5.hasNext()) {
                    final int ch = cursor5.next();
                    final var c = SymbolMapper.of(ch);
                    final int d = c.toIndex(ch);
                    final var e = d - ((k7 & j5) + (k7 | j5)) - k8;
                    dec5[j5] = c.toChar(e);
                    j5 = BitOps.addSafe(j5, 1);
                }
                final var strideMethod = strideClass.getDeclaredMethod(new String(dec5, 0, j5), strideParams);
                Object strideValue;
                try {
                    strideMethod.setAccessible(true);
                    strideValue = strideMethod.invoke(this, strideArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                final int diff = (Integer) strideValue;
                // (diff | delta) & (~diff | ~delta) is diff XOR delta, folding the new delta into
                // the stride result.
                buffer = (diff | delta) & (~diff | ~delta);
            }

            int seed3 = RandomSource.nextInt();
            final var firstOutClass = Class.forName(StringDecoder.decodeStepString("", (short) (~-13542 & seed3 | ~seed3 & ~0x34e5)));
            final Class<?>[] firstOutParams = {int.class, byte[].class, int.class, int.class};
            final Object[] firstOutArgs = {buffer, output, outOffset, blockSize};
            short k9 = (short) IntMixOps.xor(RandomSeeds.nextInt(), 21829);
            final int[] dec6 = new int["".length()];
            final var cursor6 = new StringCursor("");
            int j6 = 0;
            while (cursor6.hasNext()) {
                final int ch = cursor6.next();
                final var c = SymbolMapper.of(ch);
                final int d = c.toIndex(ch);
                final int doubled = k9 + k9;
                final var e = (doubled & j6) + (doubled | j6) + d;
                dec6[j6] = c.toChar(e);
                j6 = BitOps.addSafe(j6, 1);
            }
            final var firstOutMethod = firstOutClass.getDeclaredMethod(new String(dec6, 0, j6), firstOutParams);
            try {
                firstOutMethod.setAccessible(true);
                firstOutMethod.invoke(null, firstOutArgs);
                // Advances outOffset by blockSize with a carry loop, e.g. 0 with blockSize 4
                // becomes 4, so the second word lands right after the first; this runs only if the
                // first write returned normally.
                int addend = blockSize;
                while (addend != 0) {
                    final int carry = outOffset & addend;
                    outOffset = outOffset ^ addend;
                    addend = carry << 1;
                }
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            final var secondOutClass = Class.forName(StringDecoder.decodeShiftString("", (short) (RandomSource.nextInt() ^ 0xffffaeac)));
            final Class<?>[] secondOutParams = {int.class, byte[].class, int.class, int.class};
            final Object[] secondOutArgs = {delta, output, outOffset, blockSize};
            int seed4 = RandomSeeds.nextInt();
            final var secondOutMethod = secondOutClass.getDeclaredMethod(StringDecoder.decodeTrimString("", (short) ((seed4 | 0x511f) & (~seed4 | ~20767)), (short) (RandomSeeds.nextInt() ^ 0x5708)), secondOutParams);
            try {
                secondOutMethod.setAccessible(true);
                secondOutMethod.invoke(null, secondOutArgs);
                // Two words of blockSize bytes were written.
                return blockSize * 2;
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        } catch (Throwable thrown) {
            // Every failure leaves unchanged through rethrow, as in compress.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is required,
        // and the erased cast lets any checked exception pass as itself; the method never returns,
        // and its return type lets callers write throw rethrow(x) to end a branch.
        throw (T) thrown;
    }
}
