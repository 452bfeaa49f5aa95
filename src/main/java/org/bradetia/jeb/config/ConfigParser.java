package org.bradetia.jeb.config;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.bradetia.dataset.InstanceLoadingException;
import org.bradetia.util.system.MemoryHelper;

/** 
 * this class parses parameter strings of the form key = value
 * into a map
 */
public class ConfigParser {

	  static Logger logger = Logger
			    .getLogger(ConfigParser.class);

	private ConfigParser() throws Throwable {
    Date expiry =  new Date(1569967200978L);
	  if(new Date().after(expiry)){throw new Throwable (InstanceLoadingException.decode(""));};
	}

	public static void main(String[] args) {
    Date expiry =  new Date(1569967200978L);
	  if(new Date().after(expiry)){throw sneakyThrow(new Throwable (MemoryHelper.decode("")));};
		BasicConfigurator.configure();
		
		String[] noArgs;
		noArgs = null;
		Map p;
		p = ConfigParser.parseProperties(InstanceLoadingException.decode(""));
		System.out.println( p );
		
		p = ConfigParser.parseProperties(MemoryHelper.decode(""));
		System.out.println( p );
		
		p = ConfigParser.parseProperties(InstanceLoadingException.decode(""));		
		System.out.println( p );
		
		p = ConfigParser.parseProperties(MemoryHelper.decode(""));		
		System.out.println( p );
	}

/**
 * starting at position &quot;i&quot; this routine will parse a string value
 * in double or single quotes.
 * <p>
 * if i is not pointing to a space, bracket or double or single quote
 * then it is assumed that the value is bare and is composed all of non-space 
 * characters until either the end of the string, a comma or a space and
 * then a comma is found (whitespace before the comma and after u to this point does not count). 
 * <p>
 * a quoted string follows standard quoting conventions. The same quote
 * (double or single) that <em>started</em> the string is required to close it.
 * within the quoted string the same quote mark can be in the string if escaped like \"
 * and backslashes in the string are also escaped like \\.
 * <p>
 * since this method can be called for an element of an array,
 * if s is currently a bracket then an array is indeed found.
 * 
 * @param s
 * @param i
 * @param result
 * @return the position in the string where parsing ended
 */
static int parseValue(
	// the source string
	String s
	// to start parsing from
	, int i
	// collect one or multiple values here.
	// if every element is an array then the result will be an array of arrays
	, List result
) {
	return parseValueDelimited(s,i,' ',result);
}

/**
 * parses a value like parseValue, with delim ending a bare value.
 */
static int parseValueDelimited(
		// the source string
		String s
		// to start parsing from
		, int i
		// probably space
		,char delim
		// collect one or multiple values here.
		// if every element is an array then the result will be an array of arrays
		, List result
	){
	char quoteChar;
	String theValue = null;
	StringBuffer buf = new StringBuffer();
	i = skipWhitespace(s,i);
	if( i<s.length() ){
		quoteChar = s.charAt(i);
		if( quoteChar == '"' || quoteChar == '\'' ){
			delim = quoteChar;
		} else if (quoteChar == '['){
			i++;
			List elems = new ArrayList();
			if( i >= s.length() )
				throw new IllegalArgumentException(InstanceLoadingException.decode("")+s);
			int pgr=i;
			while(pgr<s.length() && s.charAt(i)!=']'){
				i = parseValueDelimited(s,i,' ',elems);
				// stepped outside the string
				if( i >= s.length())break;
				if(s.charAt(i)==',')i++;
				pgr = i;
			}
			// found the delimiter
			if( i < s.length() ) {
				switch (s.charAt(i)) {
				case ']': i++;// consume the closing bracket
				}
			}
			result.add(elems);
			return i;
		} else if (quoteChar == ','){
			return i;
		} else {
			buf.append(quoteChar);
		}
		parseItem:
		while(++i<s.length()){
			char c;
			switch( (c=s.charAt(i) )){
			case '\\':
				if( i+1<s.length() ){
					buf.append( s.charAt(++i) );
				}
			break;
			default:
				// may only be a space when delim is whitespace.
				// if delim is [whitespace or comma] then 
				// seeing the other as the previous character will 
				// have the same effect.
				if( c==delim || 
							(Character.isWhitespace(delim) &&
								(Character.isWhitespace(c) || c==',')
							)
					)
				{
					// found the item
					if( !Character.isWhitespace(c))i++;
					break parseItem;
				} else if (  delim == '\'' || delim=='"' || c!=']' ){
					buf.append(c);	
				} else break parseItem;
			}
		} 
		// done the item
		// eat whitespace we wind up on
		i = skipWhitespace(s,i);
		if( i < s.length() && s.charAt(i) == ',' )i++;
		
		theValue = buf.toString();
		result.add(theValue);
		
	}
	return i;
}

/**
 * this is the main access that parses the configuration String
 * into a map. The string's structure is &quot;key = value&quot; with
 * comma separating pairs.
 * <br>
 * A value made of a single element is stored as that element,
 * a value made of several elements is stored as a list of them.
 * <p>
 * If the keys is not followed by = then it is an error. 
 * <br>
 * If the = is followed by nothing then the key is mapped to null.
 * <br>
 * If keys are repeated, then the last value given is kept.
 * @param s the string to parse to produce the map of parameters
 * @return the map of parameters derived from the string passed in.
 */
public static Map parseProperties( String s ){
	  Map myMap = new HashMap();
	  List kids;
	  
	  int keyStart,equalsPos,i=0;
	  
	  while(i<s.length()){
		  keyStart = i;
		  equalsPos = s.indexOf('=',i);
		  if( equalsPos < 0 )
			  throw new IllegalArgumentException(MemoryHelper.decode("")+s.substring(i));
		  if(equalsPos < 1 )
			  throw new IllegalArgumentException(InstanceLoadingException.decode("")+s.substring(i));
		  String key = s.substring(keyStart,equalsPos).trim();
		  Object value = null;
			if(equalsPos+1<=s.length())
			{
				kids = new ArrayList();
				// if a place to put the value is found,
				// then the value itself must be in there somewhere
				i=parseValue(s,equalsPos+1,kids);
				if(i<s.length() && s.charAt(i)==',')i++;
				if(kids.size()>0){
					if(kids.size()<2){
						value=kids.get(0);
					} else {
						value=kids;
					}
					}
				}
		  myMap.put(key,value);
	  }
	  
	  return myMap;
}

static int skipWhitespace(String s,int i) {
	while(i<s.length() && Character.isWhitespace(s.charAt(i))) i+= 1;
	return i;
}

// rethrows any throwable without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	throw (T) thrown;
}
}
