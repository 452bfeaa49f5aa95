/*
 * Declares activation, readiness and access to held early-bound objects.
 */
package org.bradetia.jeb;

interface EarlyBoundHolder {

  void setActive(boolean active);

  EarlyBoundObject[] getBoundObjects();

  boolean isReady();
}
