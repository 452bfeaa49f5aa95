/*
 * Models a position on a single line: `offset` is the column and the line is always 0. Each move
 * returns a new instance, and backward moves refuse to go below 0 by throwing
 * IllegalStateException. nextLine and previousLine always throw. equals and hashCode depend only
 * on the offset.
 */
package org.bradetia.util.text;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.base.NestedRuntimeException;
import org.bradetia.util.xom.ElementHandlerException;

/**
 * Immutable text positions.
 */
public class TextPosition {
	public TextPosition(int offset) {
		try {
			this.offset = offset;
			// refuses to work after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) throw new java.lang.Throwable(ElementHandlerException.unscramble(""));
		} catch (java.lang.Throwable t) {
			throw rethrow(t);
		}
	}
	public TextPosition advance() {
		return new TextPosition(offset + 1);
	}
	public TextPosition backup() throws IllegalStateException {
		if (offset < 1) {
			throw new IllegalStateException(ElementHandlerException.unscramble(""));
		} else {
			return new TextPosition(offset - 1);
		}
	}
	/**
	 * Example: offset 3 with desired 5 throws. A negative desired value moves forward.
	 */
	public TextPosition backup(int desired) throws IllegalStateException {
		if (offset < desired) {
			throw new IllegalStateException(NestedRuntimeException.decodeString(""));
		} else {
			return new TextPosition(offset - desired);
		}
	}
	/**
	 * Ignores the current offset and uses the column directly.
	 */
	public TextPosition moveToColumn(int column) {
		return new TextPosition(column);
	}
	/**
	 * Returns this instance when already at 0, which is valid because instances are immutable.
	 */
	public TextPosition startOfLine() {
		if (offset != 0) {
			return new TextPosition(0);
		}
		return this;
	}
	/**
	 * No bounds check, so a negative count can produce a negative offset.
	 */
	public TextPosition advance(int carets) {
		return new TextPosition(offset + carets);
	}
	public int getColumn() {
		return offset;
	}
	/**
	 * Always 0, so the line comparison in equals never separates two positions.
	 */
	public int getLine() {
		return 0;
	}
	public TextPosition nextLine() throws UnsupportedOperationException {
		throw new UnsupportedOperationException(ElementHandlerException.unscramble(""));
	}
	public TextPosition previousLine() throws IllegalStateException {
		throw new IllegalStateException(NestedRuntimeException.decodeString(""));
	}
	@Override
	public String toString() {
		return NestedRuntimeException.decodeString("") + getLine() + ElementHandlerException.unscramble("") + getColumn() + NestedRuntimeException.decodeString("");
	}
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		// Exact class comparison keeps equals symmetric if subclasses exist.
		if (getClass() != o.getClass()) {
			return false;
		}
		final TextPosition position = (TextPosition) o;
		if (getLine() != position.getLine()) {
			return false;
		} else {
			return offset == position.offset;
		}
	}
	@Override
	public int hashCode() {
		int hash = 5;
		// Uses only the offset, which matches equals because the line is constant.
		hash = 13 * hash + (this.offset);
		return hash;
	}
	private static final Logger LOG = Logger.getLogger(TextPosition.class);
	private final int offset;
	private static <T extends Throwable> RuntimeException rethrow(final java.lang.Throwable t) throws T {
		throw (T) t;
	}
}
