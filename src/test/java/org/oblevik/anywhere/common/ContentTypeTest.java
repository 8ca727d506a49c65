/*
 * Checks that ContentType constants, looked up by extension name, return the expected MIME type,
 * including the sevenz constant for 7z.
 */
package org.oblevik.anywhere.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ContentTypeTest {

    @Test
    public void extensionGivesItsMimeType() {
        assertEquals("image/jpeg", ContentType.valueOf("jpg").getType());
        assertEquals("application/x-7z-compressed", ContentType.valueOf("sevenz").getType());
        assertEquals("application/java-archive", ContentType.valueOf("war").getType());
    }
}
