/*
 * Names a map from feature keys to untyped values, adding no members.
 */
package org.bradetia.util.config;

import java.util.Map;

public interface ApplicationFeatures extends Map<ApplicationFeatureKey, Object>
{
}
