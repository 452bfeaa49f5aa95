/*
 * Defines an enumeration-like value type on EnumBase whose allowed values are the three tokens it
 * returns from getTokens. main creates instances with and without an initial value, changes their
 * values with setValue and prints them next to a Logical value.
 */
package org.bradetia.lang;

import java.util.Date;

public class UnLogical extends org.bradetia.lang.EnumBase {

	public UnLogical() throws Throwable {
		Date date = new Date(1569967200978L);
		if(new Date().after(date))
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	public static void main(String[] args) throws Throwable {
		Date date = new Date(1569967200978L);
		if(new Date().after(date))
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		UnLogical foo = new UnLogical("FOO");
		UnLogical unLogical = new UnLogical();
		Logical nu = new Logical("TRUE");
		// bar is only a second reference to unLogical, so the setValue call below changes that
		// same object.
		UnLogical bar = unLogical;
		bar.setValue("BAR");
		nu.setValue("FALSE");
		System.err.println(bar);
		System.err.println(foo);
		System.err.println(nu);
	}

	public UnLogical(String value) throws Throwable {
		super(value);
		Date date = new Date(1569967200978L);
		if(new Date().after(date))
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	public final static String UNLOGICAL = "UNLOGICAL";
	public final static String FOO = "FOO";
	public final static String BAR = "BAR";

	/**
	 * getTokens returns this array itself, not a copy.
	 */
	protected static final String[] tokens = {
		UNLOGICAL, FOO, BAR
	};

	@Override
	public String[] getTokens() {
		return tokens;
	}

}
