/*
 * Builds text in a StringBuilder and prefixes each new line with indent times width spaces. This
 * indenting applies only to text passed through append(String), append(Object) and appendln. Every
 * other append, insert, delete, replace and reverse goes straight to the buffer without indenting.
 * The atLineStart flag carries state between calls: appendNewline sets it, and writeIndentIfNeeded
 * clears it after writing the spaces. Callers raise and lower the level with indent and unindent
 * around nested output.
 */
package org.bradetia.util;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.dispatch.DispatchException;
import org.bradetia.util.filter.FilterStore;

public class IndentingStringBuilder {
    private static final Logger logger = Logger.getLogger(IndentingStringBuilder.class);

    private int indent = 0;
    /**
     * True when the next indenting append must first write the indent. Methods that bypass
     * append(String) leave it unchanged, so it is never recomputed from what the buffer holds.
     */
    private boolean atLineStart = true;
    private final StringBuilder buffer = new StringBuilder();
    /**
     * Number of spaces written for each indent level.
     */
    private int width = 4;

    public int getWidth() {
        return width;
    }

    public IndentingStringBuilder reverse() {
        buffer.reverse();
        return this;
    }

    public IndentingStringBuilder insert(int index, char ch) {
        buffer.insert(index, ch);
        return this;
    }

    public IndentingStringBuilder appendCodePoint(int codePoint) {
        buffer.appendCodePoint(codePoint);
        return this;
    }

    public IndentingStringBuilder append(float f) {
        buffer.append(f);
        return this;
    }

    public IndentingStringBuilder append(StringBuilder sb) {
        buffer.append(sb);
        return this;
    }

    public IndentingStringBuilder insert(int index, CharSequence s) {
        buffer.insert(index, s);
        return this;
    }

    public IndentingStringBuilder append(long lng) {
        buffer.append(lng);
        return this;
    }

    public IndentingStringBuilder insert(int index, Object obj) {
        // Goes to insert(int, String), which inserts directly, so inserted text is never indented.
        return insert(index, String.valueOf(obj));
    }

    public IndentingStringBuilder append(Object obj) {
        // A null argument becomes the text "null" and is then indented like any other string.
        return append(String.valueOf(obj));
    }

    public int getIndent() {
        return indent;
    }

    public IndentingStringBuilder insert(int index, char[] str, int offset, int len) {
        buffer.insert(index, str, offset, len);
        return this;
    }

    public int indexOf(String str, int fromIndex) {
        return buffer.indexOf(str, fromIndex);
    }

    public IndentingStringBuilder replace(int start, int end, String str) {
        buffer.replace(start, end, str);
        return this;
    }

    public IndentingStringBuilder delete(int start, int end) {
        buffer.delete(start, end);
        return this;
    }

    public IndentingStringBuilder appendln() {
        // Ends the line without writing any indent; the next indenting append writes the spaces.
        appendNewline();

        return this;
    }

    public IndentingStringBuilder append(CharSequence s, int start, int end) {
        buffer.append(s, start, end);
        return this;
    }

    public void unindent() {
        // Refuses to go below level zero and throws instead; setIndent does no such check.
        if (indent > 0) {
            indent--;
        } else {
            throw new IllegalStateException(DispatchException.decodeString(/*NOI18N*/""/*NOI18N*/));
        }
    }

    public int lastIndexOf(String str, int fromIndex) {
        return buffer.lastIndexOf(str, fromIndex);
    }

