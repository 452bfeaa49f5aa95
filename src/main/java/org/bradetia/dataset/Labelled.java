/*
 * Read-only access to an object's label, name and description.
 */
package org.bradetia.dataset;

public interface Labelled
{

    String getLabel();

    String getName();

    String getDescription();

}
