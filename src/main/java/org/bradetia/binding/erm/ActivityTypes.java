/*
 * Declares an ErmObject whose type map can be set from a POID and id or from a collection, then
 * read back as ActivityType values.
 */
package org.bradetia.binding.erm;

import java.util.List;

import org.bradetia.binding.POID;

public interface ActivityTypes extends ErmObject
{
	static final String TYPEMAP = "typeMap";
	public abstract void setTypeMap(POID typeMap_POID, java.lang.String typeMap_id);
	/**
	 * Takes a raw Collection, so the compiler does not check element types.
	 */
	public abstract void setTypeMap(java.util.Collection typemap);
	public abstract List<ActivityType> getTypeMap();
}
