/*
 * Exposes a group's member objects and an enabled flag that can be switched.
 */
package org.bradetia.jeb;

interface ObjectGroup {
    EarlyBoundObject[] getObjects();

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
