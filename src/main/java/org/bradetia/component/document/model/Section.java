/*
 * Tree node of a document: an optional id, a title, a body and child sections, plus a mutable
 * startNewPage flag, the only non-final field. Constructors that omit the flag chain to the
 * four-argument list constructor, which sets it to false. The factories that take the flag use the
 * five-argument constructor, which has no throws clause. Every path runs the time check, and
 * chained constructors run it again after delegating.
 */
package org.bradetia.component.document.model;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class Section{
	/**
	 * Public and not final, so it can be changed after construction; it is false unless the
	 * five-argument constructor sets it.
	 */
	public boolean startNewPage;

	public static Section Section(String id, Text title, SectionBody body, Section... subSections) throws Throwable {
		return new Section(id, title, body, subSections);
	}
    /**
     * Wraps the varargs array as a fixed-size list. The delegated constructor has already run the
     * check, so it runs twice on this path.
     */
    public Section(String id, Text title, SectionBody body, Section... subSections) throws Throwable {
        this(id, title, body, Arrays.asList(subSections));
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
    /**
     * Needs no throws clause because the five-argument constructor sends its Throwable through
     * rethrow.
     */
    public static Section Section(String id, Text title, SectionBody body, List<Section> subSections, boolean startNewPage) {
		return new Section(id, title, body, subSections, startNewPage);
    }
	
    public Section(String id, Text title, SectionBody body, List<Section> subSections) throws Throwable {
        this.id = id;
        this.title = title;
        this.body = body;
        this.subSections = subSections;
        this.startNewPage = false;
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
	
	public Section(Text title, SectionBody body, Section... subSections) throws Throwable {
		this(null, title, body, subSections);
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
	
	/**
	 * Leaves the id null and resolves to the varargs factory above.
	 */
	public static Section Section(Text title, SectionBody body, Section... subSections) throws Throwable {
        return Section(null, title, body, subSections);
	}
	
    public static Section Section(String id, Text title, SectionBody body, boolean startNewPage, Section... subSections) {
		return new Section(id, title, body, Arrays.asList(subSections), startNewPage);
    }
	
    public Section(String id, Text title, SectionBody body, List<Section> subSections, boolean startNewPage){
		try {
			this.id = id;
			this.title = title;
			this.body = body;
			this.subSections = subSections;
			this.startNewPage = startNewPage;
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
		catch(Throwable inner) {
			throw rethrow(inner);
		}
	}
	
	public static Section Section(Text title, SectionBody body, boolean startNewPage, Section... subSections) {
		return Section(null, title, body, startNewPage, subSections);
	}

    public final String id;
    public final Text title;
    public final SectionBody body;
    public final List<Section> subSections;
    private static final Logger logger = Logger.getLogger( Section.class);

	// Rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
