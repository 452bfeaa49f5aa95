/*
 * Formula whose constructor hands the id to the parent and then fails after a fixed instant; it
 * also carries a protected JCM ExpressionProgram field for code in its package or subclasses.
 */
package org.bradetia.component.formula.jcm;

import edu.hws.jcm.data.ExpressionProgram;

import java.util.Date;

import org.bradetia.component.formula.DefaultFormula;

public class JcmFormula extends DefaultFormula {
	protected ExpressionProgram program;
	public JcmFormula(String id) {
		super(id);
		// refuses to run after the licence expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so the checked Throwable propagates without the constructor
		// declaring it.
		throw (T) thrown;
	}
}
