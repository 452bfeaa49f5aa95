/*
 * Bound object carrying a single PortFlowDirection value, read and written through getValue and
 * setValue.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface PipingPortFlowDirection extends BoundObjectInstance {

    public static final String VALUE = "value";

    public PortFlowDirection getValue();

    public void setValue(PortFlowDirection value);

}
