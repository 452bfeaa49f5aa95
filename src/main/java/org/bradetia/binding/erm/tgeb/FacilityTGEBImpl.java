/*
 * Implements a Facility entity as a stateful ERM object whose attributes live either in this
 * instance's protected fields or, when the instance is a proxy, in generic attribute storage
 * reached through setGenericAttribute. Each setter takes a plain value, a typed POID, or a POID
 * plus a collection reference path, and resolves references with resolvePOID, resolvePOIDs or
 * resolveRefPath before storing. Measure-typed setters convert to a standard unit first. Getters
 * read back through getGenericAttribute, and derived getters call ToolBox by property name on the
 * resolved object. Every constructor delegates to the superclass and then throws once the system
 * clock is past a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.OIDBuilder;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.Buffer;
import org.bradetia.binding.erm.CostRateMeasure;
import org.bradetia.binding.erm.Facility;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Location;
import org.bradetia.binding.erm.MaximumObject;
import org.bradetia.binding.erm.ResourceCapabilityType;
import org.bradetia.binding.erm.ResourcePool;
import org.bradetia.binding.erm.ResourceRequirement;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.binding.erm.TransportationNetwork;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

/**
 * Implementation of the <code>org.bradetia.binding.erm.Facility</code>
 * interface.
 *
 */
