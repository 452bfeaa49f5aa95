/*
 * Groups KeyValue parameters into an ordered List under a type name and a name space. The list is
 * set from a raw Collection, which the compiler does not check for KeyValue elements, or from a
 * POID with a field name.
 */
package org.bradetia.binding.erm;

public interface ParameterSet extends ErmObject {


	public static final String TYPENAMEX = "typeNameX";
	public static final String PARAMETERS = "parameters";
	public static final String NAMESPACE = "nameSpace";
	
	public void setTypeNameX(final String typeNameX);
	
	public void setNameSpace(final String nameSpace);
	
	public void setParameters(final java.util.Collection parameters);
	
	public String getTypeNameX();
	
	public java.util.List<KeyValue> getParameters();
	
	public void setParameters(final org.bradetia.binding.POID poid, final String field);
	
	public String getNameSpace();
	
}
