/*
 * Defines a typed dataset parameter with a getter and setter for each value kind, plus raw access
 * through getValueX and setValueX. Typed getters declare NoSuchFieldError, setters also declare
 * UnsupportedOperationException, and getDate adds ParseException. getValue3 and getText default to
 * getString, so implementors need only supply the typed methods.
 */
package org.bradetia.dataset;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.AccessControlException;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.bradetia.binding.InvalidOIDException;

public interface Par extends TypedElement {

    Double getDouble() throws NoSuchFieldError;

    /** true when the parameter is marked as holding no value */
    boolean isNull();

    /** isNull under the name TypeInferenceHandler calls it by (it drops the value and registers no instance when true) */
    default boolean isDefined() {
        return isNull();
    }

    /**
     * Object here is the dataset Object interface from this package, not java.lang.Object, so the
     * array holds dataset objects.
     */
    Object[] getArray() throws NoSuchFieldError;

    /**
     * Collection and Map are raw types in these accessors, so their elements are unchecked.
     */
    void setCollection( Collection value) throws NoSuchFieldError, UnsupportedOperationException;

    Void getVoid() throws NoSuchFieldError;

    void setFlag( boolean value) throws NoSuchFieldError, UnsupportedOperationException;

    Integer getInteger() throws NoSuchFieldError;

    void setDate( Date value) throws NoSuchFieldError, UnsupportedOperationException;

    String getString() throws NoSuchFieldError;

    /**
     * Takes a dataset Object, whereas an untyped value goes through setValueX with
     * java.lang.Object.
     */
    void setObject( Object value) throws NoSuchFieldError, UnsupportedOperationException;

    void setFloat( Float value) throws NoSuchFieldError, UnsupportedOperationException;

    /**
     * java.lang.Object is written in full here because an unqualified Object means the dataset
     * interface.
     */
    @Override
    java.lang.Object getValueX() throws AccessControlException, IOException, InvalidOIDException;

    
    Par getNestedParameter() throws DatasetException;

    @Override
    Dataset getDataset();

    @Override
    TypedElement getParentElement() throws DatasetException;

    @Override
    void setValueX(java.lang.Object value) throws AccessControlException, IOException, IllegalArgumentException;

    @Override
    List<Object> getObjects();

    @Override
    List<TypedElement> getObjectsAndParameters(boolean recursive);

    void setArray( Object[] value) throws NoSuchFieldError, UnsupportedOperationException;

    @Override
    org.bradetia.jdict.Class getType();

    @Override
    List<TypedElement> getObjectsAndParameters();

    @Override
    String getRef() throws AccessControlException;

    @Override
    List<Par> getParameters();

    @Override
    String getLabel();

    Character getCharacter() throws NoSuchFieldError;

    void setString( String value) throws NoSuchFieldError, UnsupportedOperationException;

    void setDouble( Double value) throws NoSuchFieldError, UnsupportedOperationException;

    Float getFloat() throws NoSuchFieldError;

    void setValue( String value) throws NoSuchFieldError, UnsupportedOperationException;

    byte[] getBytes2() throws NoSuchFieldError;

    void setBigDecimal( BigDecimal value) throws NoSuchFieldError, UnsupportedOperationException;

    /**
     * Returns getString unchanged. A NoSuchFieldError from getString still propagates, because it
     * is an Error and not a DatasetException.
     */
    default String getValue3() throws DatasetException {
        return getString();
    }

    Boolean getBoolean() throws NoSuchFieldError;

    Collection getCollection() throws NoSuchFieldError;

    void setMap( Map value) throws NoSuchFieldError, UnsupportedOperationException;

    Date getDate() throws NoSuchFieldError, ParseException;

    void setByte( Byte value) throws NoSuchFieldError, UnsupportedOperationException;

    /**
     * Yields the same value as getString and getValue3 unless an implementation overrides it.
     */
    default String getText() throws NoSuchFieldError {
        return getString();
    }

    void setCharacter( Character value) throws NoSuchFieldError, UnsupportedOperationException;

    Map getMap() throws NoSuchFieldError;

    Byte getByte() throws NoSuchFieldError;

    Short getShort() throws NoSuchFieldError;

    BigDecimal getBigDecimal() throws NoSuchFieldError;

    void setInteger( Integer value) throws NoSuchFieldError, UnsupportedOperationException;

    void setVoid( Void value) throws NoSuchFieldError, UnsupportedOperationException;

    void setShort( Short value) throws NoSuchFieldError, UnsupportedOperationException;

}
