/*
 * Extends Parameter with a CatalogueProperty definition, which can be set directly, through a POID
 * bounded by CatalogueProperty, or through a POID with a field name.
 */
package org.bradetia.binding.erm;

public interface ParameterFromCatalogue extends Parameter {


	public static final String PROPERTYDEFINITION = "propertyDefinition";
	
	@Override
	public ValueType getTypeX();
	
	public void setPropertyDefinition(final org.bradetia.binding.POID poid, final String field);
	
	public void setPropertyDefinition(final CatalogueProperty propertyDefinition);
	
	public CatalogueProperty getPropertyDefinition();
	
	public void setPropertyDefinition(final org.bradetia.binding.POID<? extends CatalogueProperty> poid);
	
}
