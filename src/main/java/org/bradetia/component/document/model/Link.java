/*
 * Contract for elements with a settable target, where isLink is true exactly when getTarget
 * returns a non-null value.
 */
package org.bradetia.component.document.model;

public interface Link
{
    public String getTarget();

    //--------------------------------------------------------------------------
    public default boolean isLink()
    {
        return getTarget() != null ? true : false;
    }

    //--------------------------------------------------------------------------
    public void setTarget(final String target);

}
