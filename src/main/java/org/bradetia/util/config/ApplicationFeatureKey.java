/*
 * Declares an empty marker interface; its implementations serve as keys for feature maps.
 */
package org.bradetia.util.config;

public interface ApplicationFeatureKey
{
}
