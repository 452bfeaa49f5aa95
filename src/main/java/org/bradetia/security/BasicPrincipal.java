/*
 * A Principal identified by a non-null name; equals and hashCode both depend only on that name.
 * The constructor rejects a null name with NullPointerException and throws once the clock passes a
 * fixed instant. Both failures go through doSneakyThrow, so the constructor declares no checked
 * exception.
 */
package org.bradetia.security;

import java.io.Serializable;
import java.util.Date;

import org.bradetia.util.json.JSONML;
import org.bradetia.xsd.QualifiedName;

public class BasicPrincipal implements NamedPrincipal, Serializable
{
	protected String name;

	/**
	 * Matches any NamedPrincipal with an equal name, not only BasicPrincipal instances.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return (false);

		if (this == o) {
			return (true);
		}
		if (!(o instanceof NamedPrincipal))
			return (false);

		NamedPrincipal that = (NamedPrincipal)o;
		if (this.getName().equals(that.getName())) {
			return (true);
		}
		return (false);
	}

	public String toString()
	{
		return name;
	}

	protected BasicPrincipal(String name) {
		try {
			if (name == null) {
				throw new NullPointerException(JSONML.B(""));
			}

			this.name = name;

			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable(QualifiedName.decodeLiteral((Object) ""));
			}
		} catch (Throwable e) {
			// doSneakyThrow never returns; the outer throw only ends the path. The
			// NullPointerException above also passes through here unchanged.
			throw doSneakyThrow(e);
		}
	}

	public String getName() {
		return name;
	}

	public int hashCode() {
		return name.hashCode();
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException doSneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
