package org.bradetia.jeb;

public interface ObjectChecker {

    /** Checks whether a given object is attached to a set.
     *
     * @param obj The object instance to check
     * @return True if and only if the object is attached
     */
    public boolean isAttachedTo(EarlyBoundObject obj, boolean checkTrxn) throws ObjectNotFoundException;

}
