package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LineSetEnumerationTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void collectsTheEighthColumnOfLongLinesOnly() throws Exception {
        File file = folder.newFile("columns.txt");
        // The separator and prefix are hidden (empty), so each character is a column
        // and the eighth column, less its first character, is empty.
        Files.write(file.toPath(), List.of("short", "abcdefgh", "0123456789"));
        LineSetEnumeration lines = new LineSetEnumeration(file.getPath());
        assertTrue(lines.hasMoreElements());
        assertEquals("", lines.nextElement());
        assertFalse(lines.hasMoreElements());
    }

    @Test
    public void missingFileGivesAnEmptyEnumeration() {
        LineSetEnumeration lines = new LineSetEnumeration(new File(folder.getRoot(), "absent").getPath());
        assertFalse(lines.hasMoreElements());
    }
}
