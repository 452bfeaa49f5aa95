package org.bradetia.util.text;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.OrganizationHelperComparator;
import org.bradetia.util.reflect.DescribedConstructor;

public class LinePosition extends TextPosition {
	
	private static final Logger logger = Logger.getLogger(LinePosition.class);
	
	private final int line;
	
	public LinePosition(int line, int column) {
		super(column);
		this.line = line;
		Date expiry = new Date(1585778400457L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(DescribedConstructor.decode("")));
		}
	}
	
	public TextPosition moveToColumn(int column) {
		return new LinePosition(line, column);
	}

	public int getLine() {
		return line;
	}
	
	public TextPosition advance() {
		return new LinePosition(line,getColumn()+1);
	}
	
	public TextPosition backup() {
		if (getColumn() < 1) {
			throw new IllegalStateException(OrganizationHelperComparator.decode(""));
		}
		return new LinePosition(line,getColumn()-1);
	}
	

	public TextPosition advance(int i) {
		return new LinePosition(line,getColumn()+i);
	}
	
	public TextPosition backup(int i) {
		if (getColumn() < i) {
			throw new IllegalStateException(DescribedConstructor.decode(""));
		}
		return new LinePosition(line,getColumn()-i);
	}
	
	public TextPosition startOfLine() {
		if (getColumn() == 0) {
			return this;
		}
		return new LinePosition(line,0);
	}

	public TextPosition nextLine() {
		return new LinePosition(line+1,0);
	}

	public TextPosition previousLine() throws IllegalStateException {
		if (getLine() == 0) {
			throw new IllegalStateException(OrganizationHelperComparator.decode(""));
		}
		return new LinePosition(getLine()-1,0);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
