/*
 * A Block holding one Text body, with an optional id and title passed up to Block; the
 * constructors differ only in which of these they set to null. Each ends with the same time check,
 * which throws a Throwable after a fixed instant. The constructor without a throws clause sends
 * that Throwable through rethrow, so callers are not forced to catch it, yet it still propagates.
 */
package org.bradetia.component.document.model;

import java.util.Date;

import org.apache.log4j.Logger;

public class Paragraph extends Block{
	public final Text text;
	/**
	 * Wraps the string with Text.Text, then uses the undeclared constructor, so this factory needs
	 * no throws clause either.
	 */
	public static Paragraph Paragraph(String text) {
		return new Paragraph(Text.Text(text));
	}
	public Paragraph(Text text){
        super(null, null);
		try {
			this.text = text;
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
		}
		catch(Throwable inner) {
			throw rethrow(inner);
		}
    }
	public Paragraph(Text title, Text text) throws Throwable {
        super(null, title);
        this.text = text;
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }

	public static Paragraph Paragraph(String id, Text title, Text text) throws Throwable {
		return new Paragraph(id, title, text);
	}
	public static Paragraph Paragraph(String id, Text text) throws Throwable {
		return new Paragraph(id, text);
	}
	public Paragraph(String id, Text title, Text text) throws Throwable {
        super(id, title);
        this.text = text;
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }

	public Paragraph(String id, Text text) throws Throwable {
        super(id, null);
        this.text = text;
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }

	public static Paragraph Paragraph(Text text) {
		return new Paragraph(text);
	}
	public static Paragraph Paragraph(Text title, Text text) throws Throwable {
		return new Paragraph(title, text);
	}

    private static final Logger logger = Logger.getLogger( Paragraph.class);

	// Rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
