package org.bradetia.jeb.objectset;

import org.bradetia.jeb.store.SetElement;

/**
 * An element of an {@link ObjectSetList}.
 */
public abstract class ObjectSetEntry extends SetElement {
}