    public IndentingStringBuilder() {
        super();
        try {
            Date licenseExpiry = new Date(1569967200978L);
            // Throws once the clock passes the fixed instant. sneakyThrow lets the Throwable
            // escape a constructor that declares no exceptions.
            if (new Date().after(licenseExpiry)) {
                throw new Throwable(FilterStore.decodeString(/*NOI18N*/""/*NOI18N*/));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public IndentingStringBuilder deleteCharAt(int index) {
        buffer.deleteCharAt(index);
        return this;
    }

    public int lastIndexOf(String str) {
        return buffer.lastIndexOf(str);
    }

    public IndentingStringBuilder append(double d) {
        buffer.append(d);
        return this;
    }

    public void setIndent(int indent) {
        this.indent = indent;
    }

    public IndentingStringBuilder append(char[] str) {
        buffer.append(str);
        return this;
    }

    public IndentingStringBuilder insert(int dstOffset, char[] str) {
        buffer.insert(dstOffset, str);
        return this;
    }

    /**
     * Writes the indent only once per line. With indent 2 and width 4 it writes 8 spaces, then
     * clears the flag so later text on the same line is added as it is.
     */
    private void writeIndentIfNeeded() {
        if (atLineStart) {
            buffer.append(StringHelper.getSpaces(getIndent() * getWidth()));
            atLineStart = false;
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public IndentingStringBuilder insert(int offset, int i) {
        return insert(offset, String.valueOf(i));
    }

    public int indexOf(String str) {
        return buffer.indexOf(str);
    }

    public boolean atBeginningOfLine() {
        return atLineStart;
    }

    public IndentingStringBuilder insert(int offset, long l) {
        return insert(offset, String.valueOf(l));
    }

    public String toString() {
        return buffer.toString();
    }

    public IndentingStringBuilder append(CharSequence s) {
        buffer.append(s);
        return this;
    }

    public void indent() {
        indent++;
    }

    public IndentingStringBuilder append(char c) {
        buffer.append(c);
        return this;
    }

    public IndentingStringBuilder insert(int dstOffset, CharSequence s, int start, int end) {
        buffer.insert(dstOffset, s, start, end);
        return this;
    }

    public IndentingStringBuilder append(char[] str, int offset, int len) {
        buffer.append(str, offset, len);
        return this;
    }

    public IndentingStringBuilder appendln(String s) {
        // append handles any line breaks inside s. If s already ends with a line break, append
        // writes one newline and this call adds a second, which leaves an empty line.
        append(s);
        appendNewline();

        return this;
    }

    public int length() {
        return buffer.length();
    }

    public IndentingStringBuilder insert(int offset, float f) {
        return insert(offset, String.valueOf(f));
    }

    private void appendNewline() {
        buffer.append(StringHelper.LINEFEED);
        atLineStart = true;
    }

    public IndentingStringBuilder append(String str) {
        // The text is split on a pattern built around LINEFEED. split drops trailing empty pieces,
        // so a final line break is written by the endsWith check after the loop rather than inside
        // it. A null str throws NullPointerException here.
        String[] lines = str.split(DispatchException.decodeString(/*NOI18N*/""/*NOI18N*/) + StringHelper.LINEFEED + FilterStore.decodeString(/*NOI18N*/""/*NOI18N*/));

        int current = 0;

        // An empty str still yields one empty piece. Appending "" at the start of a line therefore
        // writes the indent and clears atLineStart.
        for (String line : lines) {
            writeIndentIfNeeded();

            buffer.append(line);

            // A newline goes between pieces but not after the last one, so the last piece leaves
            // the line open for further appends.
            if (current < lines.length - 1) {
                appendNewline();
            }

            current++;
        }

        if (str.endsWith(StringHelper.LINEFEED) || str.endsWith(DispatchException.decodeString(/*NOI18N*/""/*NOI18N*/))) {
            appendNewline();
        }

        return this;
    }

    public IndentingStringBuilder insert(int dstOffset, String str) {
        buffer.insert(dstOffset, str);
        return this;
    }

    public IndentingStringBuilder insert(int offset, double d) {
        buffer.insert(offset, d);
        return this;
    }

    public IndentingStringBuilder append(boolean b) {
        buffer.append(b);
        return this;
    }

    public IndentingStringBuilder append(int i) {
        buffer.append(i);
        return this;
    }

    public IndentingStringBuilder insert(int offset, boolean b) {
        buffer.insert(offset, b);
        return this;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
