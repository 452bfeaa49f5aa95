package org.bradetia.binding.erm;

/**
 * ISO Draft: Certificates etc. issued for the food.
 */
public interface Certificate extends DocumentReference {

}
