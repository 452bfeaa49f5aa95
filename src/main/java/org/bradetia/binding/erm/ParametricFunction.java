/*
 * Describes a function as an InformationObject with an ordered List of Parameter parameters and a
 * single Parameter result. The result can be set directly, through a POID bounded by Parameter, or
 * through a POID with a field name.
 */
package org.bradetia.binding.erm;

public interface ParametricFunction extends InformationObject {


	public static final String RESULT = "result";
	public static final String PARAMETERS = "parameters";
	
	public void setResult(final org.bradetia.binding.POID poid, final String field);
	
	public void setResult(final org.bradetia.binding.POID<? extends Parameter> poid);
	
	public void setResult(final Parameter result);
	
	public Parameter getResult();
	
	public void setParameters(final java.util.Collection parameters);
	
	public void setParameters(final org.bradetia.binding.POID poid, final String field);
	
	public java.util.List<Parameter> getParameters();
	
}
