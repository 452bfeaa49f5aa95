package org.bradetia.binding;

/**
* Indicates that the type supplied is builtin. Generally ABO implementations do not
* use this type. It is generally used to represent a type for use in PDM
* measurement definitions and similar.
* <br>Type substitutions may be made for types implementing this interface. Types
* not derived from this interface are subject to Java Interlanguage conversion prior to storage.
*/
public interface BuiltinType {
}
