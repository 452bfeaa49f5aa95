package org.bradetia.binding;

import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.Assertions;
import org.bradetia.util.BooleanHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.xslt.XsltTransformer;

/**
 * An object identified by a POID, with commit state, validity and the API class it is bound to,
 * and ordered through Comparable. Two static helpers compare instances: isNewer compares the
 * version timestamps of their POIDs, and isEqualPOID compares the POIDs themselves, with the
 * version optionally ignored.
 */
public interface ObjectInstance extends Comparable<ObjectInstance> {
	public static final String POID_ATTR = "";
	public POID getPOID ();
	public boolean isCommitted ();

	public boolean isValid ();
	public Class getAPIClass ();
	public default String getAPIClassName () {
		return getAPIClass ().getName ();
	}
	public void commit ();
	/**
	 * Both arguments are null-checked before their POID timestamps are read through
	 * Assertions.check; the result is true only when TimeStamp.compareTo returns a value above 1.
	 */
	public static boolean isNewer (final ObjectInstance a, final ObjectInstance b) throws ParameterNullException, IllegalArgumentException {
		Assertions.notNull (XsltTransformer.unscramble (""), a);
		Assertions.notNull (BooleanHelper.toPlainText (""), b);
		return ((TimeStamp)Assertions.check (XsltTransformer.unscramble (""), () -> a.getPOID ().getVTS ())).compareTo (
			(TimeStamp)Assertions.check (BooleanHelper.toPlainText (""), () -> b.getPOID ().getVTS ())
					) > 1;
	}
	/**
	 * The same reference, including two nulls, counts as equal, and a single null does not; with
	 * ignoreVersion, maskVKey is applied to b's POID only before equals.
	 */
	public static boolean isEqualPOID (ObjectInstance a, ObjectInstance b, boolean ignoreVersion) {
		if (a == b)
			return true;
		if (a == null || b == null)
			return false;
		if (ignoreVersion)
			return a.getPOID ().equals (b.getPOID ().maskVKey ());
		return a.getPOID ().equals (b.getPOID ());
	}
}
