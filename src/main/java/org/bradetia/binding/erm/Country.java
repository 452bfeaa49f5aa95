/*
 * Declares a country entry linked as an X500EntryLink, adding a country name and a free-text
 * description, both plain Strings with a getter and setter each.
 */
package org.bradetia.binding.erm;

public interface Country extends org.bradetia.binding.erm.X500EntryLink {

	public static final java.lang.String COUNTRYNAME = "countryName";

	public static final java.lang.String DESCRIPTION = "description";

	public abstract java.lang.String getCountryName();
			
	public abstract void setCountryName(java.lang.String countryName);
		

	public abstract java.lang.String getDescription();
			
	public abstract void setDescription(java.lang.String description);
		
}
