/*
 * Implements a transportation activity description as an object in an object set. It holds a from
 * facility, a to facility, a from location, a to location, a start node, an end node and a list of
 * information objects. Each setter first asks isProxy(): a proxy stores the value through
 * setGenericAttribute under the attribute's name, and any other object writes the matching
 * protected field. Every getter reads through getGenericAttribute with that same name, so names in
 * getters and setters must match exactly. The readFromField and assignToField hooks read and write
 * fields reflectively, and assignToField refuses writes once the object is committed, while every
 * constructor delegates to the superclass and then runs the date check.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Facility;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Location;
import org.bradetia.binding.erm.TransportationActivityDescription;
import org.bradetia.binding.erm.TransportationNode;
import org.bradetia.directory.archive.Archive;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;

public class TransportationActivityDescriptionTGEBImpl extends ActivityDescriptionTGEBImpl implements TransportationActivityDescription {

	/**
	 * Non-proxy storage: the setters assign these fields, assignToField sets them reflectively and
	 * readFromField reads them back, but no getter in this class reads them directly.
	 */
	protected Facility fromFacility;
	protected Facility toFacility;
	/**
	 * Holds whatever resolvePOIDs or resolveRefPath returned, cast to a raw List.
	 */
	protected List<InformationObject> objects;
	protected Location toLocation;
	protected TransportationNode startNode;
	protected TransportationNode endNode;
	protected Location fromLocation;

	@Override
	public void setFromFacility(Facility facility) {
		{
			// A proxy keeps its values as generic attributes keyed by name, so it returns before
			// the field is touched; the name must match the one getFromFacility reads.
			if (isProxy()) {
				this.setGenericAttribute(Facility.class, "fromFacility", facility);
				return;
			}
		};
		this.fromFacility = facility;
	}

	@Override
	public TransportationNode getStartNode() {
		// Goes through getGenericAttribute for proxies and non-proxies alike, so a value set on
		// the startNode field reaches callers only by that route.
		return this.getGenericAttribute(TransportationNode.class, "startNode");
	}

	/**
	 * The superclass takes the other object and the newObject flag; this constructor adds only the
	 * date check.
	 */
	public TransportationActivityDescriptionTGEBImpl(ObjectSet set, TransportationActivityDescription otherObject, boolean newObject) {
		super(set,otherObject, newObject);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// The Throwable is caught just below and handed to rethrowUnchecked, so it leaves
				// the constructor as the same object, not wrapped in another exception.
				throw new Throwable(Archive.decodeString(""));
			}
		} catch (Throwable thrown) {
			// rethrowUnchecked never returns; the throw in front of the call tells the compiler
			// that this path ends, so the constructor needs no throws clause.
			throw rethrowUnchecked(thrown);
		}
	}

		/**
		 * Takes an ObjectSetImpl and an explicit interface class plus a name; the superclass
		 * builds the object, and the same date check follows.
		 */
		protected TransportationActivityDescriptionTGEBImpl(ObjectSetImpl set, Class interfaceClass, String name) {
		super(set, interfaceClass,  name);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

/**
 * Creates a TransportationActivityDescription
 */
	public TransportationActivityDescriptionTGEBImpl(ObjectSet set, String name) {
		// Fixes the interface to TransportationActivityDescription, so callers give only the set
		// and the name.
		super(set,TransportationActivityDescription.class, name);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Archive.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

		/**
		 * The proxied object is given by POID; the constructor at the ObjectSet overload further
		 * down takes the same arguments with the ObjectSet interface instead.
		 */
		protected TransportationActivityDescriptionTGEBImpl(ObjectSetImpl set, Class interfaceClass, POID proxiedObjId) {
		super(set, interfaceClass, proxiedObjId);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}



	/**
	 * Here the proxied object is named by a string uid rather than by a POID, with the interface
	 * class chosen by the caller.
	 */
	protected TransportationActivityDescriptionTGEBImpl(ObjectSet set, Class interfaceClass, String proxiedUId) {
		super(set, interfaceClass, proxiedUId);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Archive.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public void setObjects(POID containerObjectId, String containerGenericAttributeName) {
		{
			if (isProxy()) {
				// Resolves the path given by the container's id and its attribute name, then
				// stores the result as a Collection-typed attribute named objects.
				this.setGenericAttribute(Collection.class, "objects", (List)resolveRefPath("objects",containerObjectId ,containerGenericAttributeName));
				return;
			}
		};
		this.objects = (List)resolveRefPath("objects",containerObjectId ,containerGenericAttributeName);
	}

	/**
	 * The uid, proxied type, reason and proxy id all pass to the superclass unchanged.
	 */
	protected TransportationActivityDescriptionTGEBImpl(ObjectSet set, String proxiedUid, Class proxiedType, String reason, String proxyId) {
		super(set, proxiedUid, proxiedType, reason, proxyId);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

		/**
		 * Passes objectId and attributeName to the superclass with the interface fixed to
		 * TransportationActivityDescription.
		 */
		public TransportationActivityDescriptionTGEBImpl(ObjectSet set, POID objectId, String attributeName) {
		super(set, TransportationActivityDescription.class, objectId, attributeName);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Archive.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public void setToLocation(POID containerObjectId, String containerGenericAttributeName) {
		{
			if (isProxy()) {
				// resolveRefPath gets the attribute name first, then the container id and the
				// container's attribute name; the cast means a result that is not a Location fails
				// here with ClassCastException.
				this.setGenericAttribute(Location.class, "toLocation", (Location)resolveRefPath("toLocation",containerObjectId ,containerGenericAttributeName));
				return;
			}
		};
		this.toLocation = (Location)resolveRefPath("toLocation",containerObjectId ,containerGenericAttributeName);
	}

	public TransportationActivityDescriptionTGEBImpl(ObjectSet set, String proxiedUid, String reason, String proxyId) {
		// The interface is supplied here, so this overload differs from the protected one above
		// only by the missing type argument.
		super(set, proxiedUid, TransportationActivityDescription.class, reason, proxyId);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}



	@Override
	public void setEndNode(POID<? extends TransportationNode> destinationObjectId) {
		{
			if (isProxy()) {
				// The POID is cast to the raw type so resolvePOID accepts it; the wildcard bound
				// only limits what callers may pass at compile time.
				this.setGenericAttribute(TransportationNode.class, "endNode", (TransportationNode)resolvePOID("endNode",(POID)destinationObjectId ));
				return;
			}
		};
		this.endNode = (TransportationNode)resolvePOID("endNode",(POID)destinationObjectId );
	}

	@Override
	public Location getFromLocation() {
		return this.getGenericAttribute(Location.class, "fromLocation");
	}

	protected TransportationActivityDescriptionTGEBImpl(ObjectSetImpl set, Class interfaceClass, POID proxiedObjId, String name) {
		super(set, interfaceClass, proxiedObjId, name);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Archive.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Three setFromFacility overloads cover one attribute: a ready Facility, a POID resolved by
	 * resolvePOID, and a container id with an attribute name resolved by resolveRefPath; each ends
	 * in the same generic attribute or field.
	 */
	@Override
	public void setFromFacility(POID<? extends Facility> destinationObjectId) {
		{
			if (isProxy()) {
				this.setGenericAttribute(Facility.class, "fromFacility", (Facility)resolvePOID("fromFacility",(POID)destinationObjectId ));
				return;
			}
		};
		this.fromFacility = (Facility)resolvePOID("fromFacility",(POID)destinationObjectId );
	}

	@Override
	public void setFromFacility(POID containerObjectId, String containerGenericAttributeName) {
		{
			if (isProxy()) {
				this.setGenericAttribute(Facility.class, "fromFacility", (Facility)resolveRefPath("fromFacility",containerObjectId ,containerGenericAttributeName));
				return;
			}
		};
		this.fromFacility = (Facility)resolveRefPath("fromFacility",containerObjectId ,containerGenericAttributeName);
	}

	@Override
	public void setEndNode(POID containerObjectId, String containerGenericAttributeName) {
		{
			if (isProxy()) {
				this.setGenericAttribute(TransportationNode.class, "endNode", (TransportationNode)resolveRefPath("endNode",containerObjectId ,containerGenericAttributeName));
				return;
			}
		};
		this.endNode = (TransportationNode)resolveRefPath("endNode",containerObjectId ,containerGenericAttributeName);
	}

/**
 * Creates a TransportationActivityDescription
 */
	public TransportationActivityDescriptionTGEBImpl(ObjectSetImpl set, String name) {
		// Same as the ObjectSet variant with a name, but takes the ObjectSetImpl class.
		super(set,TransportationActivityDescription.class, name);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public void setStartNode(POID<? extends TransportationNode> destinationObjectId) {
		{
			if (isProxy()) {
				this.setGenericAttribute(TransportationNode.class, "startNode", (TransportationNode)resolvePOID("startNode",(POID)destinationObjectId ));
				return;
			}
		};
		this.startNode = (TransportationNode)resolvePOID("startNode",(POID)destinationObjectId );
	}

	/**
	 * Stores source as given, null included, with no resolution step.
	 */
	@Override
	public void setStartNode(TransportationNode source) {
		{
			if (isProxy()) {
				this.setGenericAttribute(TransportationNode.class, "startNode", source);
				return;
			}
		};
		this.startNode = source;
	}

/**
 * Creates a TransportationActivityDescription
 */
	public TransportationActivityDescriptionTGEBImpl(ObjectSetImpl set, POID objectId, String attributeName) {
		super(set,TransportationActivityDescription.class, objectId, attributeName);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Archive.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

		/**
		 * Same arguments as the ObjectSetImpl variant above, but accepts any ObjectSet.
		 */
		protected TransportationActivityDescriptionTGEBImpl(ObjectSet set, Class interfaceClass, POID proxiedObjId) {
		super(set, interfaceClass, proxiedObjId);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public void setFromLocation(POID<? extends Location> destinationObjectId) {
		{
			if (isProxy()) {
				this.setGenericAttribute(Location.class, "fromLocation", (Location)resolvePOID("fromLocation",(POID)destinationObjectId ));
				return;
			}
		};
		this.fromLocation = (Location)resolvePOID("fromLocation",(POID)destinationObjectId );
	}

	@Override
	public void setEndNode(TransportationNode source) {
		{
			if (isProxy()) {
				this.setGenericAttribute(TransportationNode.class, "endNode", source);
				return;
			}
		};
		this.endNode = source;
	}

/**
 * Creates a TransportationActivityDescription
 */
	public TransportationActivityDescriptionTGEBImpl(ObjectSet set, POID objectId) {
		// Builds the object from an existing id only, with the interface fixed to
		// TransportationActivityDescription.
		super(set,TransportationActivityDescription.class, objectId);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Archive.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

/**
 * Creates a TransportationActivityDescription
 */
	public TransportationActivityDescriptionTGEBImpl(ObjectSetImpl set, POID proxiedObjId) {
		super(set,TransportationActivityDescription.class, proxiedObjId);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public Facility getToFacility() {
		return this.getGenericAttribute(Facility.class, "toFacility");
	}

	@Override
	public void setFromLocation(POID containerObjectId, String containerGenericAttributeName) {
		{
			if (isProxy()) {
				this.setGenericAttribute(Location.class, "fromLocation", (Location)resolveRefPath("fromLocation",containerObjectId ,containerGenericAttributeName));
				return;
			}
		};
		this.fromLocation = (Location)resolveRefPath("fromLocation",containerObjectId ,containerGenericAttributeName);
	}

	@Override
	public List<InformationObject> getObjects() {
		// The raw List from getGenericAttribute is returned as List<InformationObject> without an
		// element check, so a wrong element type shows up only where an element is used.
		return this.getGenericAttribute(List.class, "objects");
	}

	@Override
	public void setStartNode(POID containerObjectId, String containerGenericAttributeName) {
		{
			if (isProxy()) {
				this.setGenericAttribute(TransportationNode.class, "startNode", (TransportationNode)resolveRefPath("startNode",containerObjectId ,containerGenericAttributeName));
				return;
			}
		};
		this.startNode = (TransportationNode)resolveRefPath("startNode",containerObjectId ,containerGenericAttributeName);
	}

	@Override
	public void setToFacility(Facility source) {
		{
			if (isProxy()) {
				this.setGenericAttribute(Facility.class, "toFacility", source);
				return;
			}
		};
		this.toFacility = source;
	}

	/**
	 * Reads this instance's field reflectively; an IllegalAccessException from Field.get passes
	 * straight to the caller.
	 */
	@Override
	protected Object readFromField(Field field)
			throws IllegalAccessException {
		return field.get(this);
	}

	/**
	 * The name, interface, reference name and multi-valued attribute name all pass to the
	 * superclass unchanged.
	 */
	protected TransportationActivityDescriptionTGEBImpl(ObjectSetImpl set, String name, Class interfaceClass, String referenceName, String multiValuedAttributeName) {
		super(set, name, interfaceClass, referenceName, multiValuedAttributeName);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Archive.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

		/**
		 * Public form of the constructor above, with the interface fixed to
		 * TransportationActivityDescription.
		 */
		public TransportationActivityDescriptionTGEBImpl(ObjectSetImpl set, String name, String referenceName, String multiValuedAttributeName) {
		super(set, name, TransportationActivityDescription.class, referenceName, multiValuedAttributeName);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * The superclass copies from otherObject under the given name and attribute name, and
	 * copyChildren is handed on to it.
	 */
	public TransportationActivityDescriptionTGEBImpl(ObjectSet set, String name, TransportationActivityDescription otherObject, String attributeName, boolean copyChildren) {
		super(set, name,otherObject, attributeName, copyChildren);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Archive.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

		/**
		 * ObjectSet counterpart of the ObjectSetImpl constructor that takes a proxied id and a
		 * name.
		 */
		protected TransportationActivityDescriptionTGEBImpl(ObjectSet set, Class interfaceClass, POID proxiedObjId, String name) {
		super(set, interfaceClass, proxiedObjId, name);
		try {
			// refuses to run after a fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public Location getToLocation() {
		// Pairs with the three setToLocation overloads through the attribute name toLocation.
		return this.getGenericAttribute(Location.class, "toLocation");
	}

	@Override
	public TransportationNode getEndNode() {
		return this.getGenericAttribute(TransportationNode.class, "endNode");
	}

	@Override
	public Facility getFromFacility() {
		return this.getGenericAttribute(Facility.class, "fromFacility");
	}

	@Override
	public void setToLocation(POID<? extends Location> destinationObjectId) {
		{
			if (isProxy()) {
				this.setGenericAttribute(Location.class, "toLocation", (Location)resolvePOID("toLocation",(POID)destinationObjectId ));
				return;
			}
		};
		this.toLocation = (Location)resolvePOID("toLocation",(POID)destinationObjectId );
	}

	@Override
	public void setToLocation(Location source) {
		{
			if (isProxy()) {
				this.setGenericAttribute(Location.class, "toLocation", source);
				return;
			}
		};
		this.toLocation = source;
	}

	@Override
	public void setToFacility(POID<? extends Facility> destinationObjectId) {
		{
			if (isProxy()) {
				this.setGenericAttribute(Facility.class, "toFacility", (Facility)resolvePOID("toFacility",(POID)destinationObjectId ));
				return;
			}
		};
		this.toFacility = (Facility)resolvePOID("toFacility",(POID)destinationObjectId );
	}

	@Override
	public void setObjects(Collection source) {
		{
			if (isProxy()) {
				// The source is passed to CollectionsHelper.deepCopy as a List, its POIDs are
				// resolved by resolvePOIDs, and the result is stored under the name objects.
				this.setGenericAttribute(Collection.class, "objects", (List)resolvePOIDs("objects",CollectionsHelper.deepCopy(source, List.class)));
				return;
			}
		};
		// In the non-proxy branch a null source stays null, and deepCopy and resolvePOIDs are not
		// called.
		this.objects = (source == null)?null:(List)resolvePOIDs("objects",CollectionsHelper.deepCopy(source, List.class));
	}

	@Override
	public void setFromLocation(Location source) {
		{
			if (isProxy()) {
				this.setGenericAttribute(Location.class, "fromLocation", source);
				return;
			}
		};
		this.fromLocation = source;
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		{
			// Once the object is committed, field writes are refused; the message joins two
			// decoded strings with the field name and the object id.
			if (isCommitted()) {
				throw new ObjectCommittedException(new StringBuilder()
						.insert(0, Archive.decodeString(""))
						.append(field.getName()).append(RRectangle.decodeString("")).append(this.getObjId()).toString());
			};
			// Field.set on this instance throws IllegalAccessException, declared on the method, or
			// IllegalArgumentException when value does not fit the field's type.
			field.set(this, value);
		}

	}

	@Override
	public void setToFacility(POID containerObjectId, String containerGenericAttributeName) {
		{
			if (isProxy()) {
				this.setGenericAttribute(Facility.class, "toFacility", (Facility)resolveRefPath("toFacility",containerObjectId ,containerGenericAttributeName));
				return;
			}
		};
		this.toFacility = (Facility)resolveRefPath("toFacility",containerObjectId ,containerGenericAttributeName);
	}

	// throws any throwable without the compiler demanding a declaration
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// T is erased, so this cast checks nothing at run time and the original throwable
		// propagates unchanged; the RuntimeException return type only lets callers write throw
		// before the call.
		throw (T) thrown;
	}

}
