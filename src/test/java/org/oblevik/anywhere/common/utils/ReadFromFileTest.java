/*
 * Tests ReadFromFile's line helpers on a temporary file: reading a file into lines, deleting a
 * line, replacing text within each line, and joining lines back into bytes. The TemporaryFolder
 * rule gives each test a fresh folder and deletes it afterwards.
 */
package org.oblevik.anywhere.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReadFromFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void linesAreReadEditedAndWrittenBack() throws Exception {
        File file = folder.newFile("hosts");
        // No trailing newline is written, yet the read must still give exactly three lines.
        Files.write(file.toPath(), "a=1\nb=2\nc=3".getBytes(StandardCharsets.UTF_8));

        String[] lines = ReadFromFile.readFileByLines(file.getPath());
        assertArrayEquals(new String[] {"a=1", "b=2", "c=3"}, lines);

        // delString drops the "b=2" element, then replaceString turns "=" into ":" in each
        // remaining line.
        lines = ReadFromFile.replaceString(ReadFromFile.delString(lines, "b=2"), "=", ":");
        assertArrayEquals(new String[] {"a:1", "c:3"}, lines);
        // Joining puts "\n" after every line, the last one included, so two lines give
        // "a:1\nc:3\n".
        assertEquals("a:1\nc:3\n", new String(ReadFromFile.transferStrArrToByteArr(lines), StandardCharsets.UTF_8));
    }

    @Test
    public void removingTheOnlyLineLeavesNothing() {
        String[] lines = ReadFromFile.delString(new String[] {"a=1"}, "a=1");

        assertEquals(0, lines.length);
        // An empty array joins to zero bytes, not to a lone newline.
        assertEquals(0, ReadFromFile.transferStrArrToByteArr(lines).length);
    }

    @Test
    public void missingFileGivesNoLines() {
        // A path that does not exist must give an empty array rather than throw.
        assertEquals(0, ReadFromFile.readFileByLines(new File(folder.getRoot(), "none").getPath()).length);
    }
}
