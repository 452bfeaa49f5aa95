/*
 * Formula input parameter whose two constructors pass a name and an optional double value to the
 * parent, then throw once the current time is past a fixed instant.
 */
package org.bradetia.component.formula.jcm;

import java.util.Date;

import org.bradetia.component.formula.DefaultParameter;

public class JCMInputParameter extends DefaultParameter {
	
	public JCMInputParameter(String name) {
		super(name);
		checkLicense();
	}

	public JCMInputParameter(String name, double value) {
		super(name, Double.valueOf(value));
		checkLicense();
	}

	// refuses to run after the licence expiry date
	private static void checkLicense() {
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes this cast unchecked, so the checked Throwable escapes without any throws
		// clause.
		throw (T) thrown;
	}
}
