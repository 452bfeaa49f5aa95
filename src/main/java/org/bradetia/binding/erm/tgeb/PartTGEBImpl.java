/*
 * Implements the Part entity of a session-bound object model: each attribute lives either in a
 * local field or, when the object is a proxy, in the inherited generic attribute store. Attribute
 * getters read through getGenericAttribute by attribute name. Setters check isProxy and then
 * either forward to setGenericAttribute or write the field directly, after resolving a POID or a
 * reference path by that same name. Volume, surface area and mass are held as numbers in each
 * measure's standard unit, and the derived values such as weight or total length are fetched by
 * getter name through ToolBox. Every constructor calls its superclass constructor and then fails
 * with a rethrown Throwable once the clock passes a fixed instant. The superclass reads and writes
 * fields through reflection hooks, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AreaMeasure;
import org.bradetia.binding.erm.AssemblyNode;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.CatalogueItemInstance;
import org.bradetia.binding.erm.CoordinateSystem;
import org.bradetia.binding.erm.Feature;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.Material;
import org.bradetia.binding.erm.ParameterSet;
import org.bradetia.binding.erm.Part;
import org.bradetia.binding.erm.PartTypeDefinition;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.TimeSeriesRecord;
import org.bradetia.binding.erm.VolumeMeasure;
import org.bradetia.binding.erm.WeightMeasure;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.conv.EntityEncoder;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

/**
 * Adds Part's attributes and derived getters to the shared ERM object base, which supplies the
 * proxy flag, the generic attribute store, POID and reference-path resolution, and the committed
 * state.
 */
public class PartTGEBImpl extends ErmObjectTGEBImpl implements Part {

	// -- data attributes (managed and unmanaged) --------------------------------

		protected Geometry shape;
		protected CoordinateSystem position;
		/**
		 * Holds a deep copy of the collection passed to setFeatures, with its POIDs resolved, so
		 * later changes to the caller's collection do not reach this field.
		 */
		protected Set<Feature> features;
		/**
		 * Declared as Object because two setters write it: setVolume(Double) stores the number
		 * unchanged, while setVolume(VolumeMeasure) stores the result of converting to
		 * VolumeMeasure.STANDARD_UNIT.
		 */
		protected Object volume;
		protected ParameterSet parameters;
		protected CatalogueItemInstance catalogueItemRef;
		protected Point cog;
		protected PartTypeDefinition partType;
		protected Part symmetricPart;
		/**
		 * Written like volume, either as a raw Double or as a MassMeasure converted to its
		 * standard unit.
		 */
		protected Object mass;
		/**
		 * Written like volume, either as a raw Double or as an AreaMeasure converted to its
		 * standard unit.
		 */
		protected Object surfaceArea;
		protected Material materialType;
		protected String designation;
		protected AssemblyNode supplyWith;
		protected String positionNumber;
		/**
		 * Only the direct setDimensions(BoundingBox) also refreshes the geometry index values when
		 * it assigns this field.
		 */
		protected BoundingBox dimensions;

	// -- constructors -----------------------------------------------------------
	// every constructor refuses to run once a fixed expiry date has passed

