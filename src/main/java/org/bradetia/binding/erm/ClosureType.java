/*
 * Three closure kinds: CAP, PLUG and VENT_OR_DRAIN, declared in that order.
 */
package org.bradetia.binding.erm;

public enum ClosureType {

CAP, PLUG, VENT_OR_DRAIN
}
