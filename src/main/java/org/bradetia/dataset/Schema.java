/*
 * Describes a schema reference: its identifier, href and resolved type package.
 */
package org.bradetia.dataset;

public interface Schema
{
	String getSchemaId();
	
	String getRef();
	
	org.bradetia.jdict.Package getSchema();
}
