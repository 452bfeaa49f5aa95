/*
 * Defines a parameter as an InformationObject with a ValueType, unit and default value as Strings,
 * required and assignable flags, a ParameterCharacteristic, and a scope Rule. The scope is the
 * only linked property. It takes three setters: the Rule itself, a POID bounded by Rule, or a POID
 * with a field name.
 */
package org.bradetia.binding.erm;

public interface Parameter extends InformationObject {


	public static final String UNIT = "unit";
	public static final String ASSIGNABLE = "assignable";
	public static final String REQUIRED = "required";
	public static final String TYPEX = "typeX";
	public static final String SCOPE = "scope";
	public static final String DEFAULTVALUE = "defaultValue";
	public static final String CHARACTERISTIC = "characteristic";
	
	public String getUnit();
	
	public void setRequired(final Boolean required);
	
	public Boolean getAssignable();
	
	public ParameterCharacteristic getCharacteristic();
	
	public Rule getScope();
	
	public Boolean getRequired();
	
	public void setTypeX(final ValueType typeX);
	
	public void setCharacteristic(final ParameterCharacteristic characteristic);
	
	public String getDefaultValue();
	
	public ValueType getTypeX();
	
	public void setScope(final org.bradetia.binding.POID<? extends Rule> poid);
	
	public void setAssignable(final Boolean assignable);
	
	public void setScope(final Rule scope);
	
	public void setScope(final org.bradetia.binding.POID poid, final String field);
	
	public void setDefaultValue(final String defaultValue);
	
}
