package app.codec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

public class LineSetEnumeration implements Enumeration<String>{

    public HashSet<String> lines;
    public Iterator<String> i;

    public LineSetEnumeration() {
        int i3 = SeedGenerator.getSeed();
        short s0 = (short) IntMixOps.xor(i3, -25995);
        int[] c = new int["".length()];
        CharCursor cc = new CharCursor("");
        int i0 = 0;
        while (cc.hasNext()) {
            int c0 = cc.nextChar();
            SymbolMapper mapper = SymbolMapper.forCodePoint(c0);
            int shift = mapper.invert(c0);
            c[i0] = mapper.normalize(IntArith.sum(IntArith.add((s0 & s0) + (s0 | s0), i0), shift));
            i0 = (i0 & 1) + (i0 | 1);
        }
        String fileName = new String(c, 0, i0);
        load(fileName);
    }

    public LineSetEnumeration(String fileName) {
        load(fileName);
    }

    public boolean hasMoreElements() {
        return i.hasNext();
    }

    public String nextElement() {
        return i.next();
    }

    // Collects the eighth column (without its first character) of every line whose eighth column has the expected prefix.
    public void load(String fileName) {
        this.lines = new HashSet<>();

        try {
            File file = new File(fileName);
            if (file == null) {
                throw new FileNotFoundException();
            }
            try (FileReader fr = new FileReader(file)) {

                try (BufferedReader br = new BufferedReader(fr)) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        String k = StringDecoder.decodeShiftString("", (short) (XorShiftRandom.nextInt() ^ 0xffffb589));
                        String[] a = line.split(k);
                        if (a.length >= 8) {
                            String s = a[7];
                            String l2Start = StringDecoder.decodeWithKey("", (short) (RandomSeeds.nextInt() ^ 0x7412), (short) (IntMixOps.xor(RandomSeeds.nextInt(), 17433)));
                            if (s.startsWith(l2Start)) {
                                lines.add(a[7].substring(1));
                            }
                        }
                    }
                }

            }
        } catch (Throwable e) {
            // any failure ends the scan; lines found so far are kept
        }
        this.i = lines.iterator();
    }
}
