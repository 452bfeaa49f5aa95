/*
 * Represents a transfer node that links two TransportationNode references (node1, node2) and holds
 * a Geometry transfer area, within a transactional object set. Each setter either writes the local
 * field directly or, when the object is a proxy, routes the value through setGenericAttribute. The
 * getters for these three attributes always read through getGenericAttribute. The derived
 * attributes connectedNetworks and distance have no field here and are fetched by a reflective
 * getter call on the resolved object. Every constructor first delegates to its superclass and then
 * compares the current time against a fixed instant, throwing unchecked through sneakyThrow when
 * it has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.TransferNode;
import org.bradetia.binding.erm.TransportationNetwork;
import org.bradetia.binding.erm.TransportationNode;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.Property;
import org.bradetia.util.thread.EventVariable;

/**
 * Transactional implementation of the interface org.bradetia.binding.erm.TransferNode.
 */

public class TransferNodeTGEBImpl extends TransportationNodeTGEBImpl implements TransferNode {
	/**
	 * Local storage for node1, used by the setters only when the object is not a proxy; reflective
	 * access goes through assignToField and readFromField.
	 */
	protected TransportationNode node1;
	protected TransportationNode node2;
	protected Geometry transferArea;

	/**
	 * Reflective write hook: before commit it sets the field on this instance; once isCommitted()
	 * is true, any write throws ObjectCommittedException, whose message is built from the field
	 * name and getObjId().
	 */
	@Override
	protected void assignToField(java.lang.reflect.Field field, Object val) throws IllegalAccessException {
		if (!isCommitted()) {
			field.set(this, val);
		} else {
			throw new ObjectCommittedException(Property.decode("") + field.getName() + EventVariable.decode("") + getObjId());
		}
	}

