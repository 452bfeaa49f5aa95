package org.bradetia.binding;

import java.util.Date;

import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.objects.ExpressionEvaluatorToLdap;
import org.bradetia.util.conv.EntityEncoder;
import org.bradetia.util.conv.NameMapper;

/**
 * Short form of an object identifier that keeps a namespace-qualified class name, an id and a
 * suffix; getRoot, getKey and getSuffix return fixed literals. assembleShort builds the text from
 * a class name converted by xmlToOdbc and lower-cased, plus an encoded id, and sets the offsets so
 * that the inherited getClassName, getNamespace and getId cut the right substrings. equals matches
 * on class name and id, and a WOID also matches on tail unless either tail is empty.
 */
public class WOID extends OIDBase implements OID {
	@Override public String getRoot () {
		return "";
	}

	@Override public String getKey () {
		return "";
	}

	@Override public String getSuffix () {
		return "";
	}

	/**
	 * The converted class name and the id may not contain '?', '[' or ']', and the suffix is
	 * checked only for brackets; the id is encoded after these checks.
	 */
	protected void assembleShort (String namespaceAndclassName, String id, String suffix) throws OIDException {
		String classname = NameMapper.xmlToOdbc (namespaceAndclassName);
		if (classname.indexOf ('?')>-1 || classname.indexOf ('[')>-1 || classname.indexOf (']')>-1)
			throw new OIDException (ExpressionEvaluatorToLdap.decodeString (""));
		if (id.indexOf ('?')>-1 || id.indexOf ('[')>-1 || id.indexOf (']')>-1)
			throw new OIDException (ObjectNotLoadedException.decodeString (""));
		if (suffix.indexOf ('[')>-1 || suffix.indexOf (']')>-1)
			throw new OIDException (ExpressionEvaluatorToLdap.decodeString (""));
		id = EntityEncoder.encodeReserved (id);
		// rootEnd is fixed at 1, so the class name starts at index 1. suffixStart is keyStart+1
		// because no key is stored. For class "a.b" and id "7", this gives nameEnd 5, keyStart 7
		// and suffixStart 8.
		rootEnd = 1;
		nameEnd = rootEnd+classname.length ()+1;
		keyStart = nameEnd+id.length ()+1;
		suffixStart = keyStart+1;
		text = ObjectNotLoadedException.decodeString ("")+classname.toLowerCase ()+ExpressionEvaluatorToLdap.decodeString ("")+id+ObjectNotLoadedException.decodeString ("")+suffix;

	}

	public WOID () {
		text = null;
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw sneakyThrow (new Throwable (ObjectNotLoadedException.decodeString ("")));
		}
	}

	/**
	 * Parses the same '?', '?', '[', ']' layout as OIDBase's string constructor and stores the
	 * text as given, yet getRoot, getKey and getSuffix still return their fixed literals.
	 */
	public WOID (String value) throws InvalidOIDException {
		rootEnd = value.indexOf ('?')+1;
		if (rootEnd<1)
			throw new InvalidOIDException (ExpressionEvaluatorToLdap.decodeString (""));
		nameEnd = value.substring (rootEnd).indexOf ('?')+rootEnd+1;
		if (nameEnd==rootEnd)
			throw new InvalidOIDException (ObjectNotLoadedException.decodeString (""));
		keyStart = value.substring (nameEnd).indexOf ('[')+nameEnd+1;
		if (keyStart==nameEnd)
			throw new InvalidOIDException (ExpressionEvaluatorToLdap.decodeString (""));
		suffixStart = value.substring (keyStart).indexOf (']')+keyStart+1;
		if (suffixStart==keyStart)
			throw new InvalidOIDException (ObjectNotLoadedException.decodeString (""));
		text = value;
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw sneakyThrow (new Throwable (ExpressionEvaluatorToLdap.decodeString ("")));
		}
	}

	public WOID (OID base) throws OIDException {
		// The root and key of base are dropped; only namespace, class name, id and suffix carry
		// over.
		assembleShort (base.getNamespace ()+""+base.getClassName (), base.getId (), base.getSuffix ());
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw sneakyThrow (new Throwable (ObjectNotLoadedException.decodeString ("")));
		}
	}

	public WOID (String namespaceAndclassName, String id, String suffix) throws OIDException {
		assembleShort (namespaceAndclassName, id, suffix);
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw sneakyThrow (new Throwable (ExpressionEvaluatorToLdap.decodeString ("")));
		}
	}

	public WOID (String namespaceAndclassName, String id) throws OIDException {
		assembleShort (namespaceAndclassName, id, "");
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw sneakyThrow (new Throwable (ObjectNotLoadedException.decodeString ("")));
		}
	}

	public String getHead () {
		// Returns everything before keyStart: the class name and the id, plus the characters
		// around them.
		return text.substring (0, keyStart);
	}

	public String getTail () {
		return text.substring (suffixStart);
	}
	/**
	 * Two WOIDs must agree on class name and id, and on tail unless either tail is empty. Any
	 * other OID is compared on class name and id alone, so root, key and suffix never count.
	 */
	@Override public boolean equals (Object other) {
		if (other instanceof WOID) {
			WOID woid = (WOID)other;
			return getClassName ().equals (woid.getClassName ())&&getId ().equals (woid.getId ())&&(getTail ().length () == 0||woid.getTail ().length () == 0||getTail ().equals (woid.getTail ()));
		}
		if (other instanceof OID) {
			OID oid = (OID)other;
			return oid.getClassName ().equals (getClassName ())&&oid.getId ().equals (getId ());
		}
		return false;
	}

	// Throws a checked exception without declaring it
	@SuppressWarnings ("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow (Throwable t) throws T {
		throw (T)t;
	}
}
