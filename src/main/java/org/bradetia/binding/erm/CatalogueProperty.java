package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * This is a component of the catalogue structure. It is the identification of a property held on the catalogue. This
 *  object is referenced from a catalogue item instance to make statements about properties of the item.
 */
public interface CatalogueProperty extends ErmObject {
    /**
     *
     * Value Of - A subtype to the principal data type specified by ::dataType. For ValueType classes this is the URI
     * of the class. For data types where there is a standard set of subtypes, it is a key value, otherwise it is a
     * reference to further information about an externally defined code. The maximum length of subtype text is 50
     * characters.
     *
     */
    String DATASUBTYPE = "dataSubType";
    /**
     * Each string equals the property name of its accessor pair, for example TYPEX for getTypeX
     * and setTypeX.
     */
    String DEFAULTVALUE = "defaultValue";
    String PRECISION = "precision";
    String REVISIONCODE = "revisionCode";
    String SIZE = "size";
    String ALLREFERRINGCLASSES = "allReferringClasses";
    String LEGALVALUES = "legalValues";
    String ISREQUIRED = "isRequired";
    String TYPEX = "typeX";
    String CATALOGUE = "catalogue";
    String DATATYPE = "dataType";
    String REFERRINGCLASSES = "referringClasses";
    String ISPRIMARYKEY = "isPrimaryKey";

    /**
     * The default value is held as a String whatever the dataType is.
     */
    void setDefaultValue(String defaultValue);
    /**
     *
     * Value Of - A subtype to the principal data type specified by ::dataType. For ValueType classes this is the URI
     * of the class. For data types where there is a standard set of subtypes, it is a key value, otherwise it is a
     * reference to further information about an externally defined code. The maximum length of subtype text is 50
     * characters.
     *
     */
    String getDataSubType();
    /**
     * Value Of - The code that defines the released value of the property.
     */
    String getRevisionCode();
    /**
     *
     * Value Of - True: Indicates that the property occurrence is to be used as the property occurrence from which all
     * other properties depend.
     *
     */
    Boolean getIsPrimaryKey();
    /**
     *
     * Value Of - The character of the property. That is the allowed occurrences of the property.
     *
     */
    CataloguePropertyType getTypeX();
    /**
     * The 50-character limit described on getDataSubType is not expressed in this signature, so
     * callers must keep to it.
     */
    void setDataSubType(String dataSubType);
    /**
     * No setter is declared, so this is read-only here. Compare getReferringClasses, which by its
     * description leaves out classes that only inherit the property.
     */
    Set<CatalogueItemClass> getAllReferringClasses();
    /**
     * Value Of - True: if the value of the property or another of its attributes must be provided if another property on
     * the same item is provided.
     */
    Boolean getIsRequired();
    /**
     * No catalogue setter is declared here.
     */
    Catalogue getCatalogue();
    /**
     *
     * Value Of - This is the set of classes that the property is specifically defined to be a part of. It does not
     * include the set of classes that inherit the property.
     *
     */
    Set<CatalogueItemClass> getReferringClasses();
    /**
     * Set Value Of - For numeric properties, defines the number of significant digits after the decimal point. This
     * value is a positive number or zero.
     */
    void setPrecision(Integer precision);
    /**
     * Value Of - The length of the string held as the value of the property.
     */
    Integer getSize();
    /**
     * Value Of - The default value that may be assigned to a value of this property (if no value is supplied when a
     * slot of the class is defined). This is specified by the default value that the author of the information thinks
     * should be taken.
     */
    String getDefaultValue();
    /**
     * Value Of - If the cardinality of the property is 'one of', then this is the list of the legal values which the
     * value of the property must meet. This field may be null if no preference is specified.
     */
    List<String> getLegalValues();
    /**
     * Value Of - The type of data held as the value of the property.
     */
    ValueType getDataType();
    /**
     * Set Value Of - The type of data held as the value of the property.
     */
    void setDataType(ValueType dataType);
    /**
     * Set Value Of - The character of the property. That is the allowed occurrences of the property.
     */
    void setTypeX(CataloguePropertyType typeX);
    /**
     * Set Value Of - The code that defines the released value of the property.
     */
    void setRevisionCode(String revisionCode);
    /**
     * Set Value Of - If the cardinality of the property is 'one of', then this is the list of the legal values which the
     * value of the property must meet. This field may be null if no preference is specified.
     */
    void setLegalValues(POID poid, String propertyName);
    /**
     *
     * Set Value Of - True: Indicates that the property occurrence is to be used as the property occurrence from which
     * all other properties depend.
     *
     */
    void setIsPrimaryKey(Boolean isPrimaryKey);
    /**
     * Value Of - For numeric properties, defines the number of significant digits after the decimal point. This value is
     * a positive number or zero.
     */
    Integer getPrecision();
    /**
     * Set Value Of - True: if the value of the property or another of its attributes must be provided if another
     * property on the same item is provided.
     */
    void setIsRequired(Boolean isRequired);
    /**
     * Set Value Of - If the cardinality of the property is 'one of', then this is the list of the legal values which the
     * value of the property must meet. This field may be null if no preference is specified.
     */
    void setLegalValues(Collection legalValues);
    /**
     * Set Value Of - The length of the string held as the value of the property.
     */
    void setSize(Integer size);
}
