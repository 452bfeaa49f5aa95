/*
 * Subclass of TypeDictionaryException whose three constructors each run the same timestamp check
 * after super. The no-argument and message-plus-cause forms declare throws Throwable. The
 * message-only form rethrows through sneakyThrow instead, so it can be called where no checked
 * exception is allowed.
 */
package org.bradetia.jdict;

import java.util.Date;

public class TypeDictionaryFailure extends TypeDictionaryException {


	public TypeDictionaryFailure() throws Throwable {
		final Date date = new Date(1585778400457L);
		Date currentDate = new java.util.Date();
		if (currentDate.after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
		}
		
	}
	
	public TypeDictionaryFailure(String message, Throwable cause) throws Throwable {
		super(message, cause);
		final Date date = new Date(1585778400457L);
		Date currentDate = new java.util.Date();
		if (currentDate.after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
		}
	}

	public TypeDictionaryFailure(String message) {
		super(message);
		try {

		final Date date = new Date(1585778400457L);
		Date currentDate = new java.util.Date();
		if (currentDate.after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
		}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Rethrows any Throwable without a checked declaration; the cast is erased, so no check
	 * happens at run time.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T)t;
	}

}
