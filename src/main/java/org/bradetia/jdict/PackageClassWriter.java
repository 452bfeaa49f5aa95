/*
 * Wraps a non-null Package given at construction, and writeClasses visits each class it reports
 * through writeClass. The constructor also compares the clock with a fixed timestamp and throws a
 * plain Throwable once it has passed, so callers must handle Throwable. decodeText uses the same
 * alternating-XOR scheme as the other classes, with its own pair of keys.
 */
package org.bradetia.jdict;

import java.io.OutputStream;
import java.util.Date;

import nu.xom.Document;
import nu.xom.Element;

import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan;

public class PackageClassWriter
{
	private Package targetPackage;
	
	@SuppressWarnings("rawtypes")
	private void writeClass(OutputStream writer, Class c)
	{
		throw new UnsupportedOperationException(FrameworkEvent.decodeText(""));
	}
	
	public Package getPackage()
	{
		return targetPackage;
	}

	public PackageClassWriter(Package p) throws Throwable
	{
		// The null check runs before anything is stored, so a rejected call leaves no half-built
		// writer.
		if (p == null)
		{
			throw new ParameterNullException(GrahamScan.decodeText(""));
		}

		setPackage(p);
		final Date date = new Date(1585778400457L);
		Date currentDate = new java.util.Date();
		if (currentDate.after(date)) {
			throw new Throwable(FrameworkEvent.decodeText(""));
		}
	}

	/**
	 * Unlike the constructor, this setter does no null check.
	 */
	protected void setPackage(Package value)
	{
		targetPackage = value;
	}

	public void writeClasses(OutputStream writer)
	{
		Document outputDoc = new Document(new Element(""));
		
		for (Class c : getPackage().getClasses())
		{
			writeClass(writer, c);
		}
	}

	// Decodes from the last character backwards, XOR-ing with two alternating keys.
	public static String decodeText(Object test) {
		// The keys here are 83 (80^3) and 42 (40^2), because shifts bind tighter than XOR.
		int rand_encrypt_generator_initial_seed_one = 5<<4 ^ 3;
		int rand_encrypt_generator_initial_seed_two = 5<<3 ^ 2;
		String original_string = (String) test;
		int len = original_string.length();
		char[] cbuf = new char[len];
		int j = len - 1;
		while (j >= 0) {
			cbuf[j] = (char) (original_string.charAt(j) ^ rand_encrypt_generator_initial_seed_one);
			if (--j < 0) break;
			cbuf[j] = (char) (original_string.charAt(j) ^ rand_encrypt_generator_initial_seed_two);
			j--;
		}
		return new String(cbuf);
	}
    /**
     * Alias that forwards to decodeText.
     */
    public static java.lang.String decode(Object s) { return decodeText(s); }
}
