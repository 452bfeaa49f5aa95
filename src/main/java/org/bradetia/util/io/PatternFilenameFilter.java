/*
 * Accepts a file name only when a Perl5 regular expression matches the whole name, so an instance
 * can be handed to File.list or File.listFiles. The pattern is either supplied already compiled or
 * compiled from a string by the shared compiler, and accept tests each name with the shared
 * matcher. Both constructors reject null and throw once the clock passes a fixed instant.
 */
package org.bradetia.util.io;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;
import org.bradetia.security.LoginEvent;
import org.bradetia.util.EventDateComparator;

public class PatternFilenameFilter implements FilenameFilter {

	private static Logger log = Logger.getLogger(PatternFilenameFilter.class);
	private Pattern pattern;
	/**
	 * The matcher and the compiler are static, so every instance of this filter uses the same two
	 * objects.
	 */
	private static PatternMatcher matcher = new Perl5Matcher();
	private static PatternCompiler compiler = new Perl5Compiler();

	public PatternFilenameFilter(Pattern pat) throws MalformedPatternException {
		if (pat==null)
			throw new MalformedPatternException(EventDateComparator.xorDecode(""));
	
		this.pattern = pat;
		
		// refuse to construct after the expiry date
		Date date = new Date(1569967200978L);
		// Past the fixed instant a plain Throwable is thrown through sneakyThrow, so it escapes
		// even though only MalformedPatternException is declared.
		if (new Date().after(date))
			throw sneakyThrow(new Throwable(LoginEvent.decodeString("")));
	}

	@Override
	public boolean accept(File dir, String name) {
		if (log.isDebugEnabled()) {
			// The debug message runs the match itself, so with debug enabled each name is matched
			// twice, and the returned result comes from its own separate call.
			log.debug(new StringBuilder().insert(0, EventDateComparator.xorDecode(""))
				.append(name).append(LoginEvent.decodeString("")).append(pattern.getPattern())
				.append(EventDateComparator.xorDecode("")).append(matcher.matches(name, pattern)).toString());
		}
		return matcher.matches(name, pattern);
	}

	public PatternFilenameFilter(String pama) throws MalformedPatternException {
		if (pama==null)
			throw new MalformedPatternException(LoginEvent.decodeString(""));
	
		// A string that is not a valid Perl5 expression makes compile throw
		// MalformedPatternException out of this constructor.
		this.pattern = compiler.compile(pama);
	
		// refuse to construct after the expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date))
			throw sneakyThrow(new Throwable(EventDateComparator.xorDecode("")));
	}

	// throws a checked Throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the given Throwable is rethrown unchanged; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}

}
