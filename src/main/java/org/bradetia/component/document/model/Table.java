/*
 * A delimited block holding a table: a width, a header flag, optional column widths and the rows.
 * Every constructor ends up at the four-argument one, which copies the rows and widths into new
 * ArrayLists and uses an empty list when the widths are null. The width defaults to 1 when
 * omitted. Each chained constructor repeats the time check after delegating, and those without a
 * throws clause send its Throwable through rethrow.
 */
package org.bradetia.component.document.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.apache.log4j.Logger;

public class Table extends DelimitedBlock {
    public final double width;
    public final boolean header;
    public final List<Integer> columnWidths;
    public final List<TableRow> rows;

    public static Table Table(boolean header, TableRow... rows) throws Throwable {
		return new Table(header, rows);
	}
	/**
	 * The varargs rows are wrapped here and then copied again by the target constructor.
	 */
	public static Table Table(double width, boolean header, List<Integer> columnWidths, TableRow... rows) {
		return new Table(width, header, columnWidths, Arrays.asList(rows));
	}
	public static Table Table(boolean header, List<TableRow> rows) {
		return new Table(header, rows);
	}

	/**
	 * Goes through the width-taking varargs constructor, so the check runs three times in all:
	 * there, in the four-argument constructor and here.
	 */
	public Table(boolean header, TableRow... rows) throws Throwable {
		this(1d, header, rows);
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
    public static Table Table(double width, boolean header, List<TableRow> rows) throws Throwable {
		return new Table(width, header, rows);
	}
	 public Table(boolean header, List<TableRow> rows) {
		this(1d, header, null, rows);
		try {
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
		catch(Throwable inner) {
			throw rethrow(inner);
		}
	}

	 public Table(boolean header, List<Integer> columnWidths, TableRow... rows) throws Throwable {
		this(1d, header, columnWidths, Arrays.asList(rows));
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }

	 public Table(boolean header, List<Integer> columnWidths, List<TableRow> rows) {
		this(1d, header, columnWidths, rows);
		try {
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
		catch(Throwable inner) {
			throw rethrow(inner);
		}
	}

	public Table(double width, boolean header, List<Integer> columnWidths, List<TableRow> rows) {
		super(null,null);
		try {
			this.width = width;
			this.header = header;
			// Example: widths [30, 70] become a new list [30, 70], while null becomes the raw,
			// immutable Collections.EMPTY_LIST, so the field is never null. Copying means later
			// edits to the caller's list do not reach the table.
			this.columnWidths = Optional.ofNullable(columnWidths).<List<Integer>>map(w -> new ArrayList<>(w)).orElse(Collections.EMPTY_LIST);
			// Unlike the widths, the rows must not be null: new ArrayList<>(null) throws
			// NullPointerException, which passes unchanged through the catch and rethrow.
			this.rows = new ArrayList<>(rows);
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
		catch(Throwable inner) {
			throw rethrow(inner);
		}
	}

	public Table(double width, boolean header, TableRow... rows) throws Throwable {
		this(width, header, null, Arrays.asList(rows));
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }

    public Table(double width, boolean header, List<TableRow> rows) throws Throwable {
		this(width, header, null, rows);
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }

    private static final Logger logger = Logger.getLogger( Table.class);
    public static Table Table(double width, boolean header, TableRow... rows) throws Throwable {
		return new Table(width, header, rows);
	}

	// Rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
