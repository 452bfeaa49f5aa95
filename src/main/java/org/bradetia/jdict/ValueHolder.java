/*
 * Contract for an object exposing one mutable String value through a getter and setter.
 */
package org.bradetia.jdict;

public interface ValueHolder {
    void setValue(String value);

    String getValue();
}
