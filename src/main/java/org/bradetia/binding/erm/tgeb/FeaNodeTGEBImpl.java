/*
 * Binds a node entity that carries a Point location and reports the model it belongs to. Each
 * constructor forwards the object set, an interface class and a POID, id, role name or template to
 * ErmObjectTGEBImpl, then throws once the clock passes a fixed instant. The three location setters
 * accept a Point, a POID or a reference path; the last two resolve to a Point first, and each
 * stores into the generic attribute store for a proxy or into the field otherwise. getLocation
 * always reads through the attribute store, and assignToField refuses writes once the object is
 * committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.FeaModel;
import org.bradetia.binding.erm.FeaNode;
import org.bradetia.binding.erm.Point;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

/**
 * Extends ErmObjectTGEBImpl with a location attribute and a model lookup; public constructors fix
 * the interface to FeaNode.class.
 */
public class FeaNodeTGEBImpl extends ErmObjectTGEBImpl implements FeaNode {

	/**
	 * Builds an instance for an existing POID under the FeaNode interface.
	 */
	public FeaNodeTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, FeaNode.class, poid);
		try {
			// The instant is a fixed literal, so only the system clock decides whether
			// construction completes or the new Throwable is caught and rethrown.
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(DirectoryException.decryptString(""));
		} catch (Throwable t) {
			// sneakyThrow never returns; the caller receives the original Throwable although the
			// constructor declares no checked exception.
			throw sneakyThrow(t);
		}
	}

	/**
	 * Same steps as above, selected when the caller's object set has static type ObjectSetImpl.
	 */
	public FeaNodeTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, FeaNode.class, poid);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(ProjectHelperComparator.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Protected so subclasses can pass their own interface class.
	 */
	protected FeaNodeTGEBImpl(ObjectSet objectSet, Class intf, POID poid) {
		super(objectSet, intf, poid);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(ProjectHelperComparator.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected FeaNodeTGEBImpl(ObjectSetImpl objectSet, Class intf, POID poid) {
		super(objectSet, intf, poid);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(ProjectHelperComparator.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Forwards an id together with the POID.
	 */
	public FeaNodeTGEBImpl(ObjectSet objectSet, POID poid, String id) {
		super(objectSet, FeaNode.class, poid, id);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(DirectoryException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public FeaNodeTGEBImpl(ObjectSetImpl objectSet, POID poid, String id) {
		super(objectSet, FeaNode.class, poid, id);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(DirectoryException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Gives the superclass an interface and id but no POID.
	 */
	protected FeaNodeTGEBImpl(ObjectSet objectSet, Class intf, String id) {
		super(objectSet, intf, id);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(DirectoryException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected FeaNodeTGEBImpl(ObjectSetImpl objectSet, Class intf, String id) {
		super(objectSet, intf, id);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(DirectoryException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected FeaNodeTGEBImpl(ObjectSet objectSet, Class intf, POID poid, String id) {
		super(objectSet, intf, poid, id);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(ProjectHelperComparator.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected FeaNodeTGEBImpl(ObjectSetImpl objectSet, Class intf, POID poid, String id) {
		super(objectSet, intf, poid, id);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(ProjectHelperComparator.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Creates an instance from a role name instead of an object id.
	 */
	public FeaNodeTGEBImpl(ObjectSetImpl objectSet, String rolename) {
		super(objectSet, FeaNode.class, rolename);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(DirectoryException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public FeaNodeTGEBImpl(ObjectSet objectSet, String rolename) {
		super(objectSet, FeaNode.class, rolename);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(ProjectHelperComparator.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Passes the simple and full interface names next to the class itself.
	 */
	protected FeaNodeTGEBImpl(ObjectSetImpl objectSet, String id, Class intf, String intfSimpleName,
			String intfFullname) {
		super(objectSet, id, intf, intfSimpleName, intfFullname);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(DirectoryException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Takes an existing FeaNode, an owner member name and the createElem flag, forwarding all of
	 * them unchanged.
	 */
	public FeaNodeTGEBImpl(ObjectSet objectSet, String id, FeaNode intf, String ownerMemberName, boolean createElem) {
		super(objectSet, id, intf, ownerMemberName, createElem);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(ProjectHelperComparator.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Argument order is rolename first and id last, the reverse of the id-first five-argument
	 * forms.
	 */
	protected FeaNodeTGEBImpl(ObjectSet objectSet, String rolename, Class intf, String intfFullname, String id) {
		super(objectSet, rolename, intf, intfFullname, id);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(ProjectHelperComparator.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Fixes the interface to FeaNode.class and takes the two names from the caller.
	 */
	public FeaNodeTGEBImpl(ObjectSet objectSet, String id, String intfSimpleName, String intfFullname) {
		super(objectSet, id, FeaNode.class, intfSimpleName, intfFullname);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(DirectoryException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public FeaNodeTGEBImpl(ObjectSetImpl objectSet, String id, String intfSimpleName, String intfFullname) {
		super(objectSet, id, FeaNode.class, intfSimpleName, intfFullname);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(ProjectHelperComparator.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Builds from a template FeaNode; what createElem changes is left to the superclass.
	 */
	public FeaNodeTGEBImpl(ObjectSet objectSet, FeaNode intf, boolean createElem) {
		super(objectSet, intf, createElem);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(DirectoryException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	protected void assignToField(Field field, Object attributeValue) throws IllegalAccessException {
		// Every reflective write on a committed object ends in ObjectCommittedException, its
		// message made of looked-up text, the field name and the object id.
		if (isCommitted()) {
			throw new ObjectCommittedException(DirectoryException.decryptString("") + field.getName()
					+ ProjectHelperComparator.decryptString("") + getObjId());
		}
		// An inaccessible field makes Field.set throw IllegalAccessException, passed on as
		// declared.
		field.set(this, attributeValue);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads skip the commit check, so committed objects stay readable.
		return field.get(this);
	}

	@Override
	public FeaModel getModel() {
		// A proxy first resolves the object its own POID refers to, a non-proxy uses itself;
		// ToolBox then calls the model getter on that object, and a result that is not a FeaModel
		// fails the cast with ClassCastException.
		return (FeaModel) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "model");
	}

	/**
	 * Holds the location only for a non-proxy; a proxy keeps it in the generic attribute store.
	 */
	protected Point location;

	@Override
	public void setLocation(Point data) {

		// The Point is stored exactly as passed, with no resolution, unlike the two overloads
		// below.
		if (isProxy() == true) {
			this.setGenericAttribute(Point.class, "location", data);
			return;
		} else {
			this.location = data;
		}
	}

	@Override
	public void setLocation(POID<? extends Point> oid) {
		if (isProxy()) {
			// resolvePOID turns the POID into the referenced object, which is cast to Point before
			// being stored.
			this.setGenericAttribute(Point.class, "location", (Point) this.resolvePOID("location", oid));
		} else {
			this.location = (Point) this.resolvePOID("location", oid);
		}
	}

	@Override
	public void setLocation(POID oid, String role) {
		if (isProxy()) {
			// Follows the reference path from oid through role via resolveRefPath; a result that
			// is not a Point fails the cast.
			this.setGenericAttribute(Point.class, "location",
					(Point) this.resolveRefPath("location", oid, role));
		} else {
			this.location = (Point) this.resolveRefPath("location", oid, role);
		}

	}

	@Override
	public Point getLocation() {
		// Reads through getGenericAttribute for proxies and non-proxies alike, while the setters
		// write the field directly for a non-proxy.
		Point tmp = this.getGenericAttribute(Point.class, "location");
		return tmp;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes the cast to T a no-op, so the original Throwable is thrown as is and no
		// RuntimeException is ever returned.
		throw (T) thrown;
	}
}