public class FacilityTGEBImpl
		extends StatefulErmObjectTGEBImpl
		implements Facility {
	/**
	 * Single MaximumObject reference, assigned directly or from the object a POID or reference
	 * path resolves to.
	 */
	protected MaximumObject capacity;

	/**
	 * Held as a Set, so equal buffers collapse to one entry. It is filled from the Set-typed
	 * result of CollectionsHelper.deepCopy after resolvePOIDs has run on it.
	 */
	protected Set<Buffer> incomingBuffers;

	/**
	 * Filled the same way as incomingBuffers, from a Set-typed deepCopy passed through
	 * resolvePOIDs, or from a resolved reference path.
	 */
	protected Set<ResourceRequirement> resourceRequirements;

	protected Set<Buffer> outgoingBuffers;

	/**
	 * Any Geometry; unlike dimensions, setting it does not call updateGeometryIndexValues.
	 */
	protected Geometry outerShape;

	protected Set<TransportationNetwork> internalNetworks;

	/**
	 * Unlike the other relation fields, this is a List, and its setter asks deepCopy for
	 * List.class, so entry order and repeated entries are kept.
	 */
	protected List<ResourcePool> resourcePools;

	/**
	 * Typed as Object because one setter stores a raw Double and the other stores whatever
	 * TimeMeasure.to(STANDARD_UNIT) returns.
	 */
	protected Object meanTimeToRepair;

	/**
	 * Same dual storage as meanTimeToRepair: either a raw Double or the value of a TimeMeasure
	 * converted to its standard unit.
	 */
	protected Object meanTimeBetweenFailures;

	protected Location locatedAt;

	/**
	 * Either a raw Double or the result of CostRateMeasure.to(STANDARD_UNIT), depending on which
	 * overload last wrote it.
	 */
	protected Object depreciationRate;

	protected String acronym;

	/**
	 * Assigning it through setDimensions(BoundingBox) on a non-proxy instance also refreshes the
	 * geometry index values.
	 */
	protected BoundingBox dimensions;

	/**
	 * Stored in the same two forms as depreciationRate: a raw Double, or a CostRateMeasure
	 * converted to its standard unit.
	 */
	protected Object operationCostRate;

/**
   * The Constructor.
   *
   * @param objectSet the object set
   * @param objId the obj id
   */
	public FacilityTGEBImpl(ObjectSetImpl objectSet,
							POID objId) {
		// Java requires the superclass call first. Facility.class is passed so the base object
		// knows which interface it stands for.
		super(objectSet,
				Facility.class,
				objId);
		// The guard runs after the superclass has finished, so a rejected construction still runs
		// the base constructor's side effects before it throws.
		try {
			// Fixed instant in epoch milliseconds, repeated unchanged in every constructor of this
			// class.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// A plain Throwable is a checked type. Constructing it inside the try means the
				// catch below receives it, along with any failure from the message helper.
				throw new Throwable(XmlSchemaNames.transformChars((Object)""));
			}
		}
		catch (Throwable thrown) {
			// Goes through sneakyThrow, so the checked Throwable leaves the constructor without a
			// throws clause. Callers see it as an unchecked escape.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Lets a subclass pass its own class in place of Facility.class. The rest of the body matches
	 * the public constructor above.
	 */
	protected FacilityTGEBImpl(ObjectSetImpl objectSet,
								Class originalInstance,
								POID objID) {
		super(objectSet,
				originalInstance,
				objID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
   * The Constructor.
   *
   * @param objectSet the object set
   * @param objId the obj id
   * @param name the name
   */
	public FacilityTGEBImpl(ObjectSetImpl objectSet,
							POID objId,
							String name) {
		// Adds a name to the POID-based form. The superclass receives Facility.class, the id and
		// the name in that order.
		super(objectSet,
				Facility.class,
				objId,
				name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// Builds its message with OIDBuilder.unscramble instead of
				// XmlSchemaNames.transformChars. The control flow is the same.
				throw new Throwable(OIDBuilder.unscramble((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected FacilityTGEBImpl(ObjectSetImpl objectSet,
								Class originalInstance,
								POID objID,
								String name) {
		super(objectSet,
				originalInstance,
				objID,
				name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
   * The Constructor.
   *
   * @param objectSet the object set
   * @param name the name
   */
	public FacilityTGEBImpl(ObjectSetImpl objectSet,
							String name) {
		// A name-only form with no POID. Id assignment, if any, is left to the superclass.
		super(objectSet,
				Facility.class,
				name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected FacilityTGEBImpl(ObjectSetImpl objectSet,
								Class originalInstance,
								String name) {
		super(objectSet,
				originalInstance,
				name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDBuilder.unscramble((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
   * The Constructor.
   *
   * @param objectSet the object set
   * @param objID the obj id
   * @param className the class name
   * @param objType the obj type
   */
	public FacilityTGEBImpl(ObjectSetImpl objectSet,
							String objID,
							String className,
							String objType) {
		// The argument order differs from the POID forms: the string id comes before the class,
		// followed by className and objType.
		super(objectSet,
				objID,
				Facility.class,
				className,
				objType);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDBuilder.unscramble((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Subclass variant of the string-id constructor. originalInstance replaces Facility.class in
	 * the same position.
	 */
	protected FacilityTGEBImpl(ObjectSetImpl objectSet,
								String objID,
								Class originalInstance,
								String className,
								String objType) {
		super(objectSet,
				objID,
				originalInstance,
				className,
				objType);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
   * The Constructor.
   *
   * @param objectSet the object set
   * @param objId the obj id
   */
	public FacilityTGEBImpl(ObjectSet objectSet,
							POID objId) {
		// This block of constructors mirrors the ObjectSetImpl ones above but accepts the broader
		// ObjectSet type. Each one forwards to the matching superclass overload and then applies
		// the same clock guard.
		super(objectSet,
				Facility.class,
				objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDBuilder.unscramble((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected FacilityTGEBImpl(ObjectSet objectSet,
								Class originalInstance,
								POID objID) {
		super(objectSet,
				originalInstance,
				objID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDBuilder.unscramble((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
   * The Constructor.
   *
   * @param objectSet the object set
   * @param objId the obj id
   * @param name the name
   */
	public FacilityTGEBImpl(ObjectSet objectSet,
							POID objId,
							String name) {
		super(objectSet,
				Facility.class,
				objId,
				name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected FacilityTGEBImpl(ObjectSet objectSet,
								Class originalInstance,
								POID objID,
								String name) {
		super(objectSet,
				originalInstance,
				objID,
				name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
   * The Constructor.
   *
   * @param objectSet the object set
   * @param name the name
   */
	public FacilityTGEBImpl(ObjectSet objectSet,
							String name) {
		super(objectSet,
				Facility.class,
				name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDBuilder.unscramble((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected FacilityTGEBImpl(ObjectSet objectSet,
								Class originalInstance,
								String name) {
		super(objectSet,
				originalInstance,
				name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDBuilder.unscramble((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
   * The Constructor.
   *
   * @param objectSet the object set
   * @param objID the obj id
   * @param className the class name
   * @param objType the obj type
   */
	public FacilityTGEBImpl(ObjectSet objectSet,
							String objID,
							String className,
							String objType) {
		super(objectSet,
				objID,
				Facility.class,
				className,
				objType);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected FacilityTGEBImpl(ObjectSet objectSet,
								String objID,
								Class originalInstance,
								String className,
								String objType) {
		super(objectSet,
				objID,
				originalInstance,
				className,
				objType);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
   * The Constructor.
   *
   * @param objectSet the object set
   * @param objID the obj id
   * @param objToClone the obj to clone
   * @param name the name
   * @param select the select
   */
	public FacilityTGEBImpl(ObjectSet objectSet,
							String objID,
							Facility objToClone,
							String name,
							boolean select) {
		// Clone constructor: the superclass receives the source facility, a new string id, a name
		// and the select flag. None of this class's fields are assigned here.
		super(objectSet,
				objID,
				objToClone,
				name,
				select);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDBuilder.unscramble((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
   * The Constructor.
   *
   * @param objectSet the object set
   * @param objToClone the obj to clone
   * @param select the select
   */
	public FacilityTGEBImpl(ObjectSet objectSet,
							Facility objToClone,
							boolean select) {
		// Clone form without an explicit id or name. Everything except the clock guard is
		// delegated to the superclass.
		super(objectSet,
				objToClone,
				select);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OIDBuilder.unscramble((Object)""));
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// The superclass uses this reflective read hook. It reads the named field on this
		// instance, and IllegalAccessException propagates to the caller.
		return field.get(this);
	}

	@Override
	protected void assignToField(Field field,
									Object newValue) throws IllegalAccessException {
		// Writes through reflection are refused once the object is committed. The check comes
		// before field.set, so a committed object is never modified by this path.
		if (isCommitted()) {
			// The message joins two helper-produced strings around the field name and the object
			// id, so the exception identifies which attribute and which object were involved.
			throw new ObjectCommittedException(XmlSchemaNames.transformChars((Object)"") + field.getName() + OIDBuilder.unscramble((Object)"") + getObjId());
		}
		field.set(this,
					newValue);
	}

	@Override
	public void setAcronym(String acronym) {
		// Proxies hold no local state, so the value goes to generic attribute storage under the
		// "acronym" key. Non-proxies write the field directly.
		if (isProxy()) {
			setGenericAttribute(String.class,
								"acronym",
								acronym);
		}
		else {
			this.acronym = acronym;
		}
	}

	@Override
	public void setCapacity(MaximumObject capacity) {
		if (isProxy()) {
			setGenericAttribute(MaximumObject.class,
								"capacity",
								capacity);
		}
		else {
			this.capacity = capacity;
		}
	}

	@Override
	public void setCapacity(POID capacity,
							String collectionHavingRelation) {
		// The reference path is resolved in whichever branch runs, and the result is cast to
		// MaximumObject before storage. A resolved object of another type fails with
		// ClassCastException.
		if (isProxy()) {
			setGenericAttribute(MaximumObject.class,
								"capacity",
								(MaximumObject)resolveRefPath("capacity",
																capacity,
																collectionHavingRelation));
		}
		else {
			this.capacity = (MaximumObject)resolveRefPath("capacity",
															capacity,
															collectionHavingRelation);
		}
	}

	@Override
	public void setCapacity(POID<? extends MaximumObject> capacity) {
		// Typed-POID overload: resolvePOID turns the id into the object. It is otherwise identical
		// to the reference-path form.
		if (isProxy()) {
			setGenericAttribute(MaximumObject.class,
								"capacity",
								(MaximumObject)resolvePOID("capacity",
															capacity));
		}
		else {
			this.capacity = (MaximumObject)resolvePOID("capacity",
														capacity);
		}
	}

	@Override
	public void setDepreciationRate(Double depreciationRate) {
		// Stores the Double as given, with no unit conversion, in both branches.
		if (isProxy()) {
			setGenericAttribute(Double.class,
								"depreciationRate",
								depreciationRate);
		}
		else {
			this.depreciationRate = depreciationRate;
		}
	}

	@Override
	public void setDepreciationRate(CostRateMeasure depreciationRateMeasure) {
		// The proxy branch keeps the measure object itself under CostRateMeasure.class. The
		// non-proxy branch below converts it, so the two modes store different forms.
		if (isProxy()) {
			setGenericAttribute(CostRateMeasure.class,
								"depreciationRate",
								depreciationRateMeasure);
		}
		else {
			// A null measure stays null. A non-null one is converted with
			// to(CostRateMeasure.STANDARD_UNIT) before storage, so the field always holds the
			// standard-unit value rather than the caller's unit.
			this.depreciationRate = depreciationRateMeasure != null ? depreciationRateMeasure
					.to(CostRateMeasure.STANDARD_UNIT) : null;
		}
	}

	@Override
	public void setDimensions(POID boundingBox,
								String collectionHavingRelation) {
		if (isProxy()) {
			setGenericAttribute(BoundingBox.class,
								"dimensions",
								(BoundingBox)resolveRefPath("dimensions",
																	boundingBox,
																	collectionHavingRelation));
		}
		else {
			this.dimensions = (BoundingBox)resolveRefPath("dimensions",
															boundingBox,
															collectionHavingRelation);
		}
	}

	@Override
	public void setDimensions(BoundingBox boundingBox) {
		// In proxy mode only the attribute is forwarded. No geometry index update happens on this
		// path.
		if (isProxy()) {
			setGenericAttribute(BoundingBox.class,
								"dimensions",
								boundingBox);

		}
		else {
			this.dimensions = boundingBox;
			// Of the three setDimensions overloads, this is the only one that calls
			// updateGeometryIndexValues. The POID and reference-path forms assign the field
			// without it.
			updateGeometryIndexValues(this.dimensions);
		}
	}

	@Override
	public void setDimensions(POID<? extends BoundingBox> boundingBox) {
		if (isProxy()) {
			setGenericAttribute(BoundingBox.class,
								"dimensions",
								(BoundingBox)resolvePOID("dimensions",
																	boundingBox));
		}
		else {
			this.dimensions = (BoundingBox)resolvePOID("dimensions",
																boundingBox);
		}
	}

	@Override
	public void setIncomingBuffers(Collection incomingBuffers) {
		// In proxy mode the collection is deep-copied to a Set and resolved without a null check,
		// unlike the non-proxy branch below.
		if (isProxy()) {
			setGenericAttribute(Collection.class,
								"incomingBuffers",
								(Set)resolvePOIDs("incomingBuffers",
												CollectionsHelper.deepCopy(incomingBuffers,
														Set.class)));
		}
		else {
			// Null input leaves the field null. Otherwise the input is deep-copied into a Set,
			// each element is resolved through resolvePOIDs, and duplicates collapse in the Set.
			this.incomingBuffers = incomingBuffers != null ? (Set)resolvePOIDs("incomingBuffers",
																			CollectionsHelper.deepCopy(incomingBuffers,
																					Set.class))
					: null;
		}
	}

	@Override
	public void setIncomingBuffers(POID buffers,
									String collectionHavingRelation) {
		// A single POID plus a reference path is resolved into the whole Set by resolveRefPath and
		// cast without element checks.
		if (isProxy()) {
			setGenericAttribute(Collection.class,
								"incomingBuffers",
								(Set)resolveRefPath("incomingBuffers",
																buffers,
																collectionHavingRelation));

		}
		else {
			this.incomingBuffers = (Set)resolveRefPath("incomingBuffers",
														buffers,
														collectionHavingRelation);
		}
	}

	@Override
	public void setInternalNetworks(Collection internalNetworks) {
		if (isProxy()) {
			setGenericAttribute(Collection.class,
								"internalNetworks",
								(Set)resolvePOIDs("internalNetworks",
												CollectionsHelper.deepCopy(internalNetworks,
														Set.class)));
		}
		else {
			// Same null handling as incomingBuffers: null stays null, and anything else is
			// deep-copied to a Set and then resolved.
			this.internalNetworks = internalNetworks != null ? (Set)resolvePOIDs("internalNetworks",
																			CollectionsHelper.deepCopy(internalNetworks,
																					Set.class))
					: null;
		}
	}

	@Override
	public void setInternalNetworks(POID transportationNetworks,
									String collectionHavingRelation) {
		if (isProxy()) {
			setGenericAttribute(Collection.class,
								"internalNetworks",
								(Set)resolveRefPath("internalNetworks",
																transportationNetworks,
																collectionHavingRelation));

		}
		else {
			this.internalNetworks = (Set)resolveRefPath("internalNetworks",
														transportationNetworks,
														collectionHavingRelation);
		}
	}

	@Override
	public void setLocatedAt(POID<? extends Location> location) {
		// resolvePOID turns the typed id into a Location before either branch stores it.
		if (isProxy()) {
			setGenericAttribute(Location.class,
								"locatedAt",
								(Location)resolvePOID("locatedAt",
														location));

		}
		else {
			this.locatedAt = (Location)resolvePOID("locatedAt",
													location);
		}
	}

	@Override
	public void setLocatedAt(POID location,
								String collectionHavingRelation) {
		// Reference-path variant: the owning collection name passed in guides resolveRefPath, and
		// the result is cast to Location.
		if (isProxy()) {
			setGenericAttribute(Location.class,
								"locatedAt",
								(Location)resolveRefPath("locatedAt",
															location,
															collectionHavingRelation));

		}
		else {
			this.locatedAt = (Location)resolveRefPath("locatedAt",
														location,
														collectionHavingRelation);
		}
	}

	@Override
	public void setLocatedAt(Location location) {
		if (isProxy()) {
			setGenericAttribute(Location.class,
								"locatedAt",
								location);

		}
		else {
			this.locatedAt = location;
		}
	}

	@Override
	public void setMeanTimeBetweenFailures(Double meanTimeBetweenFailures) {
		if (isProxy()) {
			setGenericAttribute(Double.class,
								"meanTimeBetweenFailures",
								meanTimeBetweenFailures);

		}
		else {
			this.meanTimeBetweenFailures = meanTimeBetweenFailures;
		}
	}

	@Override
	public void setMeanTimeBetweenFailures(TimeMeasure meanTimeBetweenFailuresMsr) {
		// The proxy keeps the TimeMeasure object. A non-proxy stores the converted standard-unit
		// value instead.
		if (isProxy()) {
			setGenericAttribute(TimeMeasure.class,
								"meanTimeBetweenFailures",
								meanTimeBetweenFailuresMsr);

		}
		else {
			// A null measure is stored as null. Otherwise the value comes from
			// to(TimeMeasure.STANDARD_UNIT).
			this.meanTimeBetweenFailures = meanTimeBetweenFailuresMsr != null ? meanTimeBetweenFailuresMsr
					.to(TimeMeasure.STANDARD_UNIT)
					: null;
		}
	}

	@Override
	public void setMeanTimeToRepair(Double meanTimeToRepair) {
		if (isProxy()) {
			setGenericAttribute(Double.class,
								"meanTimeToRepair",
								meanTimeToRepair);

		}
		else {
			this.meanTimeToRepair = meanTimeToRepair;
		}
	}

	@Override
	public void setMeanTimeToRepair(TimeMeasure meanTimeToRepairMsr) {
		if (isProxy()) {
			setGenericAttribute(TimeMeasure.class,
								"meanTimeToRepair",
								meanTimeToRepairMsr);

		}
		else {
			// The same conversion as meanTimeBetweenFailures: null passes through, and any other
			// measure is stored in the standard time unit.
			this.meanTimeToRepair = meanTimeToRepairMsr != null ? meanTimeToRepairMsr
					.to(TimeMeasure.STANDARD_UNIT)
					: null;
		}
	}

	@Override
	public void setOperationCostRate(Double operationCostRate) {
		if (isProxy()) {
			setGenericAttribute(Double.class,
								"operationCostRate",
								operationCostRate);

		}
		else {
			this.operationCostRate = operationCostRate;
		}
	}

	@Override
	public void setOperationCostRate(CostRateMeasure operationCostRate) {
		if (isProxy()) {
			setGenericAttribute(CostRateMeasure.class,
								"operationCostRate",
								operationCostRate);

		}
		else {
			// A null rate stays null. A non-null rate is converted with
			// to(CostRateMeasure.STANDARD_UNIT), which matches setDepreciationRate.
			this.operationCostRate = operationCostRate != null ? operationCostRate
					.to(CostRateMeasure.STANDARD_UNIT) : null;
		}
	}

	@Override
	public void setOuterShape(POID outerShape,
								String collectionHavingRelation) {
		if (isProxy()) {
			setGenericAttribute(Geometry.class,
								"outerShape",
								(Geometry)resolveRefPath("outerShape",
																		outerShape,
																		collectionHavingRelation));
		}
		else {
			this.outerShape = (Geometry)resolveRefPath("outerShape",
														outerShape,
														collectionHavingRelation);
		}
	}

	@Override
	public void setOuterShape(POID<? extends Geometry> outerShape) {
		if (isProxy()) {
			setGenericAttribute(Geometry.class,
								"outerShape",
								(Geometry)resolvePOID("outerShape",
																		outerShape));
		}
		else {
			this.outerShape = (Geometry)resolvePOID("outerShape",
													outerShape);
		}
	}

	@Override
	public void setOuterShape(Geometry outerShape) {
		if (isProxy()) {
			setGenericAttribute(Geometry.class,
								"outerShape",
								outerShape);
		}
		else {
			// Stored directly. Unlike setDimensions, no geometry index values are updated here.
			this.outerShape = outerShape;
		}
	}

	@Override
	public void setOutgoingBuffers(Collection outgoingBuffers) {
		if (isProxy()) {
			setGenericAttribute(Collection.class,
								"outgoingBuffers",
								(Set)resolvePOIDs("outgoingBuffers",
												CollectionsHelper.deepCopy(outgoingBuffers,
														Set.class)));
		}
		else {
			// Null stays null. Otherwise the input is deep-copied into a Set, duplicates collapse,
			// and POIDs are resolved.
			this.outgoingBuffers = outgoingBuffers != null ? (Set)resolvePOIDs("outgoingBuffers",
																			CollectionsHelper.deepCopy(outgoingBuffers,
																					Set.class))
					: null;
		}
	}

	@Override
	public void setOutgoingBuffers(POID outgoingBuffers,
									String collectionHavingRelation) {
		if (isProxy()) {
			setGenericAttribute(Collection.class,
								"outgoingBuffers",
								(Set)resolveRefPath("outgoingBuffers",
																outgoingBuffers,
																collectionHavingRelation));
		}
		else {
			this.outgoingBuffers = (Set)resolveRefPath("outgoingBuffers",
														outgoingBuffers,
														collectionHavingRelation);
		}
	}

	@Override
	public void setResourcePools(Collection resourcePools) {
		if (isProxy()) {
			// The deep copy targets List.class, so the proxy receives an ordered list that keeps
			// repeated pools.
			setGenericAttribute(Collection.class,
								"resourcePools",
								(List)resolvePOIDs("resourcePools",
												CollectionsHelper.deepCopy(resourcePools,
														List.class)));

		}
		else {
			// Null input leaves the field null. Otherwise a List copy is resolved, so input order
			// and repeats are preserved.
			this.resourcePools = resourcePools != null ? (List)resolvePOIDs("resourcePools",
																		CollectionsHelper.deepCopy(resourcePools,
																				List.class))
					: null;
		}
	}

	@Override
	public void setResourcePools(POID resourcePools,
									String collectionHavingRelation) {
		if (isProxy()) {
			setGenericAttribute(Collection.class,
								"resourcePools",
								(List)resolveRefPath("resourcePools",
															resourcePools,
															collectionHavingRelation));

		}
		else {
			// The reference-path result is cast to a raw List, so element types are not checked
			// here.
			this.resourcePools = (List)resolveRefPath("resourcePools",
														resourcePools,
														collectionHavingRelation);
		}
	}

	@Override
	public void setResourceRequirements(Collection resourceRequirements) {
		if (isProxy()) {
			setGenericAttribute(Collection.class,
								"resourceRequirements",
								(Set)resolvePOIDs("resourceRequirements",
												CollectionsHelper.deepCopy(resourceRequirements,
														Set.class)));

		}
		else {
			// Same pattern as the other Set relations: null passes through, and anything else is
			// deep-copied to a Set and then resolved.
			this.resourceRequirements = resourceRequirements != null ? (Set)resolvePOIDs("resourceRequirements",
																					CollectionsHelper.deepCopy(resourceRequirements,
																							Set.class))
					: null;
		}
	}

	@Override
	public void setResourceRequirements(POID resourceRequirements,
										String collectionHavingRelation) {
		if (isProxy()) {
			setGenericAttribute(Collection.class,
								"resourceRequirements",
								(Set)resolveRefPath("resourceRequirements",
																resourceRequirements,
																collectionHavingRelation));

		}
		else {
			this.resourceRequirements = (Set)resolveRefPath("resourceRequirements",
															resourceRequirements,
															collectionHavingRelation);
		}
	}

	@Override
	public CostRateMeasure getDepreciationRate() {
		// Read back as a CostRateMeasure, even though the Double overload may have stored a plain
		// number. Turning the stored value into a measure is left to getGenericAttribute.
		return getGenericAttribute(CostRateMeasure.class,
													"depreciationRate");
	}

	@Override
	public CostRateMeasure getOperationCostRate() {
		return getGenericAttribute(CostRateMeasure.class,
													"operationCostRate");
	}

	@Override
	public Set<Buffer> getIncomingBuffers() {

		// Requested with the raw Set.class, so the Set<Buffer> element type is an unchecked
		// assumption.
		return getGenericAttribute(Set.class,
										"incomingBuffers");
	}

	@Override
	public Set<ResourceRequirement> getResourceRequirements() {
		return getGenericAttribute(Set.class,
										"resourceRequirements");
	}

	@Override
	public MaximumObject getCapacity() {
		// Uses the same generic read path as every other stored attribute here, for proxies and
		// non-proxies alike.
		return getGenericAttribute(MaximumObject.class,
													"capacity");
	}

	@Override
	public TimeMeasure getMeanTimeBetweenFailures() {
		// Requested as TimeMeasure, although the field may hold a plain Double written by the
		// other setter.
		return getGenericAttribute(TimeMeasure.class,
												"meanTimeBetweenFailures");
	}

	@Override
	public Set<Buffer> getOutgoingBuffers() {
		return getGenericAttribute(Set.class,
										"outgoingBuffers");

	}

	@Override
	public List<ResourcePool> getResourcePools() {
		// Returned as the List that was stored, so the order set by setResourcePools is what
		// callers see.
		return getGenericAttribute(List.class,
										"resourcePools");

	}

	@Override
	public BoundingBox getDimensions() {
		// Read only. Reading does not trigger any geometry index update.
		return getGenericAttribute(BoundingBox.class,
												"dimensions");
	}

	@Override
	public TimeMeasure getMeanTimeToRepair() {
		return getGenericAttribute(TimeMeasure.class,
												"meanTimeToRepair");
	}

	@Override
	public Geometry getOuterShape() {
		return getGenericAttribute(Geometry.class,
											"outerShape");
	}

	@Override
	public Set<TransportationNetwork> getInternalNetworks() {
		return getGenericAttribute(Set.class,
										"internalNetworks");
	}

	@Override
	public Location getLocatedAt() {
		return getGenericAttribute(Location.class,
												"locatedAt");
	}

	@Override
	public String getAcronym() {
		return getGenericAttribute(String.class,
											"acronym");
	}

	@Override
	public LengthMeasure getBreadth() {
		// Breadth has no field in this class. A proxy first resolves its own POID to the backing
		// object, and ToolBox then calls the getter named by the property "breadth" on that object
		// or on this one.
		return (LengthMeasure)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this,
															"breadth");
	}

	@Override
	public LengthMeasure getLength() {
		// Same resolution as getBreadth, for the "length" property.
		return (LengthMeasure)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this,
															"length");
	}

	@Override
	public LengthMeasure getHeight() {
		// Same resolution as getBreadth, for the "height" property.
		return (LengthMeasure)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this,
															"height");
	}

	@Override
	public Set<ResourceCapabilityType> getSupportedCapabilityTypes() {
		// The result is cast to a raw Set, so the element type is not checked here.
		return (Set)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this,
												"supportedCapabilityTypes");
	}

	@Override
	public TransportationNetwork getInternalNetwork() {
		// Singular counterpart to getInternalNetworks. It goes through ToolBox by property name
		// instead of reading the internalNetworks field.
		return (TransportationNetwork)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this,
																	"internalNetwork");
	}

	@Override
	public Location getLocation() {
		// Looks up the "location" property through ToolBox rather than returning the locatedAt
		// field.
		return (Location)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this,
														"location");
	}

	/**
	 * Rethrows the given throwable without requiring it to be declared.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased to Throwable, so the cast never fails and the original object is thrown
		// unchanged. The declared RuntimeException return lets callers write "throw
		// sneakyThrow(...)", but the method never actually returns.
		throw (T)thrown;
	}
}
