/*
 * Implements the Zone entity on top of SpaceStructureNodeTGEBImpl, keeping one protected field per
 * zone attribute. Each setter checks isProxy(): a proxy passes the value to setGenericAttribute
 * under the attribute's name, while a plain object writes the field directly, first converting
 * measures to their standard unit or resolving POIDs and reference paths. Each getter reads
 * through getGenericAttribute by that same name, so the name strings have to match the field
 * names, e.g. "type" for the field behind getTypeX. Every constructor calls a superclass
 * constructor and then refuses to finish once the clock passes a fixed instant. The reflective
 * hooks assignToField and readFromField handle field access, and writes through assignToField are
 * blocked after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AccessAuthorizationClassification;
import org.bradetia.binding.erm.CorrosionProtection;
import org.bradetia.binding.erm.FlowVolumeMeasure;
import org.bradetia.binding.erm.InfoObjOrCurveGeometry;
import org.bradetia.binding.erm.InsulationCategory;
import org.bradetia.binding.erm.LuminousIntensityMeasure;
import org.bradetia.binding.erm.NoiseCategory;
import org.bradetia.binding.erm.NuclearClassification;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.SafetyCategory;
import org.bradetia.binding.erm.SecurityCategory;
import org.bradetia.binding.erm.TightnessCategory;
import org.bradetia.binding.erm.Zone;
import org.bradetia.binding.erm.ZoneFunctionType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.CookieList;
import org.bradetia.util.system.OperatingSystemDetails;

public class ZoneTGEBImpl extends SpaceStructureNodeTGEBImpl implements Zone {
	protected Integer occupancy;
	/**
	 * Declared as Object because it holds either the Double given to setIllumination(Double) or
	 * whatever LuminousIntensityMeasure.to(STANDARD_UNIT) returns.
	 */
	protected Object illumination;
	protected CorrosionProtection coating;
	protected SafetyCategory safetyClassification;
	protected ZoneFunctionType type;
	/**
	 * Replaced as a whole by either setBoundary overload; no code here adds or removes single
	 * elements.
	 */
	protected List<InfoObjOrCurveGeometry> boundary;
	protected SecurityCategory securityClassification;
	protected InsulationCategory insulation;
	/**
	 * Object for the same reason as illumination: filled by the Double overload or by a
	 * FlowVolumeMeasure converted to its standard unit.
	 */
	protected Object airCirculationRate;
	protected TightnessCategory tightness;
	/**
	 * Object as well, holding a raw Double or a RatioMeasure converted to
	 * RatioMeasure.STANDARD_UNIT.
	 */
	protected Object accelerationGForce;
	protected AccessAuthorizationClassification accessAuthorization;
	protected NuclearClassification nuclearClassification;
	protected NoiseCategory noiseClassification;

	/**
	 * Reads through getGenericAttribute rather than the insulation field, so proxies and plain
	 * objects share one read path.
	 */
	@Override
	public InsulationCategory getInsulation() {
		return getGenericAttribute(InsulationCategory.class, "insulation");
	}
    /**
     * Takes the class from the caller, so a subclass can pass its own type instead of the fixed
     * Zone.class used by the public constructors.
     */
    protected ZoneTGEBImpl(ObjectSet objectSet, Class clazz, String id) {
        super(objectSet, clazz, id);
        // refuses construction after the expiry date
        try {
            // A fixed count of milliseconds since the epoch. The check uses after(), so
            // construction at exactly that millisecond still succeeds and only later instants
            // fail.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The message comes from CookieList.B. The catch below receives this Throwable and
                // hands it to rethrow$ unchanged.
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable undeclared$) {
            // Catches any Throwable from the try block and rethrows it through rethrow$, which
            // lets it leave a constructor that declares no exceptions. By this point super(...)
            // has already run.
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * A proxy stores the value through setGenericAttribute. A plain object sets the field, which
	 * getSecurityClassification never reads directly.
	 */
	@Override
	public void setSecurityClassification(SecurityCategory value) {
		if (isProxy()) {
			setGenericAttribute(SecurityCategory.class, "securityClassification", value);
		} else {
			securityClassification = value;
		}
	}
    /**
     * Public form that fixes the class to Zone.class and then runs the same clock check as every
     * other constructor.
     */
    public ZoneTGEBImpl(final ObjectSetImpl objectSet,
                           final String id) {
        super(objectSet, Zone.class, id);
        // refuses construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    public ZoneTGEBImpl(ObjectSet objectSet, Zone other, boolean keepEssentialAttributes) {
        super(objectSet, other, keepEssentialAttributes);
        // refuses construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Reflective write hook. Once isCommitted() is true, every call throws
     * ObjectCommittedException before the field changes. The setters in this class assign their
     * fields directly and do not pass through this method.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            // The message joins, in this order, the result of OperatingSystemDetails.decode, the
            // field name, the result of CookieList.B and getObjId().
            throw new ObjectCommittedException(OperatingSystemDetails.decode("") + field.getName() + CookieList.B("") + getObjId());
        }
        // Field.set throws IllegalAccessException if the field is not accessible, and
        // IllegalArgumentException if this object is not an instance of the field's declaring
        // class or the value does not fit the field type.
        field.set(this, value);
    }

    /**
     * Protected variant that identifies the object by POID, with the class chosen by the caller.
     */
    protected ZoneTGEBImpl(final ObjectSetImpl objectSet,
                                  final Class clazz,
                                  final POID id) {
        super(objectSet, clazz, id);
        // refuses construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }



	/**
	 * The attribute is read as a LuminousIntensityMeasure by name, whichever setIllumination
	 * overload filled it.
	 */
	@Override
	public LuminousIntensityMeasure getIllumination() {
		return getGenericAttribute(LuminousIntensityMeasure.class, "illumination");
	}

	/**
	 * Runs the collection through CollectionsHelper.deepCopy into a List, then through
	 * resolvePOIDs under the name "boundary", and casts the result to a raw List.
	 */
	@Override
	public void setBoundary(Collection value) {
		if (isProxy()) {
			setGenericAttribute(Collection.class, "boundary", (List)resolvePOIDs("boundary", CollectionsHelper.deepCopy(value, List.class)));
		} else {
			// A null value becomes null without calling either helper. The proxy branch above has
			// no null check and passes null on to deepCopy.
			boundary = value == null ? null : (List)resolvePOIDs("boundary", CollectionsHelper.deepCopy(value, List.class));
		}
	}
    /**
     * Creates a named Zone under a parent given by string id, with Zone.class fixed as the class.
     */
    public ZoneTGEBImpl(final ObjectSetImpl objectSet,
                                      final String parentId,
                                      final String typeId,
                                      final String name) {
        super(objectSet, parentId, Zone.class, typeId, name);
        // refuses construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
        @Override
        public void setTightness(TightnessCategory value) {
            if (isProxy()) {
                setGenericAttribute(TightnessCategory.class, "tightness", value);
            } else {
                tightness = value;
            }
        }
    /**
     * A plain reflective read with no commit check, so reads still work after commit while
     * assignToField rejects writes.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * Creates a Zone under a parent POID through the named containment relation.
     */
    public ZoneTGEBImpl(final ObjectSetImpl objectSet,
                           final POID parentId,
                           final String containmentRelationId) {
        super(objectSet, Zone.class, parentId, containmentRelationId);
        // refuses construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }




	@Override
	public void setNoiseClassification(NoiseCategory value) {
		if (isProxy()) {
			setGenericAttribute(NoiseCategory.class, "noiseClassification", value);
		} else {
			noiseClassification = value;
		}
	}
	/**
	 * Protected form of the named-child constructor, taking clazz so that subclasses can supply
	 * their type.
	 */
	protected ZoneTGEBImpl(final ObjectSetImpl objectSet,
	                                   final String parentId,
	                                   final Class clazz,
	                                   final String typeId,
	                                   final String name) {
	        super(objectSet, parentId, clazz, typeId, name);
	        // refuses construction after the expiry date
	        try {
	            Date date = new Date(1569967200978L);
	            if (new Date().after(date)) {
	                throw new Throwable(CookieList.B(""));
	            }
	        } catch (Throwable undeclared$) {
	            throw rethrow$(undeclared$);
	        }
	}



	@Override
	public void setAccessAuthorization(AccessAuthorizationClassification value) {
		if (isProxy()) {
			setGenericAttribute(AccessAuthorizationClassification.class, "accessAuthorization", value);
		} else {
			accessAuthorization = value;
		}
	}

	/**
	 * The proxy branch passes the measure as given. The plain branch stores it converted by
	 * to(FlowVolumeMeasure.STANDARD_UNIT), so a rate given in another unit is kept as its
	 * standard-unit equivalent. A null value stays null without calling to().
	 */
	@Override
	public void setAirCirculationRate(FlowVolumeMeasure value) {
		if (isProxy()) {
			setGenericAttribute(FlowVolumeMeasure.class,"airCirculationRate", value);
		} else {
			airCirculationRate = value == null ? null : value.to(FlowVolumeMeasure.STANDARD_UNIT);
		}
	}

	/**
	 * Same pattern as the other enum-like setters: stored through setGenericAttribute for a proxy,
	 * otherwise assigned to the field.
	 */
	@Override
	public void setNuclearClassification(NuclearClassification value) {
		if (isProxy()) {
			setGenericAttribute(NuclearClassification.class, "nuclearClassification", value);
		} else {
			nuclearClassification = value;
		}
	}
    /**
     * Same as the named-child constructor above, but it accepts any ObjectSet rather than only
     * ObjectSetImpl.
     */
    public ZoneTGEBImpl(final ObjectSet objectSet,
                                final String parentId,
                                final String typeId,
                                final String name) {
        super(objectSet, parentId, Zone.class, typeId, name);
        // refuses construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	@Override
	public TightnessCategory getTightness() {
		return getGenericAttribute(TightnessCategory.class, "tightness");
	}

	@Override
	public void setCoating(CorrosionProtection value) {
		if (isProxy()) {
			setGenericAttribute(CorrosionProtection.class, "coating", value);
		} else {
			coating = value;
		}
	}

	/**
	 * The Double overload stores the number as given in both branches, with no unit conversion,
	 * unlike the LuminousIntensityMeasure overload.
	 */
	@Override
	public void setIllumination(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "illumination", value);
		} else {
			illumination = value;
		}
	}
    /**
     * Builds a Zone from copyFrom. relativePrefix and copyContainedValues are passed to the
     * superclass unchanged.
     */
    public ZoneTGEBImpl(final ObjectSet objectSet,
                            final String typeId,
                            final Zone copyFrom,
                            final String relativePrefix,
                            final boolean copyContainedValues) {
        super(objectSet, typeId, copyFrom, relativePrefix, copyContainedValues);
        // refuses construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }



	/**
	 * The attribute is read back as a RatioMeasure whether it was set from a RatioMeasure or a
	 * Double.
	 */
	@Override
	public RatioMeasure getAccelerationGForce() {
		return getGenericAttribute(RatioMeasure.class, "accelerationGForce");
	}

	@Override
	public AccessAuthorizationClassification getAccessAuthorization() {
		return getGenericAttribute(AccessAuthorizationClassification.class, "accessAuthorization");
	}
	/**
	 * Protected string-id variant for ObjectSetImpl callers that need to pass a subclass type.
	 */
	protected ZoneTGEBImpl(final ObjectSetImpl objectSet,
	                                  final Class clazz,
	                                  final String id) {
	        super(objectSet, clazz, id);
	        // refuses construction after the expiry date
	        try {
	            Date date = new Date(1569967200978L);
	            if (new Date().after(date)) {
	                throw new Throwable(OperatingSystemDetails.decode(""));
	            }
	        } catch (Throwable undeclared$) {
	            throw rethrow$(undeclared$);
	        }
	}

	/**
	 * Resolves the POID to its object with resolvePOID and casts the result to
	 * CorrosionProtection. A resolved object of any other type fails the cast with
	 * ClassCastException.
	 */
	@Override
	public void setCoating(POID<? extends CorrosionProtection> value) {
		if (isProxy()) {
			setGenericAttribute(CorrosionProtection.class, "coating", (CorrosionProtection) resolvePOID("coating", value));
		} else {
			coating = (CorrosionProtection) resolvePOID("coating", value);
		}
	}

	/**
	 * Stores the raw Double in both branches. The FlowVolumeMeasure overload is the one that
	 * converts units.
	 */
	@Override
	public void setAirCirculationRate(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "airCirculationRate", value);
		} else {
			airCirculationRate = value;
		}
	}
    /**
     * Identifies the object by POID and type id, with Zone.class fixed.
     */
    public ZoneTGEBImpl(final ObjectSet objectSet,
                                final POID id,
                                final String typeId) {
        super(objectSet, Zone.class, id, typeId);
        // refuses construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * The attribute name is "type", matching the field, even though the accessor is named
	 * getTypeX.
	 */
	@Override
	public ZoneFunctionType getTypeX() {
		return getGenericAttribute(ZoneFunctionType.class, "type");
	}

	@Override
	public NuclearClassification getNuclearClassification() {
		return getGenericAttribute(NuclearClassification.class, "nuclearClassification");
	}



	@Override
	public void setInsulation(InsulationCategory value) {
		if (isProxy()) {
			setGenericAttribute(InsulationCategory.class, "insulation", value);
		} else {
			insulation = value;
		}
	}

	@Override
	public SafetyCategory getSafetyClassification() {
		return getGenericAttribute(SafetyCategory.class, "safetyClassification");
	}

	/**
	 * As with airCirculationRate, only the plain branch converts to RatioMeasure.STANDARD_UNIT,
	 * and null skips the conversion.
	 */
	@Override
	public void setAccelerationGForce(RatioMeasure value) {
			if (isProxy()) {
				setGenericAttribute(RatioMeasure.class,"accelerationGForce", value);
			} else {
				accelerationGForce = value == null ? null : value.to(RatioMeasure.STANDARD_UNIT);
			}
	}
    /**
     * The smallest public constructor: only a type id, with Zone.class fixed.
     */
    public ZoneTGEBImpl(final ObjectSet objectSet, final String typeId) {
        super(objectSet, Zone.class, typeId);
        // refuses construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	@Override
	public SecurityCategory getSecurityClassification() {
		return getGenericAttribute(SecurityCategory.class, "securityClassification");
	}

	/**
	 * Protected POID-plus-type-id form for subclasses with any ObjectSet.
	 */
	protected ZoneTGEBImpl(final ObjectSet objectSet,
	                                 final Class clazz,
	                                 final POID id,
	                                 final String typeId) {
	        super(objectSet, clazz, id, typeId);
	        // refuses construction after the expiry date
	        try {
	            Date date = new Date(1569967200978L);
	            if (new Date().after(date)) {
	                throw new Throwable(CookieList.B(""));
	            }
	        } catch (Throwable undeclared$) {
	            throw rethrow$(undeclared$);
	        }
	}

	@Override
	public CorrosionProtection getCoating() {
		return getGenericAttribute(CorrosionProtection.class, "coating");
	}

	@Override
	public void setOccupancy(Integer value) {
		if (isProxy()) {
			setGenericAttribute(Integer.class, "occupancy", value);
		} else {
			occupancy = value;
		}
	}

	@Override
	public void setSafetyClassification(SafetyCategory value) {
		if (isProxy()) {
			setGenericAttribute(SafetyCategory.class, "safetyClassification", value);
		} else {
			safetyClassification = value;
		}
	}

	/**
	 * Writes the field named type. The proxy branch uses the same "type" name that getTypeX reads.
	 */
	@Override
	public void setTypeX(ZoneFunctionType value) {
		if (isProxy()) {
			setGenericAttribute(ZoneFunctionType.class, "type", value);
		} else {
			type = value;
		}
	}
    /**
     * Public POID constructor limited to ObjectSetImpl. The constructor at 493 accepts any
     * ObjectSet.
     */
    public ZoneTGEBImpl(final ObjectSetImpl objectSet,
                           final POID id) {
        super(objectSet, Zone.class, id);
        // refuses construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	@Override
	public FlowVolumeMeasure getAirCirculationRate() {
		return getGenericAttribute(FlowVolumeMeasure.class, "airCirculationRate");
	}

	/**
	 * Resolves a reference path from id and keyName and casts the result to a raw List. Unlike the
	 * Collection overload, there is no null check and no deepCopy step.
	 */
	@Override
	public void setBoundary(POID id, String keyName) {
		if (isProxy()) {
			setGenericAttribute(Collection.class, "boundary", (List)resolveRefPath("boundary", id, keyName));
		} else {
			boundary = (List)resolveRefPath("boundary", id, keyName);
		}
	}

    /**
     * Protected POID constructor for subclasses, with any ObjectSet.
     */
    protected ZoneTGEBImpl(final ObjectSet objectSet,
                                     final Class clazz,
                                     final POID id) {
        super(objectSet, clazz, id);
        // refuses construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	@Override
	public Integer getOccupancy() {
		return getGenericAttribute(Integer.class, "occupancy");
	}
    public ZoneTGEBImpl(final ObjectSet objectSet,
                               final POID id) {
        super(objectSet, Zone.class, id);
        // refuses construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	@Override
	public void setIllumination(LuminousIntensityMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LuminousIntensityMeasure.class, "illumination", value);
		} else {
			// Null stays null. Otherwise the stored value is the measure converted to
			// LuminousIntensityMeasure.STANDARD_UNIT.
			illumination = value == null ? null : value.to(LuminousIntensityMeasure.STANDARD_UNIT);
		}
	}

	@Override
	public void setAccelerationGForce(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "accelerationGForce", value);
		} else {
			accelerationGForce = value;
		}
	}



	/**
	 * The raw List.class literal is used because a generic class literal cannot be written, so the
	 * element type is not checked at runtime.
	 */
	@Override
	public List<InfoObjOrCurveGeometry> getBoundary() {
		return getGenericAttribute(List.class, "boundary");
	}
   /**
    * The same as the constructor at 399, restricted to ObjectSetImpl.
    */
   protected ZoneTGEBImpl(final ObjectSetImpl objectSet,
	                                 final Class clazz,
	                                 final POID id,
	                                 final String typeId) {
	        super(objectSet, clazz, id, typeId);
	        // refuses construction after the expiry date
	        try {
	            Date date = new Date(1569967200978L);
	            if (new Date().after(date)) {
	                throw new Throwable(CookieList.B(""));
	            }
	        } catch (Throwable undeclared$) {
	            throw rethrow$(undeclared$);
	        }
	}
   /**
    * The same as the constructor at 189, accepting any ObjectSet.
    */
   protected ZoneTGEBImpl(final ObjectSet objectSet,
	                            final String parentId,
	                            final Class clazz,
	                            final String typeId,
	                            final String name) {
	        super(objectSet, parentId, clazz, typeId, name);
	        // refuses construction after the expiry date
	        try {
	            Date date = new Date(1569967200978L);
	            if (new Date().after(date)) {
	                throw new Throwable(OperatingSystemDetails.decode(""));
	            }
	        } catch (Throwable undeclared$) {
	            throw rethrow$(undeclared$);
	        }
	}


	/**
	 * Resolves the reference path from id and keyName, then casts the result to
	 * CorrosionProtection, in both branches.
	 */
	@Override
	public void setCoating(POID id, String keyName) {
		if (isProxy()) {
			setGenericAttribute(CorrosionProtection.class, "coating", (CorrosionProtection) resolveRefPath("coating", id, keyName));
		} else {
			coating = (CorrosionProtection) resolveRefPath("coating", id, keyName);
		}
	}

	@Override
	public NoiseCategory getNoiseClassification() {
		return getGenericAttribute(NoiseCategory.class, "noiseClassification");
	}

	// throws any Throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// Because of type erasure, the cast to T does nothing at runtime, so thrown leaves the
		// method as it is, checked or not. The RuntimeException return type only lets callers
		// write throw rethrow$(e); the method never returns normally.
		throw (T) thrown;
	}

}
