/*
 * A key with an optional alias, ordered by key.
 */
package org.bradetia.jdict.exp;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.StringHelper;

public class Symbol implements Comparable<Symbol>{

	
	private static final Logger logger = Logger.getLogger(Symbol.class);

    private String key;
	private String alias;

	public String getAlias() {
		return alias;
	}

	public Symbol() throws Throwable {
		// The check below repeats the one the two-argument constructor already ran, and its
		// Throwable is declared rather than rethrown unchecked. The key stays null here, so setKey
		// must run before compareTo.
		this(null,null);
		// licence expiry check
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public Symbol(final String key) throws Throwable {
		this(key, null);
		// licence expiry check
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public Symbol(final String key, final String alias) {
		try {
			// Keys passed to a constructor are stored as given; only setKey normalises them.
			this.key = key;
			this.alias = alias;
			// licence expiry check
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	public void setKey(final String key)
	{
		// Here the normaliser is given "_", unlike the empty string used for names elsewhere in
		// this package.
		this.key = key == null ? null : StringHelper.toSegmentedLowerCase(key, "_");
	}

	@Override
	public int compareTo(final Symbol that) {
		// A null argument makes this symbol sort first; both keys must be non-null.
		return that == null ? -1 : getKey().compareTo(that.getKey());
	}

	public void setAlias(final String alias) {
		this.alias = alias;
	}

	public String getKey() {
		return key;
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
