/*
 * Mutable link holding a target and an anchor, both null until the matching setter runs, while the
 * getters return the current values. The no-argument constructor only runs the time check and
 * rethrows its Throwable without a throws clause.
 */
package org.bradetia.component.document.model;

import java.util.Date;

import org.apache.log4j.Logger;

public class TextLink implements Referenceable, Link {
	@Override
	public void setTarget(String target) {
		this.target = target;
	}

	@Override
	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}

	private String target;
    private String anchor;

    public TextLink() {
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

    @Override
	public String getTarget() {
		return target;
	}
	
	@Override
	public String getAnchor() {
		return anchor;
	}
    private static final Logger logger = Logger.getLogger( TextLink.class);

	// Rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
