package org.bradetia.jeb;

/**
 *  Implementors of this interface facilitate linking of objects
 *  that were not present before an incoming change is processed
 *  but were present after an incoming change (e.g. a reference version
 *  or another object).
 */
public interface ObjectLinker {

    /**
     * Will process a link of a new object into the object set of the Object Linker.
     * @param eb          the object being linked
     * @param warnIfMissingOK    if this is set true then the link will be made if possible but if not no error will be thrown.
     * @return true if data was made and modified as required and false if nothing failure and warnIfMissingOK is true.
     * @throws ObjectNotFoundException if some required object is missing.
     */
    boolean linkObject(EarlyBoundObject eb,boolean warnIfMissingOK) throws ObjectNotFoundException;

}
