/*
 * Describes one validation event: the target object and attribute, the old and new values, whether
 * the value changed, and the report to fill.
 */
package org.bradetia.util.validation;

import org.bradetia.binding.ObjectInstance;

public interface ValidationDescriptor {

    String getAttributeName();

    ObjectInstance getTargetObject();

    Object getNewValue();

    Object getOldValue();

    ValidationReport getStateReport();

    boolean isValueChange();
}
