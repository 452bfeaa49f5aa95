/*
 * An InfoObjLink between two Connector ends, fromConnector and toConnector. Each end is read as a
 * Connector and set as the object, a typed POID or a POID with a reference path. Each Connector in
 * turn refers to a Port.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public abstract interface Connection extends InfoObjLink {
	public static final String TOCONNECTOR = "toConnector";
	public static final String FROMCONNECTOR = "fromConnector";

	public abstract void setFromConnector(POID<? extends Connector> fromConnector);

	public abstract void setToConnector(Connector toConnector);

	public abstract void setToConnector(POID poid, String refPath);

	public abstract void setToConnector(POID<? extends Connector> toConnector);

	public abstract Connector getFromConnector();

	public abstract void setFromConnector(POID poid, String refPath);

	public abstract Connector getToConnector();

	public abstract void setFromConnector(Connector fromConnector);
}
