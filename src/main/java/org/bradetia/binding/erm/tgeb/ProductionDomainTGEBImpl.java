/*
 * Binds a production domain record to its object set. The ground plan, locality and aerial view
 * references are kept in fields, and its collections (work centers, facilities, shifts and so on)
 * are read through a named getter. Every setter branches on isProxy(): a proxy passes the value to
 * setGenericAttribute, while any other instance writes its own field. Setter overloads take the
 * object itself, a typed POID resolved by resolvePOID, or a POID plus a path resolved by
 * resolveRefPath, so each stores a resolved object. Reflective field access goes through
 * readFromField and assignToField, and assignToField refuses writes after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Facility;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.ImageGeometry;
import org.bradetia.binding.erm.Locality;
import org.bradetia.binding.erm.Location;
import org.bradetia.binding.erm.ProductionDomain;
import org.bradetia.binding.erm.ProductionTypeDefinition;
import org.bradetia.binding.erm.Resource;
import org.bradetia.binding.erm.ResourcePool;
import org.bradetia.binding.erm.ShiftDefinition;
import org.bradetia.binding.erm.TransportationNetwork;
import org.bradetia.binding.erm.WorkCenter;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.dispatch.DispatchException;
import org.bradetia.util.system.OperatingSystemDetails;

public class ProductionDomainTGEBImpl extends ErmObjectTGEBImpl implements ProductionDomain {

	/**
	 * Assigned directly only on a non-proxy instance; on a proxy the same value goes through
	 * setGenericAttribute under the name "groundPlan" and this field is left untouched.
	 */
	protected Geometry groundPlan;

	/**
	 * Same proxy rule as groundPlan, under the attribute name "locality".
	 */
	protected Locality locality;

	/**
	 * Same proxy rule as groundPlan, under the attribute name "aerialView".
	 */
	protected ImageGeometry aerialView;

	@Override
	public void setAerialView(POID poid, String path) {
		// resolveRefPath turns the POID and path into the referenced object before either branch
		// stores it; the early return keeps a proxy from also writing its own field.
		if (isProxy()) {
			setGenericAttribute(ImageGeometry.class, "aerialView",
					(ImageGeometry) resolveRefPath("aerialView", poid, path));
			return;
		}
		this.aerialView = (ImageGeometry) resolveRefPath("aerialView", poid, path);
	}

	@Override
	public void setGroundPlan(POID poid, String path) {
		if (isProxy()) {
			setGenericAttribute(Geometry.class, "groundPlan", (Geometry) resolveRefPath("groundPlan", poid, path));
			return;
		}
		this.groundPlan = (Geometry) resolveRefPath("groundPlan", poid, path);
	}

	protected ProductionDomainTGEBImpl(ObjectSetImpl objSet, String name, Class clazz, String templateName,
			String globalUniqueId) {
		// The superclass constructor runs first, as Java requires, so the base object is already
		// set up when the check below throws.
		super(objSet, name, clazz, templateName, globalUniqueId);
		// refuses construction once the fixed expiry date has passed
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OperatingSystemDetails.decode(""));
			}
		} catch (Throwable ex) {
			// Because the rethrow call never returns normally, the throw in front of it lets the
			// compiler accept that the constructor ends here without a throws clause.
			throw rethrow(ex);
		}
	}

	/**
	 * Same as the constructor above, but takes the ObjectSet interface instead of ObjectSetImpl.
	 */
	protected ProductionDomainTGEBImpl(ObjectSet objSet, String name, Class clazz, String templateName,
			String globalUniqueId) {
		super(objSet, name, clazz, templateName, globalUniqueId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DispatchException.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	@Override
	public void setGroundPlan(Geometry groundPlan) {
		if (isProxy()) {
			// An unresolved value, including null, is passed through as given; only the POID
			// overloads resolve first.
			setGenericAttribute(Geometry.class, "groundPlan", groundPlan);
			return;
		}
		this.groundPlan = groundPlan;
	}

	@Override
	public Locality getLocality() {
		// Unlike the setters, the getter does not branch on isProxy(); proxy and non-proxy both
		// read through getGenericAttribute.
		return getGenericAttribute(Locality.class, "locality");
	}

	@Override
	public Set<WorkCenter> getWorkCenters() {
		// For a proxy, resolveObjRef(getPOID()) first finds the real object, so the reflective
		// "workCenters" getter reads that object's set and not the proxy's; the raw Set cast is
		// unchecked.
		return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "workCenters");
	}

	@Override
	public Set<Facility> getFacilities() {
		// Same lookup as getWorkCenters, with the getter name "facilities".
		return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "facilities");
	}

	protected ProductionDomainTGEBImpl(ObjectSet objSet, Class clazz, String templateName) {
		super(objSet, clazz, templateName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OperatingSystemDetails.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	@Override
	public void setLocality(POID<? extends Locality> locality) {
		if (isProxy()) {
			// resolvePOID maps the typed POID to its object, and the cast to Locality throws
			// ClassCastException if a non-null result of another type comes back.
			setGenericAttribute(Locality.class, "locality", (Locality) resolvePOID("locality", locality));
			return;
		}
		this.locality = (Locality) resolvePOID("locality", locality);
	}

	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		// Reads the given field from this instance; an IllegalAccessException from Field.get
		// reaches the caller unchanged.
		return f.get(this);
	}

	protected ProductionDomainTGEBImpl(ObjectSet objSet, Class targetClass, POID targetPOID) {
		super(objSet, targetClass, targetPOID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DispatchException.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	public ProductionDomainTGEBImpl(ObjectSet objSet, POID poid, String refName) {
		// Public form that fixes the bound interface to ProductionDomain and passes the POID and
		// reference name to the superclass.
		super(objSet, ProductionDomain.class, poid, refName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OperatingSystemDetails.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	@Override
	protected void assignToField(Field f, Object val) throws IllegalAccessException {
		// Once isCommitted() is true, any reflective write fails with ObjectCommittedException,
		// whose message includes the field name and getObjId(); before commit the value is set on
		// this instance.
		if (isCommitted())
			throw new ObjectCommittedException(DispatchException.decode("") + f.getName()
					+ OperatingSystemDetails.decode("") + getObjId());
		f.set(this, val);
	}

	protected ProductionDomainTGEBImpl(ObjectSetImpl objSet, Class clazz, String objId) {
		super(objSet, clazz, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DispatchException.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	protected ProductionDomainTGEBImpl(ObjectSetImpl objSet, Class targetClass, POID targetPOID, String targetType) {
		super(objSet, targetClass, targetPOID, targetType);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OperatingSystemDetails.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	public ProductionDomainTGEBImpl(ObjectSetImpl objSet, POID poid) {
		// Public form for an ObjectSetImpl that fixes the type to ProductionDomain and identifies
		// the object by its POID.
		super(objSet, ProductionDomain.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DispatchException.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	public ProductionDomainTGEBImpl(ObjectSet objSet, String name, String templateName, String globalUniqueId) {
		// Creates a named object from a template with a global unique id, with the type fixed to
		// ProductionDomain.
		super(objSet, name, ProductionDomain.class, templateName, globalUniqueId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OperatingSystemDetails.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	@Override
	public ImageGeometry getAerialView() {
		// Both proxy and non-proxy read through getGenericAttribute, matching getLocality.
		return getGenericAttribute(ImageGeometry.class, "aerialView");
	}

	@Override
	public void setLocality(Locality locality) {
		if (isProxy()) {
			// The given locality is stored unresolved; on a proxy it goes to the generic
			// attribute, otherwise straight to the field.
			setGenericAttribute(Locality.class, "locality", locality);
			return;
		}
		this.locality = locality;
	}

	@Override
	public void setGroundPlan(POID<? extends Geometry> groundPlan) {
		if (isProxy()) {
			// Same resolution as setLocality(POID), here cast to Geometry.
			setGenericAttribute(Geometry.class, "groundPlan", (Geometry) resolvePOID("groundPlan", groundPlan));
			return;
		}
		this.groundPlan = (Geometry) resolvePOID("groundPlan", groundPlan);
	}

	@Override
	public void setAerialView(ImageGeometry aerialView) {
		if (isProxy()) {
			setGenericAttribute(ImageGeometry.class, "aerialView", aerialView);
			return;
		}
		this.aerialView = aerialView;
	}

	@Override
	public Geometry getGroundPlan() {
		// Read through getGenericAttribute for every instance, whether or not it is a proxy.
		return getGenericAttribute(Geometry.class, "groundPlan");
	}

	@Override
	public Set<ShiftDefinition> getShiftDefinitions() {
		// Uses the same resolved-target rule as getWorkCenters, calling the "shiftDefinitions"
		// getter.
		return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "shiftDefinitions");
	}

	public ProductionDomainTGEBImpl(ObjectSetImpl objSet, POID thisPOID, String refName) {
		super(objSet, ProductionDomain.class, thisPOID, refName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DispatchException.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	public ProductionDomainTGEBImpl(ObjectSetImpl objSet, String templateName) {
		// Template-only form that leaves name and global unique id to the superclass.
		super(objSet, ProductionDomain.class, templateName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OperatingSystemDetails.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	protected ProductionDomainTGEBImpl(ObjectSetImpl objSet, Class clazz, POID poid) {
		super(objSet, clazz, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DispatchException.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	protected ProductionDomainTGEBImpl(ObjectSet objSet, Class targetClass, POID targetPOID, String targetType) {
		super(objSet, targetClass, targetPOID, targetType);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OperatingSystemDetails.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	@Override
	public Set<TransportationNetwork> getNetworks() {
		// Uses the same resolved-target rule as getWorkCenters, calling the "networks" getter.
		return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "networks");
	}

	@Override
	public void setLocality(POID poid, String path) {
		if (isProxy()) {
			// Path-based form: resolveRefPath resolves the locality before the proxy branch
			// chooses where to store it.
			setGenericAttribute(Locality.class, "locality", (Locality) resolveRefPath("locality", poid, path));
			return;
		}
		this.locality = (Locality) resolveRefPath("locality", poid, path);
	}

	public ProductionDomainTGEBImpl(ObjectSet objSet, String templateName) {
		super(objSet, ProductionDomain.class, templateName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DispatchException.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	@Override
	public Set<ProductionTypeDefinition> getProductionTypeDefs() {
		// Uses the same resolved-target rule as getWorkCenters, calling the "productionTypeDefs"
		// getter.
		return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "productionTypeDefs");
	}

	public ProductionDomainTGEBImpl(ObjectSet objSet, POID thisPOID) {
		super(objSet, ProductionDomain.class, thisPOID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OperatingSystemDetails.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	@Override
	public Set<Resource> getResources() {
		// Uses the same resolved-target rule as getWorkCenters, calling the "resources" getter.
		return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "resources");
	}

	@Override
	public Set<ResourcePool> getResourcePools() {
		// Uses the same resolved-target rule as getWorkCenters, calling the "resourcePools"
		// getter.
		return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "resourcePools");
	}

	public ProductionDomainTGEBImpl(ObjectSetImpl objSet, String name, String templateName, String globalUniqueId) {
		super(objSet, name, ProductionDomain.class, templateName, globalUniqueId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DispatchException.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	public ProductionDomainTGEBImpl(ObjectSet objSet, ProductionDomain source, boolean copyValues) {
		// Builds from an existing ProductionDomain; copyValues is handed to the superclass, which
		// decides what is copied.
		super(objSet, source, copyValues);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(OperatingSystemDetails.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	@Override
	public void setAerialView(POID<? extends ImageGeometry> aerialView) {
		if (isProxy()) {
			// Resolves the typed POID, then casts to ImageGeometry, before the proxy branch stores
			// it.
			setGenericAttribute(ImageGeometry.class, "aerialView", (ImageGeometry) resolvePOID("aerialView", aerialView));
			return;
		}
		this.aerialView = (ImageGeometry) resolvePOID("aerialView", aerialView);
	}

	@Override
	public Set<Location> getLocations() {
		// Uses the same resolved-target rule as getWorkCenters, calling the "locations" getter.
		return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "locations");
	}

	public ProductionDomainTGEBImpl(ObjectSet objSet, String name, ProductionDomain prototype, String templateName,
			boolean cloneContainers) {
		// Builds from a prototype under a new name and template; cloneContainers is handed to the
		// superclass unchanged.
		super(objSet, name, prototype, templateName, cloneContainers);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DispatchException.decode(""));
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	// rethrows any throwable unchecked, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// At each call site T is inferred as RuntimeException, so the erased cast does nothing at
		// run time and the original throwable, checked or not, propagates as is; the
		// RuntimeException return type exists only so callers can write throw rethrow(ex).
		throw (T) thrown;
	}
}
