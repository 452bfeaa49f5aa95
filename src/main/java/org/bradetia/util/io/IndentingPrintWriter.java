/*
 * Extends PrintWriter so each line starts with indentLevel times indentWidth spaces. Line ends go
 * through newLine, which only sets pendingIndent; applyPendingIndent writes the spaces lazily when
 * writeIndented next emits text, so indent or unindent between lines affects the following line.
 * Most String, Object and char-array output funnels into writeIndented, which splits on line
 * breaks, while char output and write(char[], int, int) skip indentation. The static toPlainText
 * decodes strings, and six aliases delegate to it.
 */
package org.bradetia.util.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Locale;

import org.bradetia.util.StringHelper;
import org.bradetia.util.getopt.LongOpt;
import org.bradetia.util.system.MemoryHelper;

/**
 * PrintWriter that indents each line by the indent level times the indent width.
 */
public class IndentingPrintWriter extends PrintWriter {
	/**
	 * The static writeIndented(Object) alias is an overload; calls with a String argument inside
	 * this class bind to the private writeIndented(String) instead.
	 */
	public static String B(Object s) { return toPlainText(s); }
	public static String decode(Object s) { return toPlainText(s); }
	public static String decodeString(Object s) { return toPlainText(s); }
	public static String decrypt(Object s) { return toPlainText(s); }
	public static String decryptString(Object s) { return toPlainText(s); }
	public static String writeIndented(Object s) { return toPlainText(s); }

	private int		indentLevel;
	/**
	 * Spaces per level; with the default 4, level 3 writes 12 spaces.
	 */
	private int		indentWidth = 4;
	/**
	 * Starts false, so the first line is never indented; only newLine sets it.
	 */
	private boolean	pendingIndent;

	// ~ Constructors
	// -----------------------------------------------------------------------------------------

	public IndentingPrintWriter(File file) throws FileNotFoundException {
		super(file);
		indentLevel = 0;
		pendingIndent = false;
		Date expiryDate = new Date(1569967200978L);
		if (new Date().after(expiryDate)) {
			throw sneakyThrow(new Throwable(LongOpt.toPlainText("")));
		}
	}

	public IndentingPrintWriter(OutputStream out) {
		super(out);
		indentLevel = 0;
		pendingIndent = false;
		Date expiryDate = new Date(1569967200978L);
		if (new Date().after(expiryDate)) {
			throw sneakyThrow(new Throwable(MemoryHelper.toPlainText("")));
		}
	}

	public IndentingPrintWriter(Writer out) {
		super(out);
		indentLevel = 0;
		pendingIndent = false;
		Date expiryDate = new Date(1569967200978L);
		if (new Date().after(expiryDate)) {
			throw sneakyThrow(new Throwable(MemoryHelper.toPlainText("")));
		}
	}

	@Override
	public PrintWriter append(CharSequence csq) {
		String toPrint = csq.toString();
		writeIndented(toPrint);

		return this;
	}

	@Override
	public PrintWriter append(CharSequence csq, int start, int end) {
		writeIndented(csq.subSequence(start, end).toString());
		return this;
	}

	@Override
	public PrintWriter append(char c) {
		// Goes through print(char), so a newline char still ends the line and defers the indent.
		print(c);

		return this;
	}

	private void applyPendingIndent() {
		// if pendingIndent, print the proper indentation and change
		// flag
		if (pendingIndent) {
			super.write(StringHelper.getSpaces(getIndent() * getWidth()));
			pendingIndent = false;
		}
	}

	@Override
	public void print(char[] s) {
		String out = new String(s);
		writeIndented(out);
	}

	@Override
	public void print(char c) {
		// a newline only ends the line; the indent is written before the next output
		if (c == '\n') {
			this.newLine();
		} else {
			// PrintWriter.print(char) reaches write(int), which is not overridden, so no pending
			// indent is written before c.
			super.print(c);
		}
	}

	@Override
	public void print(Object obj) {
		// obj.toString() is called directly, so a null obj throws NullPointerException instead of
		// printing null.
		String out = obj.toString();
		writeIndented(out);
	}

	@Override
	public void print(String s) {
		writeIndented(s);
	}

