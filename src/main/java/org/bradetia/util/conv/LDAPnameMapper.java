package org.bradetia.util.conv;

/**
 * This class converts special codes within an LDAP dn string to corresponding 
 * characters and vise verse.
 * <P>
 * It is common to represent LDAP DN as string for several reasons, for instance: 
 * CommonName attribute. Mapping the special codes of DN string to string representation
 * and vise verse will only translate LDAP protocol reserved characters, what isn't UTF-8 
 * related at all.</P>
 * <P>
 * The conversion is done by char to char replacement.
 * </P>
 */
public class LDAPnameMapper {
	
	/**
	 * From <a href="ftp://ftp.rfc-editor.org/in-notes/rfc2253.txt">[RFC2253]</a> (updates <a href="http://www.faqs.org/rfcs/rfc1779.html">[RFC1779]</a>).<BR>
	 * The characters specified in <a href="ftp://ftp.rfc-editor.org/in-notes/rfc2253.txt">[RFC2253]</a> which must be escaped.
	 * Other characters may be escaped.
	 * A number sign ('#') must be escaped if it is the first character of the value.
	 * @param str the unclear input string
	 * @return mapped dn string
	 */
	public static String string2dn(String str) {
		// An empty string skips the loop and returns "".
		StringBuilder sBuf = new StringBuilder(str.length() * 2);
		if(str.length() > 0) {
			for(int iPos = 0; iPos < str.length(); iPos ++) {
				switch(str.charAt(iPos)) {				
				// Each reserved character becomes '%' plus two uppercase hex digits of its code.
				// For example, ',' becomes "%2C".
				case ',':
					sBuf.append("%2C"); break;
				// '#' is escaped only as the first character; anywhere else it is copied as is.
				case '#': if(iPos == 0) {
					sBuf.append("%23"); break; } 
					sBuf.append(str.charAt(iPos)); break;
				case '+':
					sBuf.append("%2B"); break;
				case '\\':
					sBuf.append("%5C"); break;
				case '<':
					sBuf.append("%3C"); break;
				case '>':
					sBuf.append("%3E"); break;
				case ';':
					sBuf.append("%3B"); break;
				case '=':
					sBuf.append("%3D"); break;
				case '/':
					sBuf.append("%2F"); break;
				case '*':
					sBuf.append("%2A"); break;
				case '(':
					sBuf.append("%28"); break;
				case ')':
					sBuf.append("%29"); break;
				// A literal '%' is escaped too, so dn2string can tell escapes from plain text.
				case '%':
					sBuf.append("%25"); break;
				default:
					// the character isn't reserved and is kept as is
					sBuf.append(str.charAt(iPos)); break;
				}
			}
		}
		str = sBuf.toString();
		int index;
		// Each pass turns one pair of spaces into " %20", and the loop ends when no pair is left.
		// For example, "a   b" (three spaces) becomes "a %20 b".
		for(index = str.indexOf("  "); index >= 0; index = str.indexOf("  ")) {
			// change character code handled at dn2string(String dn)
			str =  str.substring(0, index) + " %20" + str.substring(2 + index); 
		}
		return str;
	}
	
	/**
	 * From <a href="ftp://ftp.rfc-editor.org/in-notes/rfc2253.txt">[RFC2253]</a> (updates <a href="http://www.faqs.org/rfcs/rfc1779.html">[RFC1779]</a>).<BR>
	 * The characters specified in <a href="ftp://ftp.rfc-editor.org/in-notes/rfc2253.txt">[RFC2253]</a> which must be escaped.
	 * The string have to be translated preferred as part of a "whole" dn string not as 
	 * single dn part. 
	 * @param dn DN string into LDAP (often ASCII-7).
	 * @return string with the escape codes replaced by their characters.
	 * @throws IllegalArgumentException invalid dn string escape (see [RFC2253])
	 */
	public static String dn2string(String dn) {
		
		StringBuffer sBuf = new StringBuffer(dn.length());
		
		for(int iPos = 0; iPos < dn.length(); iPos ++) {
			char c = dn.charAt(iPos);

			// A '%' must be followed by two hex digits.
			if(c == '%') {
				iPos ++;
				// iPos now points at the first digit, and the second one must exist too. For
				// example, "ab%2" throws.
				if(iPos + 1 >= dn.length()) throw new IllegalArgumentException("invalid dn string escape at position " + iPos + ": " +  dn);
				
				// Non-hex digits, as in "%G1", make parseInt throw NumberFormatException, which is
				// an IllegalArgumentException. Lowercase digits are accepted.
				int code = Integer.parseInt(dn.substring(iPos, iPos + 2), 16);
				// This step and the loop increment move past both digits.
				iPos ++;
				
				// The cases are decimal character codes. For example, "%2C" is 44, which is ','.
				// "%20" and "%2D" are also accepted.
				switch(code) {
				case 37: sBuf.append('%'); break;
				case 45: sBuf.append('-'); break;
				case 44: sBuf.append(','); break;
				case 60: sBuf.append('<'); break;
				case 61: sBuf.append('='); break;
				case 62: sBuf.append('>'); break;
				case 59: sBuf.append(';'); break;
				case 92: sBuf.append('\\'); break;
				case 32: sBuf.append(' '); break;
				case 35: sBuf.append('#'); break;
				case 43: sBuf.append('+'); break;
				case 47: sBuf.append('/'); break;
				case 42: sBuf.append('*'); break;
				case 40: sBuf.append('('); break;
				case 41: sBuf.append(')'); break;
				default: throw new IllegalArgumentException("invalid dn string escape at position " + iPos + " (code " + Integer.toHexString(code)  + "): " +  dn);
				}

			} else {
				sBuf.append(c);
			}
		}
		
		return sBuf.toString();
		
	}
	
}
