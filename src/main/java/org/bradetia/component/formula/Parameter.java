/*
 * Defines a named, typed value that can be set, cleared and read as a double, a boolean, text or
 * the typed object, and that carries a flag for asking the user plus an access mode.
 */
package org.bradetia.component.formula;

public interface Parameter {
    String getName();

    Class getType();

    void setType( Class type );

    boolean isSet();

    void unSet();

    void setValue( Object value );

    double getDoubleValue();

    boolean getBooleanValue();
    /**
     * @return The text representation of the value
     */
    String getStringValue( );
    /**
     * @return the underlying typed/converted value
     */
    Object getValue();

    void setAskUser( boolean askUser );

    boolean isAskUser();

    AccessMode getAccessMode();

    /**
     * Sets the value that getAccessMode returns, despite the Type in its name.
     */
    void setAccessType( AccessMode accessMode );

    /**
     * Five access modes, selected through setAccessType.
     */
    public enum AccessMode {
        RW_META, RW, ASK_META, ASK, RO
    }
}
