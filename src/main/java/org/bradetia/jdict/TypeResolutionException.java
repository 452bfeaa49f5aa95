package org.bradetia.jdict;

/**
 * Thrown when the type name of a schema declaration resolves to no class.
 */
public class TypeResolutionException extends TypeDictionaryException {

    public TypeResolutionException(String message) {
        super(message);
    }
}
