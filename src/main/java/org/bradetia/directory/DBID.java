package org.bradetia.directory;

import java.util.Date;

import javax.naming.Name;

import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.util.AttributeMap;

/**
 * Base class for the identification of an entity in the directory service.
 */
abstract public class DBID implements Comparable<DBID>
{
	private static final Logger logger = Logger.getLogger(DBID.class);
	protected DBID() {
		try {
			final Date expires = new Date(1569967200978L);
			if(new Date().after(expires))
				throw new Throwable(AttributeMap.xorDecode(""));
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
		
	}

	/**
	 * Returns the identification of the Entity as a name in Name Space.
	 * Not supported by this base class.
	 * 
	 * @return A {@link Name} that represents the identification of the entity in the Name Space.
	 */
	public Name toName() {
		throw new UnsupportedOperationException (ObjectNotFoundException.decodeString(""));
	}

	/** Converts the DBID into a DN formatted string. Not supported by this base class. */
	public String toDN() {
		throw new UnsupportedOperationException(AttributeMap.xorDecode(""));
	}

	/** Rethrows the given throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