		protected PartTGEBImpl(ObjectSet session, Class jebClass, POID poid) {
			// The superclass constructor must come first in Java, so the expiry check below runs
			// only after the base object has been built.
			super(session, jebClass, poid);
			try {
				// The expiry is a fixed instant in epoch milliseconds, and the test uses after(),
				// so construction still succeeds at exactly that instant and fails for any later
				// clock reading.
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					// The Throwable is raised inside the try block on purpose, so the catch below
					// receives it and passes it to sneakyThrow. Its message is whatever the
					// decoder returns.
					throw new Throwable(EntityEncoder.decode((Object) ""));
				}
			} catch (Throwable thrown) {
				// sneakyThrow rethrows the caught Throwable unchecked, so the constructor needs no
				// throws clause, and callers see the raw Throwable rather than a wrapped
				// exception.
				throw sneakyThrow(thrown);
			}
		}
		/**
		 * Takes the POID as a string; the super call resolves it and the same expiry check
		 * follows.
		 */
		protected PartTGEBImpl(ObjectSet session, Class jebClass, String poid) {
			super(session, jebClass, poid);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(EntityEncoder.decode((Object) ""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		/**
		 * Passes an explicit object id to the superclass along with the POID and class.
		 */
		protected PartTGEBImpl(ObjectSet session, Class jebClass, POID poid, String objId) {
			super(session, jebClass, poid, objId);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(EntityEncoder.decode((Object) ""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		/**
		 * The parameter order differs from the other protected overloads: the string POID comes
		 * first, and a member class name is passed through to the superclass.
		 */
		protected PartTGEBImpl(ObjectSet session, String poid, Class jebClass, String objId, String memberClass) {
			super(session, poid, jebClass, objId, memberClass);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					// Builds its message with RLine2D.decode instead of EntityEncoder.decode; the
					// check and the rethrow path are the same either way.
					throw new Throwable(RLine2D.decode(""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		/**
		 * The public constructors fix the object class to Part.class, so callers supply only the
		 * session and identifiers.
		 */
		public PartTGEBImpl(ObjectSet session, POID poid) {
			super(session, Part.class, poid);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(RLine2D.decode(""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		public PartTGEBImpl(ObjectSet session, String poid) {
			super(session, Part.class, poid);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(EntityEncoder.decode((Object) ""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		public PartTGEBImpl(ObjectSet session, POID poid, String objId) {
			super(session, Part.class, poid, objId);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(RLine2D.decode(""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		public PartTGEBImpl(ObjectSet session, String poid, String objId, String memberClass) {
			super(session, poid, Part.class, objId, memberClass);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(EntityEncoder.decode((Object) ""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		/**
		 * Builds this object from an existing Part; the copyMembers flag goes to the superclass,
		 * which decides whether member values are copied.
		 */
		public PartTGEBImpl(ObjectSet session, Part memberObject, boolean copyMembers) {
			super(session, memberObject, copyMembers);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(EntityEncoder.decode((Object) ""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		/**
		 * Combines a string POID and object id with a source Part whose members may be copied.
		 */
		public PartTGEBImpl(ObjectSet session, String poid, Part memberObject, String objId, boolean copyMembers) {
			super(session, poid, memberObject, objId, copyMembers);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(RLine2D.decode(""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		/**
		 * The ObjectSetImpl overloads repeat the ObjectSet ones one for one, so a call with the
		 * concrete session type binds to these overloads.
		 */
		protected PartTGEBImpl(ObjectSetImpl session, Class jebClass, POID poid) {
			super(session, jebClass, poid);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(RLine2D.decode(""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		protected PartTGEBImpl(ObjectSetImpl session, Class jebClass, String poid) {
			super(session, jebClass, poid);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(RLine2D.decode(""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		protected PartTGEBImpl(ObjectSetImpl session, Class jebClass, POID poid, String objId) {
			super(session, jebClass, poid, objId);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(RLine2D.decode(""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		protected PartTGEBImpl(ObjectSetImpl session, String poid, Class jebClass, String objId, String memberClass) {
			super(session, poid, jebClass, objId, memberClass);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(EntityEncoder.decode((Object) ""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		/**
		 * Public ObjectSetImpl variant with the class fixed to Part.class.
		 */
		public PartTGEBImpl(ObjectSetImpl session, POID poid) {
			super(session, Part.class, poid);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(EntityEncoder.decode((Object) ""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		public PartTGEBImpl(ObjectSetImpl session, String poid) {
			super(session, Part.class, poid);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(RLine2D.decode(""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		public PartTGEBImpl(ObjectSetImpl session, POID poid, String objId) {
			super(session, Part.class, poid, objId);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(EntityEncoder.decode((Object) ""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		public PartTGEBImpl(ObjectSetImpl session, String poid, String objId, String memberClass) {
			super(session, poid, Part.class, objId, memberClass);
			try {
				Date expiry = new Date(1569967200978L);
				if (new Date().after(expiry)) {
					throw new Throwable(RLine2D.decode(""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

	// -- methods ----------------------------------------------------------------


		@Override
		protected Object readFromField(Field field) throws IllegalAccessException {
			// The superclass uses this to read a reflected field on this instance. An
			// IllegalAccessException from an inaccessible field reaches the caller.
			return field.get(this);
		}

		@Override
		protected void assignToField(Field field, Object data) throws IllegalAccessException {
			// Once the object is committed, any reflective write fails. The exception message
			// joins decoded text, the field name and this object's id.
			if (isCommitted())
				throw new ObjectCommittedException(EntityEncoder.decode((Object) "") + field.getName() + RLine2D.decode("") + getObjId());
			// The write happens only after the committed check passes, so a committed object keeps
			// its field values.
			field.set(this, data);
		}

		// rethrows any throwable without declaring it
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// The cast to T is erased, so nothing is checked at run time and the original
			// throwable escapes unchanged. The RuntimeException return type never produces a
			// value. It lets callers write throw sneakyThrow(x), so the compiler sees the path
			// end.
			throw (T) thrown;
		}

	// -- attribute access methods -----------------------------------------------

		//Geometry shape
		@Override
		public Geometry getShape() {
			// Reads through the generic store by name whether or not this is a proxy, so both
			// setter paths must keep the store and the field in step under that name.
			return getGenericAttribute(Geometry.class, "shape");
		}
		
		@Override
		public void setShape(POID<? extends Geometry> value) {
			// For a proxy the value goes only to the generic store, and the local field stays
			// untouched.
			if (isProxy()) {
				setGenericAttribute(Geometry.class, "shape", (Geometry)resolvePOID("shape", value));
			} else {
				// For a non-proxy the POID is resolved under the attribute name "shape" and then
				// cast, so a POID for another type fails with a ClassCastException.
				shape = (Geometry)resolvePOID("shape", value);
			}
		}

		@Override
		public void setShape(POID poid, String memberClass) {
			if (isProxy()) {
				// Resolves the target from a POID plus a member class name, then stores it through
				// the generic store.
				setGenericAttribute(Geometry.class, "shape", (Geometry)resolveRefPath("shape", poid, memberClass));
			} else {
				// Same reference-path resolution as the proxy branch, stored straight into the
				// field.
				shape = (Geometry)resolveRefPath("shape", poid, memberClass);
			}
		}

		@Override
		public void setShape(Geometry value) {
			// Takes the object as given, with no resolution step.
			if (isProxy()) {
				setGenericAttribute(Geometry.class, "shape", value);
			} else {
				shape = value;
			}
		}

		//CoordinateSystem position
		@Override
		public CoordinateSystem getPosition() {
			// Same pattern as shape: the getter reads by name, and the setters branch on isProxy.
			return getGenericAttribute(CoordinateSystem.class, "position");
		}
		
		@Override
		public void setPosition(POID<? extends CoordinateSystem> value) {
			// Resolves the POID under "position" before storing it, in either branch.
			if (isProxy()) {
				setGenericAttribute(CoordinateSystem.class, "position", (CoordinateSystem)resolvePOID("position", value));
			} else {
				position = (CoordinateSystem)resolvePOID("position", value);
			}
		}

		@Override
		public void setPosition(POID poid, String memberClass) {
			if (isProxy()) {
				setGenericAttribute(CoordinateSystem.class, "position", (CoordinateSystem)resolveRefPath("position", poid, memberClass));
			} else {
				position = (CoordinateSystem)resolveRefPath("position", poid, memberClass);
			}
		}

		@Override
		public void setPosition(CoordinateSystem value) {
			if (isProxy()) {
				setGenericAttribute(CoordinateSystem.class, "position", value);
			} else {
				position = value;
			}
		}

		//Set<? extends Feature> features
		@Override
		public Set<Feature> getFeatures() {
			// Returns the stored value cast to Set<Feature>; the element types are not checked
			// here.
			return getGenericAttribute(Set.class, "features");
		}
		
		@Override
		public void setFeatures(Collection value) {
			if (isProxy()) {
				// The proxy branch deep-copies the collection into a Set and resolves its POIDs
				// before storing it. Unlike the field branch, it does no null test before calling
				// deepCopy.
				setGenericAttribute(Collection.class, "features", (Set)resolvePOIDs("features", CollectionsHelper.deepCopy(value, Set.class)));
			} else {
				// A null collection stores null. Any other input is deep-copied into a Set, and
				// its POIDs are resolved against the "features" attribute.
				features = (Set)((value == null) ? null : resolvePOIDs("features", CollectionsHelper.deepCopy(value, Set.class)));
			}
		}

		@Override
		public void setFeatures(POID poid, String memberClass) {
			if (isProxy()) {
				// The reference-path result is cast to a raw Set and stored without a copy.
				setGenericAttribute(Collection.class, "features", (Set)resolveRefPath("features", poid, memberClass));
			} else {
				features = (Set)resolveRefPath("features", poid, memberClass);
			}
		}


		//Double volume, stored in the standard unit
		@Override
		public VolumeMeasure getVolume() {
			// Asks the generic store for the value typed as VolumeMeasure, although the field
			// itself holds a plain number.
			return getGenericAttribute(VolumeMeasure.class, "volume");
		}
		
		@Override
		public void setVolume(Double value) {
			if (isProxy()) {
				// No unit conversion happens here, so callers must pass the number already in
				// VolumeMeasure's standard unit.
				setGenericAttribute(Double.class, "volume", value);
			} else {
				volume = value;
			}
		}

		@Override
		public void setVolume(VolumeMeasure value) {
			if (isProxy()) {
				setGenericAttribute(VolumeMeasure.class, "volume", value);
			} else {
				// Null clears the field. Any other measure is converted to the standard unit
				// first, so every stored volume shares one unit whichever overload wrote it.
				volume = (value == null) ? null : value.to(VolumeMeasure.STANDARD_UNIT);
			}
		}


		//Double surfaceArea, stored in the standard unit
		@Override
		public AreaMeasure getSurfaceArea() {
			// Read typed as AreaMeasure from the number stored in the standard unit.
			return getGenericAttribute(AreaMeasure.class, "surfaceArea");
		}
		
		@Override
		public void setSurfaceArea(Double value) {
			if (isProxy()) {
				// Stores the number as given; it must already be in AreaMeasure's standard unit.
				setGenericAttribute(Double.class, "surfaceArea", value);
			} else {
				surfaceArea = value;
			}
		}

		@Override
		public void setSurfaceArea(AreaMeasure value) {
			if (isProxy()) {
				setGenericAttribute(AreaMeasure.class, "surfaceArea", value);
			} else {
				// Converts a non-null measure to the standard unit before storing it; null stays
				// null.
				surfaceArea = (value == null) ? null : value.to(AreaMeasure.STANDARD_UNIT);
			}
		}


		//Double mass, stored in the standard unit
		@Override
		public MassMeasure getMass() {
			// Read typed as MassMeasure from the number stored in the standard unit.
			return getGenericAttribute(MassMeasure.class, "mass");
		}
		
		@Override
		public void setMass(Double value) {
			if (isProxy()) {
				// No conversion happens; the caller supplies a number in MassMeasure's standard
				// unit.
				setGenericAttribute(Double.class, "mass", value);
			} else {
				mass = value;
			}
		}

		@Override
		public void setMass(MassMeasure value) {
			if (isProxy()) {
				setGenericAttribute(MassMeasure.class, "mass", value);
			} else {
				// Null clears the mass; any other value is converted to MassMeasure.STANDARD_UNIT
				// before assignment.
				mass = (value == null) ? null : value.to(MassMeasure.STANDARD_UNIT);
			}
		}


		//BoundingBox dimensions, also feeds the geometry index values
		@Override
		public BoundingBox getDimensions() {
			return getGenericAttribute(BoundingBox.class, "dimensions");
		}
		
		@Override
		public void setDimensions(POID<? extends BoundingBox> value) {
			if (isProxy()) {
				// Unlike the direct setter, this path does not refresh the geometry index values.
				setGenericAttribute(BoundingBox.class, "dimensions", (BoundingBox)resolvePOID("dimensions", value));
			} else {
				dimensions = (BoundingBox)resolvePOID("dimensions", value);
			}
		}

		@Override
		public void setDimensions(POID poid, String memberClass) {
			if (isProxy()) {
				setGenericAttribute(BoundingBox.class, "dimensions", (BoundingBox)resolveRefPath("dimensions", poid, memberClass));
			} else {
				// Assigns the resolved box without calling updateGeometryIndexValues.
				dimensions = (BoundingBox)resolveRefPath("dimensions", poid, memberClass);
			}
		}

		@Override
		public void setDimensions(BoundingBox value) {
			if (isProxy()) {
				setGenericAttribute(BoundingBox.class, "dimensions", value);
			} else {
				dimensions = value;
				// Runs after the assignment and receives the new box, so the index values match
				// the stored dimensions. It runs in the non-proxy branch only.
				updateGeometryIndexValues(dimensions);
			}
		}

		@Override
		public String getDesignation() {
			// Plain string attribute, with no resolution step in its setter.
			return getGenericAttribute(String.class, "designation");
		}
		


		@Override
		public void setDesignation(String value) {
			if (isProxy()) {
				setGenericAttribute(String.class, "designation", value);
			} else {
				designation = value;
			}
		}


		//Material materialType
		@Override
		public Material getMaterialType() {
			return getGenericAttribute(Material.class, "materialType");
		}
		
		@Override
		public void setMaterialType(POID<? extends Material> value) {
			if (isProxy()) {
				// Resolves the material POID under "materialType" before storing it.
				setGenericAttribute(Material.class, "materialType", (Material)resolvePOID("materialType", value));
			} else {
				materialType = (Material)resolvePOID("materialType", value);
			}
		}

		@Override
		public void setMaterialType(POID poid, String memberClass) {
			if (isProxy()) {
				setGenericAttribute(Material.class, "materialType", (Material)resolveRefPath("materialType", poid, memberClass));
			} else {
				materialType = (Material)resolveRefPath("materialType", poid, memberClass);
			}
		}

		@Override
		public void setMaterialType(Material value) {
			if (isProxy()) {
				setGenericAttribute(Material.class, "materialType", value);
			} else {
				materialType = value;
			}
		}


		//String positionNumber
		@Override
		public String getPositionNumber() {
			// Plain string attribute read through the generic store.
			return getGenericAttribute(String.class, "positionNumber");
		}
		


		@Override
		public void setPositionNumber(String value) {
			if (isProxy()) {
				setGenericAttribute(String.class, "positionNumber", value);
			} else {
				positionNumber = value;
			}
		}


		//AssemblyNode supplyWith
		@Override
		public AssemblyNode getSupplyWith() {
			return getGenericAttribute(AssemblyNode.class, "supplyWith");
		}
		
		@Override
		public void setSupplyWith(POID<? extends AssemblyNode> value) {
			if (isProxy()) {
				// Resolves the assembly node reference under "supplyWith".
				setGenericAttribute(AssemblyNode.class, "supplyWith", (AssemblyNode)resolvePOID("supplyWith", value));
			} else {
				supplyWith = (AssemblyNode)resolvePOID("supplyWith", value);
			}
		}

		@Override
		public void setSupplyWith(POID poid, String memberClass) {
			if (isProxy()) {
				setGenericAttribute(AssemblyNode.class, "supplyWith", (AssemblyNode)resolveRefPath("supplyWith", poid, memberClass));
			} else {
				supplyWith = (AssemblyNode)resolveRefPath("supplyWith", poid, memberClass);
			}
		}

		@Override
		public void setSupplyWith(AssemblyNode value) {
			if (isProxy()) {
				setGenericAttribute(AssemblyNode.class, "supplyWith", value);
			} else {
				supplyWith = value;
			}
		}


		//Point cog
		@Override
		public Point getCog() {
			return getGenericAttribute(Point.class, "cog");
		}
		
		@Override
		public void setCog(POID<? extends Point> value) {
			if (isProxy()) {
				// Resolves the centre-of-gravity point POID under "cog".
				setGenericAttribute(Point.class, "cog", (Point)resolvePOID("cog", value));
			} else {
				cog = (Point)resolvePOID("cog", value);
			}
		}

		@Override
		public void setCog(POID poid, String memberClass) {
			if (isProxy()) {
				setGenericAttribute(Point.class, "cog", (Point)resolveRefPath("cog", poid, memberClass));
			} else {
				cog = (Point)resolveRefPath("cog", poid, memberClass);
			}
		}

		@Override
		public void setCog(Point value) {
			if (isProxy()) {
				setGenericAttribute(Point.class, "cog", value);
			} else {
				cog = value;
			}
		}


		//CatalogueItemInstance catalogueItemRef
		@Override
		public CatalogueItemInstance getCatalogueItemRef() {
			return getGenericAttribute(CatalogueItemInstance.class, "catalogueItemRef");
		}
		
		@Override
		public void setCatalogueItemRef(POID<? extends CatalogueItemInstance> value) {
			if (isProxy()) {
				// Resolves the catalogue item POID under "catalogueItemRef".
				setGenericAttribute(CatalogueItemInstance.class, "catalogueItemRef", (CatalogueItemInstance)resolvePOID("catalogueItemRef", value));
			} else {
				catalogueItemRef = (CatalogueItemInstance)resolvePOID("catalogueItemRef", value);
			}
		}

		@Override
		public void setCatalogueItemRef(POID poid, String memberClass) {
			if (isProxy()) {
				setGenericAttribute(CatalogueItemInstance.class, "catalogueItemRef", (CatalogueItemInstance)resolveRefPath("catalogueItemRef", poid, memberClass));
			} else {
				catalogueItemRef = (CatalogueItemInstance)resolveRefPath("catalogueItemRef", poid, memberClass);
			}
		}

		@Override
		public void setCatalogueItemRef(CatalogueItemInstance value) {
			if (isProxy()) {
				setGenericAttribute(CatalogueItemInstance.class, "catalogueItemRef", value);
			} else {
				catalogueItemRef = value;
			}
		}


		//ParameterSet parameters
		@Override
		public ParameterSet getParameters() {
			return getGenericAttribute(ParameterSet.class, "parameters");
		}
		
		@Override
		public void setParameters(POID<? extends ParameterSet> value) {
			if (isProxy()) {
				// Resolves the parameter set POID under "parameters".
				setGenericAttribute(ParameterSet.class, "parameters", (ParameterSet)resolvePOID("parameters", value));
			} else {
				parameters = (ParameterSet)resolvePOID("parameters", value);
			}
		}

		@Override
		public void setParameters(POID poid, String memberClass) {
			if (isProxy()) {
				setGenericAttribute(ParameterSet.class, "parameters", (ParameterSet)resolveRefPath("parameters", poid, memberClass));
			} else {
				parameters = (ParameterSet)resolveRefPath("parameters", poid, memberClass);
			}
		}

		@Override
		public void setParameters(ParameterSet value) {
			if (isProxy()) {
				setGenericAttribute(ParameterSet.class, "parameters", value);
			} else {
				parameters = value;
			}
		}


		//PartTypeDefinition partType
		@Override
		public PartTypeDefinition getPartType() {
			return getGenericAttribute(PartTypeDefinition.class, "partType");
		}
		
		@Override
		public void setPartType(POID<? extends PartTypeDefinition> value) {
			if (isProxy()) {
				// Resolves the part type POID under "partType".
				setGenericAttribute(PartTypeDefinition.class, "partType", (PartTypeDefinition)resolvePOID("partType", value));
			} else {
				partType = (PartTypeDefinition)resolvePOID("partType", value);
			}
		}

		@Override
		public void setPartType(POID poid, String memberClass) {
			if (isProxy()) {
				setGenericAttribute(PartTypeDefinition.class, "partType", (PartTypeDefinition)resolveRefPath("partType", poid, memberClass));
			} else {
				partType = (PartTypeDefinition)resolveRefPath("partType", poid, memberClass);
			}
		}

		@Override
		public void setPartType(PartTypeDefinition value) {
			if (isProxy()) {
				setGenericAttribute(PartTypeDefinition.class, "partType", value);
			} else {
				partType = value;
			}
		}


		//Part symmetricPart
		@Override
		public Part getSymmetricPart() {
			return getGenericAttribute(Part.class, "symmetricPart");
		}
		
		@Override
		public void setSymmetricPart(POID<? extends Part> value) {
			if (isProxy()) {
				// The symmetric counterpart is itself a Part, resolved from its POID under
				// "symmetricPart".
				setGenericAttribute(Part.class, "symmetricPart", (Part)resolvePOID("symmetricPart", value));
			} else {
				symmetricPart = (Part)resolvePOID("symmetricPart", value);
			}
		}

		@Override
		public void setSymmetricPart(POID poid, String memberClass) {
			if (isProxy()) {
				setGenericAttribute(Part.class, "symmetricPart", (Part)resolveRefPath("symmetricPart", poid, memberClass));
			} else {
				symmetricPart = (Part)resolveRefPath("symmetricPart", poid, memberClass);
			}
		}

		@Override
		public void setSymmetricPart(Part value) {
			if (isProxy()) {
				setGenericAttribute(Part.class, "symmetricPart", value);
			} else {
				symmetricPart = value;
			}
		}


		//-- behaviour methods -----------------------------------------------------

		@Override
		public WeightMeasure getWeight() {
			// A proxy first resolves its own POID to the referenced object, and a non-proxy uses
			// itself. ToolBox then calls the getter named "weight" on that object, and a result of
			// another type fails the cast.
			return (WeightMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "weight");
		}



		@Override
		public Boolean getSymmetric() {
			// Same lookup as getWeight, calling the "symmetric" getter and casting the result to
			// Boolean.
			return (Boolean) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "symmetric");
		}



		@Override
		public LengthMeasure getTotalLength() {
			// Resolves the real object for a proxy, then calls the "totalLength" getter through
			// ToolBox.
			return (LengthMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "totalLength");
		}



		@Override
		public LengthMeasure getTotalWidth() {
			// Same resolution, then the "totalWidth" getter.
			return (LengthMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "totalWidth");
		}



		@Override
		public LengthMeasure getTotalHeight() {
			// Same resolution, then the "totalHeight" getter.
			return (LengthMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "totalHeight");
		}



		@Override
		public AssemblyNode getAssembly() {
			// Calls the "assembly" getter on the resolved object and casts the result to
			// AssemblyNode.
			return (AssemblyNode) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "assembly");
		}



		@Override
		public Set<TimeSeriesRecord> getRecordedData() {
			// The result is cast to a raw Set, so the TimeSeriesRecord element type is not checked
			// here.
			return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "recordedData");
		}



}
