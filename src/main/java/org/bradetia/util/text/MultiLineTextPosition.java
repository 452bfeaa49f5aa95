/*
 * Stores a line number alongside the column kept by TextPosition and implements each move by
 * building a new MultiLineTextPosition, leaving the current one unchanged; only startOfLine at
 * column 0 returns this instead. Moves within a line keep the line and shift the column, while
 * nextLine and previousLine change the line and reset the column to 0.
 */
package org.bradetia.util.text;

import org.apache.log4j.Logger;

/**
 * TextPosition implementation with line component.
 */
public class MultiLineTextPosition extends TextPosition {

	private static final Logger log = Logger.getLogger(MultiLineTextPosition.class);

	private final int line;

	/**
	 * Creates a TextPosition instance with given line and column position.
	 *
	 * @param line line number to store
	 * @param column column to store
	 */
	public MultiLineTextPosition(int line, int column) {
		super(column);
		this.line = line;
	}

	@Override
	public int getLine() {
		return line;
	}

	@Override
	public TextPosition advance() {
		return new MultiLineTextPosition(line, getColumn() + 1);
	}

	@Override
	public TextPosition advance(int offset) {
		return new MultiLineTextPosition(line, getColumn() + offset);
	}

	@Override
	public TextPosition moveToColumn(int column) {
		return new MultiLineTextPosition(line, column);
	}

	@Override
	public TextPosition backup(int offset) {
		// Column 3 with offset 3 gives column 0, while offset 4 throws, so backing up never yields
		// a column below 0.
		if (getColumn() < offset) {
			throw new IllegalStateException("cannot backup beyond column position 0");
		}
		return new MultiLineTextPosition(line, getColumn() - offset);
	}

	@Override
	public TextPosition backup() {
		if (getColumn() < 1) {
			throw new IllegalStateException("cannot backup beyond column position 0");
		}
		return new MultiLineTextPosition(line, getColumn() - 1);
	}

	@Override
	public TextPosition nextLine() {
		return new MultiLineTextPosition(line + 1, 0);
	}


	@Override
	public TextPosition startOfLine() {
		if (getColumn() == 0) {
			return this;
		} else {
			return new MultiLineTextPosition(line, 0);
		}
	}

	@Override
	public TextPosition previousLine() throws IllegalStateException {
		if (getLine() == 0) {
			throw new IllegalStateException("cannot move before line 0");
		}
		return new MultiLineTextPosition(getLine() - 1, 0);
	}
}
