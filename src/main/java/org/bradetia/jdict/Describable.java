/*
 * Contract for objects that carry a readable and replaceable description string.
 */
package org.bradetia.jdict;

public interface Describable {

    String getDescription();

    void setDescription(String description);
}
