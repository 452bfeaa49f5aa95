/*
 * A JEBException that also carries an identifier string and the ObjectSet involved, with the same
 * clock check in its constructor.
 */
package org.bradetia.jeb;

import java.util.Date;

public class ObjectSetAlreadyLoadedException extends JEBException {

	protected ObjectSet objectSet;
	
	protected String rcid;
	
	public String getRCID() {
		return rcid;
	}
	
	public ObjectSetAlreadyLoadedException(String message, String rcid, ObjectSet objectSet) {
		super(message);
		try {
			// The fields are set before the clock check, but a thrown Throwable still aborts
			// construction through sneakyThrow.
			this.rcid = rcid;
			this.objectSet = objectSet;
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	
	public ObjectSet getObjectSet() {
		return objectSet;
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
