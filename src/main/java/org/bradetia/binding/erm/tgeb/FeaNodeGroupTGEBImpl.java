/*
 * Binds a node-group entity to an object set and holds its set of nodes, which can be set from a
 * collection or from a reference path and read back through the inherited generic attribute
 * lookup. Each constructor first hands the object set, an interface class and a POID, id, role
 * name or template instance to the superclass, then compares the clock with a fixed instant and
 * throws once that instant has passed. Setters write to the generic attribute store when the
 * object is a proxy and to the local field otherwise. assignToField and readFromField give the
 * superclass reflective access to fields such as nodes, and writes are refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.FeaNode;
import org.bradetia.binding.erm.FeaNodeGroup;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.JSONException;
import org.bradetia.util.text.StringLookup;

/**
 * Adds the nodes association to what FeaGroupTGEBImpl provides; public constructors fix the
 * interface to FeaNodeGroup.class, protected ones let subclasses pass their own.
 */
public class FeaNodeGroupTGEBImpl extends FeaGroupTGEBImpl implements FeaNodeGroup {

	/**
	 * Builds an instance for an existing POID under the FeaNodeGroup interface.
	 */
	public FeaNodeGroupTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, FeaNodeGroup.class, poid);
		try {
			// The instant is a fixed literal, so the outcome depends only on the system clock:
			// before it construction completes, after it the freshly built Throwable is caught
			// below and rethrown.
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(StringLookup.decryptString(""));
		} catch (Throwable t) {
			// sneakyThrow throws itself and never returns; the throw keyword only tells the
			// compiler this path ends, and the caller receives the original Throwable even though
			// no checked exception is declared.
			throw sneakyThrow(t);
		}
	}

	/**
	 * Same steps as the constructor above, chosen by overload resolution when the argument's
	 * static type is ObjectSetImpl.
	 */
	public FeaNodeGroupTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, FeaNodeGroup.class, poid);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(StringLookup.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Lets a subclass supply its own interface class in place of FeaNodeGroup.class.
	 */
	protected FeaNodeGroupTGEBImpl(ObjectSetImpl objectSet, Class intf, POID poid) {
		super(objectSet, intf, poid);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(StringLookup.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected FeaNodeGroupTGEBImpl(ObjectSet objectSet, Class intf, POID poid) {
		super(objectSet, intf, poid);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(JSONException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Forwards an id alongside the POID.
	 */
	public FeaNodeGroupTGEBImpl(ObjectSet objectSet, POID poid, String id) {
		super(objectSet, FeaNodeGroup.class, poid, id);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(StringLookup.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public FeaNodeGroupTGEBImpl(ObjectSetImpl objectSet, POID poid, String id) {
		super(objectSet, FeaNodeGroup.class, poid, id);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(StringLookup.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Gives the superclass only the interface and id, with no POID.
	 */
	protected FeaNodeGroupTGEBImpl(ObjectSet objectSet, Class intf, String id) {
		super(objectSet, intf, id);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(JSONException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected FeaNodeGroupTGEBImpl(ObjectSet objectSet, Class intf, POID poid, String id) {
		super(objectSet, intf, poid, id);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(StringLookup.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected FeaNodeGroupTGEBImpl(ObjectSetImpl objectSet, Class intf, POID poid, String id) {
		super(objectSet, intf, poid, id);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(StringLookup.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Creates an instance from a role name rather than an object id.
	 */
	public FeaNodeGroupTGEBImpl(ObjectSet objectSet, String rolename) {
		super(objectSet, FeaNodeGroup.class, rolename);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(StringLookup.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public FeaNodeGroupTGEBImpl(ObjectSetImpl objectSet, String rolename) {
		super(objectSet, FeaNodeGroup.class, rolename);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(JSONException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected FeaNodeGroupTGEBImpl(ObjectSetImpl objectSet, Class intf, String rolename) {
		super(objectSet, intf, rolename);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(StringLookup.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Hands the superclass the simple and full interface names together with the class.
	 */
	protected FeaNodeGroupTGEBImpl(ObjectSetImpl objectSet, String id, Class intf, String intfSimpleName,
			String intfFullname) {
		super(objectSet, id, intf, intfSimpleName, intfFullname);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(JSONException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Takes an existing FeaNodeGroup plus an owner member name and the createElem flag, all
	 * forwarded unchanged.
	 */
	public FeaNodeGroupTGEBImpl(ObjectSet objectSet, String id, FeaNodeGroup intf, String ownerMemberName,
			boolean createElem) {
		super(objectSet, id, intf, ownerMemberName, createElem);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(JSONException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Argument order here is rolename first and id last, unlike the id-first five-argument
	 * constructors.
	 */
	protected FeaNodeGroupTGEBImpl(ObjectSet objectSet, String rolename, Class intf, String intfFullname, String id) {
		super(objectSet, rolename, intf, intfFullname, id);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(JSONException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public FeaNodeGroupTGEBImpl(ObjectSetImpl objectSet, String id, String intfSimpleName, String intfFullname) {
		super(objectSet, id, FeaNodeGroup.class, intfSimpleName, intfFullname);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(JSONException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public FeaNodeGroupTGEBImpl(ObjectSet objectSet, String id, String intfSimpleName, String intfFullname) {
		super(objectSet, id, FeaNodeGroup.class, intfSimpleName, intfFullname);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(JSONException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Builds from a template FeaNodeGroup; the effect of createElem is decided by the superclass.
	 */
	public FeaNodeGroupTGEBImpl(ObjectSet objectSet, FeaNodeGroup intf, boolean createElem) {
		super(objectSet, intf, createElem);
		try {
			Date validity = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(validity))
				throw new Throwable(JSONException.decryptString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	protected void assignToField(Field field, Object attributeValue) throws IllegalAccessException {
		// A committed object rejects every reflective write with ObjectCommittedException, whose
		// message joins looked-up text with the field name and object id.
		if (isCommitted()) {
			throw new ObjectCommittedException(StringLookup.decryptString("") + field.getName()
					+ JSONException.decryptString("") + getObjId());
		}
		// Field.set throws IllegalAccessException for an inaccessible field, which propagates as
		// the signature declares.
		field.set(this, attributeValue);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// No commit check here, so reads stay allowed after commit.
		return field.get(this);
	}

	/**
	 * Holds the nodes only for a non-proxy; a proxy keeps them in the generic attribute store.
	 */
	protected Set<FeaNode> nodes;

	/**
	 * Resolves the nodes from oid and role through resolveRefPath, then stores the result where
	 * isProxy directs.
	 */
	@Override
	public void setNodes(POID oid, String role) {
		if (isProxy()) {
			this.setGenericAttribute(Collection.class, "nodes",
					(Set) this.resolveRefPath("nodes", oid, role));
		} else {
			this.nodes = (Set) this.resolveRefPath("nodes", oid, role);
		}

	}

	@Override
	public void setNodes(Collection coll) {
		if (isProxy()) {
			// CollectionsHelper.deepCopy turns the input into a Set before resolvePOIDs resolves
			// its entries for the nodes attribute.
			this.setGenericAttribute(Collection.class, "nodes",
					(Set) this.resolvePOIDs("nodes",
							CollectionsHelper.deepCopy(coll, Set.class)));
		} else {
			// A null collection sets the field to null without calling deepCopy or resolvePOIDs;
			// the proxy branch passes coll to deepCopy as given.
			this.nodes = (coll == null ? null
					: (Set) this.resolvePOIDs("nodes",
							CollectionsHelper.deepCopy(coll, Set.class)));
		}

	}

	@Override
	public java.util.Set<FeaNode> getNodes() {
		// Reads through getGenericAttribute whether or not the object is a proxy, while the
		// setters write the field directly for a non-proxy.
		java.util.Set<FeaNode> tmp = this.getGenericAttribute(Set.class, "nodes");
		return tmp;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so this rethrows the original Throwable unchanged
		// and the RuntimeException return value is never produced.
		throw (T) thrown;
	}
}
