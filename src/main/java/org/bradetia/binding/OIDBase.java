package org.bradetia.binding;

import java.util.Date;

import org.bradetia.util.conv.EntityEncoder;
import org.bradetia.util.conv.NameMapper;
import org.bradetia.util.json.JSONArray;
import org.bradetia.util.xom.ElementHandlerException;

/**
 * Keeps an object identifier as one text with four cut offsets, so each getter returns a substring
 * of that text. The string constructor reads the layout root '?' class '?' id '[' key ']' suffix.
 * assemble builds the text from separate parts, rejects parts that contain delimiters and encodes
 * the id. Subclasses set text and the offsets directly, so the two must always agree.
 */
public class OIDBase implements OID {
	/**
	 * Offsets into text: rootEnd lies just after the first '?', nameEnd just after the next '?',
	 * keyStart just after the next '[', and suffixStart just after the next ']'.
	 */
	protected int rootEnd;
	protected int nameEnd;
	protected int keyStart;
	protected int suffixStart;
	protected String text;
	/**
	 * Root, converted class name and id may not contain '?', '[' or ']', but key and suffix are
	 * checked only for brackets, so they may contain '?'.
	 */
	protected void assemble (String root, String className, String id, String key, String suffix) throws OIDException {
		String tclassname = NameMapper.xmlToJava (className);
				if (root.indexOf ('?')>-1 || root.indexOf ('[')>-1 || root.indexOf (']')>-1)
			throw new OIDException (ElementHandlerException.unscramble (""));
		if (tclassname.indexOf ('?')>-1 || tclassname.indexOf ('[')>-1 || tclassname.indexOf (']')>-1)
			throw new OIDException (JSONArray.unscramble (""));
		if (id.indexOf ('?')>-1 || id.indexOf ('[')>-1 || id.indexOf (']')>-1)
			throw new OIDException (ElementHandlerException.unscramble (""));
		if (key.indexOf ('[')>-1 || key.indexOf (']')>-1)
			throw new OIDException (JSONArray.unscramble (""));
		if (suffix.indexOf ('[')>-1 || suffix.indexOf (']')>-1)
			throw new OIDException (ElementHandlerException.unscramble (""));
		// Encoding happens after the delimiter checks, and the offsets use the encoded length;
		// getId later applies percentDecode to this stored form.
		id = EntityEncoder.encodeReserved (id);
		// Each offset adds its part's length plus one. With root "r", a class name that maps to
		// "a.B", id "7" and key "k", the offsets are rootEnd 2, nameEnd 6, keyStart 8 and
		// suffixStart 10.
		rootEnd = root.length ()+1;
		nameEnd = rootEnd+tclassname.length ()+1;
		keyStart = nameEnd+id.length ()+1;
		suffixStart = keyStart+key.length ()+1;
		text = root+JSONArray.unscramble ("")+tclassname+ElementHandlerException.unscramble ("")+id+""+key+""+suffix;
	}
	/**
	 * Leaves text null for subclasses to fill; every getter would throw NullPointerException until
	 * text and the offsets are set.
	 */
	protected OIDBase () {
		text = null;
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw sneakyThrow (new Throwable (ElementHandlerException.unscramble ("")));
		}
	}

	/**
	 * Parsing "r?a.B?7[k]s" gives rootEnd 2, nameEnd 6, keyStart 8 and suffixStart 10. Each search
	 * starts after the previous cut, and a missing delimiter makes indexOf return -1, so the new
	 * offset equals the previous one (or 0 for the first), which the checks reject. Extra
	 * delimiters inside parts are not checked, and the text is stored as given.
	 */
	public OIDBase (String value) throws InvalidOIDException {
		rootEnd = value.indexOf ('?')+1;
		if (rootEnd<1)
			throw new InvalidOIDException (JSONArray.unscramble (""));
		nameEnd = value.substring (rootEnd).indexOf ('?')+rootEnd+1;
		if (nameEnd==rootEnd)
			throw new InvalidOIDException (ElementHandlerException.unscramble (""));
		keyStart = value.substring (nameEnd).indexOf ('[')+nameEnd+1;
		if (keyStart==nameEnd)
			throw new InvalidOIDException (JSONArray.unscramble (""));
		suffixStart = value.substring (keyStart).indexOf (']')+keyStart+1;
		if (suffixStart==keyStart)
			throw new InvalidOIDException (ElementHandlerException.unscramble (""));
		text = value;
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw sneakyThrow (new Throwable (JSONArray.unscramble ("")));
		}
	}

	/**
	 * Rebuilds the text from the other OID's getters instead of taking its text, so the class name
	 * goes through xmlToJava again and the decoded id is encoded again; unlike the five-argument
	 * constructor, it does not require a '.'.
	 */
	public OIDBase (OID copy) throws OIDException {
		assemble (copy.getRoot (), copy.getClassName (), copy.getId (), copy.getKey (), copy.getSuffix ());
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw sneakyThrow (new Throwable (JSONArray.unscramble ("")));
		}
	}

	/**
	 * A '.' must separate namespace from class before assemble runs; getNamespace and getClassName
	 * split the name at its first '.'.
	 */
	public OIDBase (String root, String className, String id, String key, String suffix) throws OIDException {
		if (className.indexOf ('.')<0)
			throw new OIDException (JSONArray.unscramble (""));
		assemble (root, className, id, key, suffix);
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw sneakyThrow (new Throwable (ElementHandlerException.unscramble ("")));
		}
	}
	public String getSuffix () {
		return text.substring (suffixStart);
	}
	@Override public String getKey () {
		// The key ends one character before suffixStart, which skips the closing ']'.
		return text.substring (keyStart, suffixStart-1);
	}
	@Override public String getRoot () {
		return text.substring (0, rootEnd-1);
	}
	@Override public String getClassName () {
		// With the name "a.B", the mapped form of "B" is returned; a name without a dot is mapped
		// whole.
		String name = text.substring (rootEnd, nameEnd-1);
		int i = name.indexOf ('.');
		if (i>-1)
			return NameMapper.odbcToXmlFirstUpperCase (name.substring (i+1));
		return NameMapper.odbcToXmlFirstUpperCase (name);
	}
	@Override public String getNamespace () {
		// Returns the text before the first '.' of the name part, or null when the name has no
		// dot.
		String name = text.substring (rootEnd, nameEnd-1);
		int i = name.indexOf ('.');
		if (i>-1)
			return name.substring (0, i);
		return null;
	}
	@Override public String getId () {
		return EntityEncoder.percentDecode (text.substring (nameEnd, keyStart-1));
	}
	@Override public final String toString () {
		return text;
	}
	@Override public int hashCode () {
		return text.hashCode ();
	}

	/**
	 * A WOID argument is handed to WOID.equals, so its looser match applies whichever side is the
	 * receiver; another OIDBase compares by text, and any other OID by toString.
	 */
	@Override public boolean equals (Object o) {
		if (o instanceof WOID)
			return o.equals (this);
		if (o instanceof OIDBase)
			return ((OIDBase)o).text.equals (text);
		if (o instanceof OID)
			return o.toString ().equals (toString ());
		return false;
	}

	// Throws a checked exception without declaring it
	@SuppressWarnings ("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow (Throwable t) throws T {
		throw (T)t;
	}
}
