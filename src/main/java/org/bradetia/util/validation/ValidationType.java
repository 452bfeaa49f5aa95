/*
 * Three validation modes with no behaviour attached: noValidation, throwException, forceSetting.
 */
package org.bradetia.util.validation;

public enum ValidationType {
    noValidation,
    throwException,
    forceSetting
}
