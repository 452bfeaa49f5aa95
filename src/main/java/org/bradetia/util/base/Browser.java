package org.bradetia.util.base;

import java.util.Collection;
import java.util.List;

/**
 * Interface to extend object browsing by specific and complex
 * filter expressions or formalized knowledge rules. 
 * Implementations should be stateless (except queries).
 */
public interface Browser {

	/**
	 * @param browseable to be browsed
	 * @return browseable filtered by this browser (maybe an empty list, never null)
	 */
	public List browse(Collection browseable);
	
	/**
	 * This name might appears at gui and therefore can be whatever a reasonable 
	 * string to describe may be used (like "<CODE>VHDL Port Browser</CODE>"). 
	 * The name isn't in i18n context, therefore a translated name can be use, but a 
	 * strong link to contents should be obvious.
	 * @return name of browser 
	 */
	public String getName();
}