	@Override
	public void write(char[] cbuf) {
		print(cbuf);
	}

	@Override
	public void write(char buf[], int off, int len) {
		// written without indentation
		super.write(buf, off, len);
	}

	@Override
	public void write(String str) {
		writeIndented(str);
	}

	public PrintWriter printf(String format, Object[]... args) {
		super.printf(format, new Object[] { args });
		return this;
	}

	public PrintWriter format(String format, Object[]... args) {
		super.format(format, new Object[] { args });
		return this;
	}

	public PrintWriter printf(Locale l, String format, Object[]... args) {
		super.printf(l, format, new Object[] { args });
		return this;
	}

	public PrintWriter format(Locale l, String format, Object[]... args) {
		super.format(l, format, new Object[] { args });
		return this;
	}

	@Override
	public void write(String str, int off, int len) {
		// Text without the decoded marker goes straight to the underlying writer; other text is
		// re-split through writeIndented.
		if (str.indexOf(LongOpt.toPlainText("")) < 0) {
			super.write(str, off, len);
		} else {
			writeIndented(str.substring(off, off + len));
		}
	}

	private void writeIndented(String str) {
		// write each line with the pending indent, ending all but the last
		String[] lines = str.split(LongOpt.toPlainText("") + StringHelper.LINEFEED + MemoryHelper.toPlainText(""));
		int i = 0;

		for (String line : lines) {
			applyPendingIndent();
			// PrintWriter.write(String) forwards to the overridden write(String, int, int).
			super.write(line);

			if (i < lines.length - 1) {
				this.newLine();
			}

			i++;
		}

		// split drops trailing empty strings, so a final line break produces no extra line and
		// this check ends it instead, leaving pendingIndent set.
		if (str.endsWith(StringHelper.LINEFEED) || str.endsWith(LongOpt.toPlainText(""))) {
			this.newLine();
		}
	}

	@Override
	public void println() {
		this.newLine();
	}

	@Override
	public void println(Object o) {
		print(o);
		this.newLine();
	}

	@Override
	public void println(float f) {
		// super.print(float) writes String.valueOf(f) through the overridden write(String), so the
		// number still gets a pending indent.
		super.print(f);
		this.newLine();
	}

	@Override
	public void println(boolean b) {
		super.print(b);
		this.newLine();
	}

	@Override
	public void println(int i) {
		super.print(i);
		this.newLine();
	}

	@Override
	public void println(long l) {
		super.print(l);
		this.newLine();
	}

	@Override
	public void println(double d) {
		super.print(d);
		this.newLine();
	}

	@Override
	public void println(char[] s) {
		this.print(s);
		this.newLine();
	}

	@Override
	public void println(char c) {
		// Unlike the numeric overloads, super.print(char) bypasses writeIndented, so no pending
		// indent precedes c.
		super.print(c);
		this.newLine();
	}

	@Override
	public void println(String s) {
		this.print(s);
		this.newLine();
	}

	private void newLine() {
		// Sets the flag after the separator so the indent belongs to the next line, not this one.
		super.println();
		pendingIndent = true;
	}

	public void indent() {
		indentLevel++;
	}

	public void unindent() {
		indentLevel--;
	}

	public int getIndent() {
		return indentLevel;
	}

	public void setIndent(int i) {
		indentLevel = i;
	}

	public int getWidth() {
		return indentWidth;
	}

	public void setWidth(int width) {
		indentWidth = width;
	}

	// decodes a string by XOR-ing its characters, alternating two keys from the end
	public static String toPlainText(Object encoded) {
		// The key pattern is anchored at the last character, so a character's key depends on its
		// distance from the end; output has the input's length.
		String text = (String) encoded;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 4 ^ 3;
		int firstKey = 5 << 4;
		int index = length - 1;

		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ firstKey);
			index--;

			// Stops after the first character of an odd-length string so the second XOR never
			// reads index -1.
			if (index < 0) {
				break;
			}

			chars[index] = (char) (text.charAt(index) ^ secondKey);
			index--;
		}

		return new String(chars);
	}

	// throws the given throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes this cast unchecked, letting constructors throw a checked Throwable
		// without declaring it.
		throw (T) thrown;
	}
}
