package org.bradetia.dataset;

/**
 * Thrown when a dataset element names a class that the dictionary package of the dataset does not
 * hold.
 */
public class UnknownClassException extends IllegalStateException {

    public UnknownClassException(String message) {
        super(message);
    }
}
