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
        int seed = SeedGenerator.getSeed();
        short key = (short) IntMixOps.xor(seed, -25995);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            SymbolMapper mapper = SymbolMapper.forCodePoint(ch);
            int code = mapper.invert(ch);
            codes[length] = mapper.normalize(IntArith.sum(IntArith.add((key & key) + (key | key), length), code));
            length = (length & 1) + (length | 1);
        }
        String fileName = new String(codes, 0, length);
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
                        String separator = StringDecoder.decodeShiftString("", (short) (XorShiftRandom.nextInt() ^ 0xffffb589));
                        String[] columns = line.split(separator);
                        if (columns.length >= 8) {
                            String column = columns[7];
                            String prefix = StringDecoder.decodeWithKey("", (short) (RandomSeeds.nextInt() ^ 0x7412), (short) IntMixOps.xor(RandomSeeds.nextInt(), 17433));
                            if (column.startsWith(prefix)) {
                                lines.add(columns[7].substring(1));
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
