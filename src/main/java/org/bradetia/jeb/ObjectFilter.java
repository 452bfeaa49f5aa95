package org.bradetia.jeb;

public interface ObjectFilter {
    /**
     * <p>
     * Screens the input object for matching criteria.
     * </p>
     *
     * @param inputObject The object to be matched
     * @param isDeletedFlag Flag set to TRUE if the object has been deleted
     * @return TRUE if the input object matches the criteria, FALSE otherwise.
     * @throws ObjectNotFoundException
     */
    public boolean matches(final EarlyBoundObject inputObject,
                           final boolean isDeletedFlag)
            throws ObjectNotFoundException;

}
