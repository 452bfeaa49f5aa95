/*
 * Extends an inspection session with a hullDefects attribute, which this interface exposes only
 * through a getter returning a set.
 */
package org.bradetia.binding.erm;

import java.util.Set;

public interface SurveySession extends InspectionSession {
    /**
     * <code>hullDefects : attribute</code>
     */
    public static final String HULLDEFECTS = "hullDefects";

    public abstract Set<HullStructureDefect> getHullDefects();
}
