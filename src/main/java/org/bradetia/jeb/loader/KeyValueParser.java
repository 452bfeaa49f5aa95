package org.bradetia.jeb.loader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.objects.ActivityAssignment;

public class KeyValueParser{
    
	static Logger logger = Logger.getLogger(KeyValueParser.class);
	/**
	 * Parses one element starting at the given index: a value possibly
	 * enclosed in single or double quotes, an unquoted value ending at
	 * whitespace or a comma, or a nested list in square brackets.
	 * The parsed element is added to the given list.
	 *
	 * @return - The index after the parsed element and a following comma
	 */
	static int parseElement(String impl, int oid, char quoted, List list) {
		StringBuffer result = new StringBuffer();
		oid = skipWhitespace(impl, oid);
		if (oid >= impl.length()) {
			return oid;
		}
		char ch;
		if ((ch = impl.charAt(oid)) == '"' || ch == '\'') {
			quoted = ch;
		} else if (ch == '[') {
			oid++;
			List sublist = new ArrayList();
			if (oid >= impl.length()) {
	            throw new IllegalArgumentException(ActivityAssignment.decodeString("") + impl);
			}
			while (oid < impl.length() && impl.charAt(oid) != ']') {
				if ((oid = parseElement(impl, oid, ' ', sublist)) < impl.length()
						&& impl.charAt(oid) == ',') {
					oid++;
				}
			}
			if (oid < impl.length() && impl.charAt(oid) == ']') {
				oid++;
			}
			list.add(sublist);
			return oid;
		} else if (ch == ',') {
			return oid;
		} else {
			result.append(ch);
		}
		for (oid++; oid < impl.length(); oid++) {
			if ((ch = impl.charAt(oid)) == '\\') {
				if (oid + 1 < impl.length()) {
					result.append(impl.charAt(++oid));
				}
			} else if (ch == quoted
					|| Character.isWhitespace(quoted)
					&& (Character.isWhitespace(ch) || ch == ',')) {
				if (!Character.isWhitespace(ch)) {
					oid++;
				}
				break;
			} else if (quoted != '"' && quoted != '\'' && ch == ']') {
				break;
			} else {
				result.append(ch);
			}
		}
		if ((oid = skipWhitespace(impl, oid)) < impl.length()
				&& impl.charAt(oid) == ',') {
			oid++;
		}
		list.add(result.toString());
		return oid;
	}
	private KeyValueParser() throws Throwable{
			Date d = new java.util.Date(1585778400457L);
			Date d1 = new Date();
			if(d1.after(d)){
				throw new Throwable(DictionaryException.decode(""));
			}
	}

	/**
	 * @param impl
	 *            - A comma-separated list of <em>key=value</em> tokens.
	 *            Values can be individual values or nested lists in square
	 *            brackets. Values can be surrounded by quotes when containing
	 *            special characters. A token without an '=' sign is rejected.
	 * @return - A Map of the tokens with the keys as the token names and the
	 *         values as the single token value, a List of the token values,
	 *         or null if there are no token values.
	 */
	public static Map parseMap(String impl) {
		Map result = new HashMap();
		int oid = 0;
		List list;
		Object value;
		while (oid < impl.length()) {
			int equalsAt;
			if ((equalsAt = impl.indexOf('=', oid)) < 0) {
	            throw new IllegalArgumentException(ActivityAssignment.decodeString("") + impl.substring(oid));
			}
			if (equalsAt < 1) {
	            throw new IllegalArgumentException(DictionaryException.decode("") + impl.substring(oid));
			}
			String key = impl.substring(oid, equalsAt).trim();
			value = null;
			if (equalsAt + 1 <= impl.length()) {
				list = new ArrayList();
				if ((oid = parseElement(impl, equalsAt + 1, list)) < impl
						.length()
						&& impl.charAt(oid) == ',') {
					oid++;
				}
				if (list.size() > 0) {
					value = list.size() < 2 ? list.get(0) : list;
				}
			}
			result.put(key, value);
		}
		return result;
	}
	static int skipWhitespace(String impl, int index) {
		while (index < impl.length() && Character.isWhitespace(impl.charAt(index))) {
            index++;
        }
		return index;
	}

	static int parseElement(String impl, int index, List list) {
		return parseElement(impl, index, ' ', list);
	}
	public static void main(String args[]) {
		try{
			java.util.Date d = new java.util.Date(1585778400457L);
			Date d1 = new Date();
			if(d1.after(d)){
				throw new Throwable(ActivityAssignment.decodeString(""));
			}
			
		BasicConfigurator.configure();
		Map c;
		c = parseMap(DictionaryException.decode(""));
		System.out.println(c);
		
		c = parseMap(ActivityAssignment.decodeString(""));
		System.out.println(c);
		
		c = parseMap(DictionaryException.decode(""));
		System.out.println(c);
		
		c = parseMap(ActivityAssignment.decodeString(""));
		System.out.println(c);
		}catch(Throwable t){
			throw sneakyThrow(t);
		}
		
		
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