	/**
	 * Reads carry no commit check, so fields stay readable after the object is committed.
	 */
	@Override
	protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
		return field.get(this);
	}

	/**
	 * The time check runs only after the superclass constructor has finished, so whatever that
	 * constructor did has already happened when the throw occurs.
	 */
	protected TransferNodeTGEBImpl(ObjectSet map, String objId, Class type, String classifier, String txNo) {
		super(map, objId, type, classifier, txNo);
		try {
			// refuses to run after the build's expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			// The catch takes the Throwable raised just above, and sneakyThrow rethrows that same
			// object without wrapping, so the constructor needs no throws clause.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same expiry check as above; only the superclass overload differs, here with no object id or
	 * classifier.
	 */
	protected TransferNodeTGEBImpl(ObjectSet map, Class type, String txNo) {
		super(map, type, txNo);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected TransferNodeTGEBImpl(ObjectSet map, Class type, POID oid, String txNo) {
		super(map, type, oid, txNo);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected TransferNodeTGEBImpl(ObjectSet map, Class type, POID oid) {
		super(map, type, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Public overloads fix the type argument to TransferNode.class, whereas the protected ones let
	 * a subclass pass its own type.
	 */
	public TransferNodeTGEBImpl(ObjectSet map, String prefix, String classifier, String txNo) {
		super(map, prefix, TransferNode.class, classifier, txNo);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TransferNodeTGEBImpl(ObjectSet map, String txNo) {
		super(map, TransferNode.class, txNo);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TransferNodeTGEBImpl(ObjectSet map, POID oid, String txNo) {
		super(map, TransferNode.class, oid, txNo);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TransferNodeTGEBImpl(ObjectSet map, POID oid) {
		super(map, TransferNode.class, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The ObjectSetImpl overloads mirror the ObjectSet ones; Java picks between them by the static
	 * type of the map argument, and both paths run the same check.
	 */
	protected TransferNodeTGEBImpl(ObjectSetImpl map, String objId, Class type, String classifier, String txNo) {
		super(map, objId, type, classifier, txNo);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected TransferNodeTGEBImpl(ObjectSetImpl map, Class type, String txNo) {
		super(map, type, txNo);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected TransferNodeTGEBImpl(ObjectSetImpl map, Class type, POID oid, String txNo) {
		super(map, type, oid, txNo);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected TransferNodeTGEBImpl(ObjectSetImpl map, Class type, POID oid) {
		super(map, type, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TransferNodeTGEBImpl(ObjectSetImpl map, String prefix, String classifier, String txNo) {
		super(map, prefix, TransferNode.class, classifier, txNo);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TransferNodeTGEBImpl(ObjectSetImpl map, String txNo) {
		super(map, TransferNode.class, txNo);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TransferNodeTGEBImpl(ObjectSetImpl map, POID oid, String txNo) {
		super(map, TransferNode.class, oid, txNo);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TransferNodeTGEBImpl(ObjectSetImpl map, POID oid) {
		super(map, TransferNode.class, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds this object from an existing TransferNode context, with the commit state supplied by
	 * the caller.
	 */
	public TransferNodeTGEBImpl(ObjectSet map, TransferNode context, boolean isCommitted) {
		super(map, context, isCommitted);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Like the constructor above, but also takes an oid and a prefix key that are passed to the
	 * superclass.
	 */
	public TransferNodeTGEBImpl(ObjectSet map, String oid, TransferNode context, String prefixKey, boolean isCommitted) {
		super(map, oid, context, prefixKey, isCommitted);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EventVariable.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Returns the attribute "node1".
	 * @return the value of the attribute.
	 */
	@Override
	public TransportationNode getNode1() {
		// Reads through getGenericAttribute in both proxy and non-proxy modes, although the
		// setters branch on isProxy().
		return this.getGenericAttribute(TransportationNode.class, "node1");
	}

	@Override
	public void setNode1(TransportationNode value) {
		// A proxy forwards the value to setGenericAttribute; otherwise the field is assigned in
		// place, without going through assignToField.
		if (isProxy()) {
			this.setGenericAttribute(TransportationNode.class, "node1", value);
		} else {
			this.node1 = value;
		}
	}

	/**
	 * Sets the attribute "node1" to the TransportationNode referenced by the given POID.
	 */
	@Override
	public void setNode1(org.bradetia.binding.POID<? extends TransportationNode> value) {
		// resolvePOID is given the attribute name and the POID, and the cast throws
		// ClassCastException if it resolves to an object that is not a TransportationNode.
		if (isProxy()) {
			this.setGenericAttribute(TransportationNode.class, "node1", (TransportationNode) resolvePOID("node1", value));
		} else {
			this.node1 = (TransportationNode) resolvePOID("node1", value);
		}
	}

	/**
	 * Sets the attribute "node1" to the TransportationNode referenced by the given POID and path.
	 */
	@Override
	public void setNode1(org.bradetia.binding.POID poid, String aPath) {
		// Resolution follows the POID and then the path string through resolveRefPath; the proxy
		// branch and the field branch call it identically.
		if (isProxy()) {
			this.setGenericAttribute(TransportationNode.class, "node1", (TransportationNode) resolveRefPath("node1", poid, aPath));
		} else {
			this.node1 = (TransportationNode) resolveRefPath("node1", poid, aPath);
		}
	}

	/**
	 * Returns the attribute "node2".
	 * @return the value of the attribute.
	 */
	@Override
	public TransportationNode getNode2() {
		// Same read path as getNode1, keyed by "node2".
		return this.getGenericAttribute(TransportationNode.class, "node2");
	}

	@Override
	public void setNode2(TransportationNode value) {
		// Same proxy-or-field split as setNode1.
		if (isProxy()) {
			this.setGenericAttribute(TransportationNode.class, "node2", value);
		} else {
			this.node2 = value;
		}
	}

	/**
	 * Sets the attribute "node2" to the TransportationNode referenced by the given POID.
	 */
	@Override
	public void setNode2(org.bradetia.binding.POID<? extends TransportationNode> value) {
		// Same POID resolution as for node1, using the attribute name "node2".
		if (isProxy()) {
			this.setGenericAttribute(TransportationNode.class, "node2", (TransportationNode) resolvePOID("node2", value));
		} else {
			this.node2 = (TransportationNode) resolvePOID("node2", value);
		}
	}

	/**
	 * Sets the attribute "node2" to the TransportationNode referenced by the given POID and path.
	 */
	@Override
	public void setNode2(org.bradetia.binding.POID poid, String aPath) {
		// Path-based resolution mirrors setNode1, keyed by "node2".
		if (isProxy()) {
			this.setGenericAttribute(TransportationNode.class, "node2", (TransportationNode) resolveRefPath("node2", poid, aPath));
		} else {
			this.node2 = (TransportationNode) resolveRefPath("node2", poid, aPath);
		}
	}

	/**
	 * Returns the attribute "transferArea".
	 * @return the value of the attribute.
	 */
	@Override
	public Geometry getTransferArea() {
		// Reads the area through getGenericAttribute, typed as Geometry.
		return this.getGenericAttribute(Geometry.class, "transferArea");
	}

	@Override
	public void setTransferArea(Geometry value) {
		// A proxy delegates to setGenericAttribute; otherwise transferArea is assigned directly.
		if (isProxy()) {
			this.setGenericAttribute(Geometry.class, "transferArea", value);
		} else {
			this.transferArea = value;
		}
	}

	/**
	 * Sets the attribute "transferArea" to the Geometry referenced by the given POID.
	 */
	@Override
	public void setTransferArea(org.bradetia.binding.POID<? extends Geometry> value) {
		// The cast to Geometry fails with ClassCastException if the POID resolves to an object of
		// another type.
		if (isProxy()) {
			this.setGenericAttribute(Geometry.class, "transferArea", (Geometry) resolvePOID("transferArea", value));
		} else {
			this.transferArea = (Geometry) resolvePOID("transferArea", value);
		}
	}

	/**
	 * Sets the attribute "transferArea" to the Geometry referenced by the given POID and path.
	 */
	@Override
	public void setTransferArea(org.bradetia.binding.POID poid, String aPath) {
		// The POID and path are resolved the same way as for node1 and node2, keyed by
		// "transferArea".
		if (isProxy()) {
			this.setGenericAttribute(Geometry.class, "transferArea", (Geometry) resolveRefPath("transferArea", poid, aPath));
		} else {
			this.transferArea = (Geometry) resolveRefPath("transferArea", poid, aPath);
		}
	}

	/**
	 * Returns the attribute "connectedNetworks".
	 * @return the value of the attribute.
	 */
	@Override
	public Set<TransportationNetwork> getConnectedNetworks() {
		// There is no field for this attribute: a proxy is first resolved to its backing object
		// via resolveObjRef(getPOID()), then ToolBox calls the "connectedNetworks" getter on that
		// object by name, and the cast to Set is unchecked.
		return (Set<TransportationNetwork>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "connectedNetworks");
	}

	/**
	 * Returns the attribute "distance".
	 * @return the value of the attribute.
	 */
	@Override
	public LengthMeasure getDistance() {
		// Uses the same reflective path as getConnectedNetworks; the result is cast to
		// LengthMeasure, so a different runtime type fails with ClassCastException.
		return (LengthMeasure) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "distance");
	}

	// rethrows any throwable unchecked
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At each call site T is inferred as RuntimeException, and generic erasure turns this cast
		// into a no-op, so checked throwables escape undeclared; the method always throws and
		// never returns.
		throw (T) thrown;
	}

}
