package org.bradetia.component.document;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatterTest {

    private static Throwable refusal(Format format) {
        try {
            Formatter.createFormatter(format, null);
            return null;
        } catch (Throwable thrown) {
            return thrown;
        }
    }

    /** TXT is handed to a formatter as ASCIIDOC is; both then meet the formatter's expiry check. */
    @Test
    public void textFormatGoesToAFormatterLikeAsciiDoc() {
        assertEquals(refusal(Format.ASCIIDOC).getClass(), refusal(Format.TXT).getClass());
    }
}
