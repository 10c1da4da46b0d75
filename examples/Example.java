// Example: runs the jobs of app.codec that need no Android host.
// Build first (mvn -B test), then: java -cp target/classes examples/Example.java FILE
import app.codec.ArrayIterator;
import app.codec.AsciiCodeSet;
import app.codec.HexCodec;
import app.codec.LineSetEnumeration;

public class Example {
    public static void main(String[] args) {
        // Exactly one argument, the file to read, is required; otherwise the usage line goes to
        // standard error and the process exits with status 2 before printing anything else.
        if (args.length != 1) {
            System.err.println("usage: java -cp target/classes examples/Example.java FILE");
            System.exit(2);
        }
        System.out.print("items:");
        // ArrayIterator works in a for-each loop and yields the array's elements in order, so this
        // line reads "items: one two three".
        for (Object item : new ArrayIterator(new Object[]{"one", "two", "three"})) {
            System.out.print(" " + item);
        }
        System.out.println();

        // HexCodec.digitValue gives 7, 11 and 15 for the first three characters, with letters read
        // in either case.
        for (char c : "7Bfz".toCharArray()) {
            System.out.println("hex digit " + c + " = " + HexCodec.digitValue(c));
        }

        AsciiCodeSet codes = new AsciiCodeSet();
        // Only 1 through 127 count as in range, so this prints false true false.
        System.out.println("in range 0, 65, 128: " + codes.isInRange(0) + " " + codes.isInRange(65) + " " + codes.isInRange(128));
        System.out.println("normalize 200 = " + codes.normalize(200) + ", invert 'A' = " + codes.invert('A') + ", max = " + codes.maxValue());

        // The enumeration yields the distinct values of one column across the file's lines; a
        // missing file gives no elements and a count of 0.
        LineSetEnumeration lines = new LineSetEnumeration(args[0]);
        int count = 0;
        while (lines.hasMoreElements()) {
            System.out.println("column: \"" + lines.nextElement() + "\"");
            count++;
        }
        System.out.println(count + " distinct column value(s) in " + args[0]);
    }
}
