package org.bradetia.jeb.objectset;

/**
 * An object set entry named by an identifier (the name part of its POID).
 */
public abstract class ObjectSetMember extends ObjectSetEntry {

    public void setIdentifier(String identifier) {
        setName(identifier);
    }
}
