/*
 * Binds the attributes of a moulded form structure node (offset points, boundary, symmetry,
 * parameters, surfaces, measures and a function type) onto a node object that is either local or a
 * proxy. Every constructor delegates to a superclass constructor and then compares the system
 * clock with a fixed instant, failing construction once that instant has passed. Each setter asks
 * isProxy(): a proxy hands the value to setGenericAttribute under the attribute's name, while a
 * local node writes the matching protected field itself, resolving POIDs or converting measures
 * first. Every getter reads through getGenericAttribute by name, never from the field directly.
 * The reflective hooks at the end write and read the fields by Field object, and writes are
 * refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AreaMeasure;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.InfoObjRefOrMfc;
import org.bradetia.binding.erm.MouldedFormPoint;
import org.bradetia.binding.erm.MouldedFormStructureNode;
import org.bradetia.binding.erm.ParameterSet;
import org.bradetia.binding.erm.SurfaceGeometry;
import org.bradetia.binding.erm.Symmetry;
import org.bradetia.binding.erm.SystemFunctionType;
import org.bradetia.binding.erm.VolumeMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TypeNotImplementedException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.thread.Mutex;

/**
 * Needed because results of resolvePOIDs, resolveRefPath and getGenericAttribute are cast to
 * generic types such as List<List<MouldedFormPoint>>, and because sneakyThrow casts to a type
 * variable.
 */
@SuppressWarnings({"unchecked"})
public class MouldedFormStructureNodeTGEBImpl extends ProductStructureNodeTGEBImpl implements MouldedFormStructureNode {
// ................................................... Attribute Declaration

	protected List<List<MouldedFormPoint>> 	offsetPoints;
	// Holds either a resolved list or null; in the proxy case the value is routed through
	// setGenericAttribute and this field is not written by the setters.
	protected List<InfoObjRefOrMfc> 		boundary;
	protected Symmetry 						symmetry;
	protected ParameterSet 					parameters;
	protected SurfaceGeometry 				mouldedSurface;
	protected Geometry 						shape;
	// Typed Object because the AreaMeasure overload stores a measure converted to the standard
	// unit, while the Double overload stores the raw number; readers must cope with both.
	protected Object 						surfaceArea;
	// Backs the accessors getTypeX and setTypeX; the generic attribute name used for it is "type",
	// not the accessor name.
	protected SystemFunctionType 			type;
	protected Object 						wettedSurfaceArea;
	// Like surfaceArea, this may hold a VolumeMeasure in the standard unit or a bare Double,
	// depending on which setter wrote it last.
	protected Object 						displacement;
	// Shares the Object typing of displacement, for the same reason: two setter overloads with
	// different value types.
	protected Object 						wettedDisplacement;

// .................................................. Constructors

	
	protected MouldedFormStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
		// The superclass constructor must run first, so the clock check below can only stop the
		// object from being handed back, not prevent whatever that constructor has already done.
		super(objectSetImpl, type, name);
		try {
			// refuses construction once the fixed expiry date has passed
			Date date = new Date(1569967200978L);
			// Date.after is strict, so construction still succeeds at exactly the fixed instant;
			// the result depends on the local system clock, and a clock set back lets construction
			// pass.
			if (new Date().after(date)) {
				// A plain Throwable is thrown here only to be caught by the catch just below; its
				// message is the text returned by decode.
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			// sneakyThrow never returns normally; the leading throw only satisfies the compiler
			// that this path ends, and the caller receives the original Throwable without it being
			// declared.
			throw sneakyThrow(thrown);
		}
	}

	
	// Same post-construction clock check as above, applied after building from a POID and a
	// reference path.
	protected MouldedFormStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
		super(objectSetImpl, type, poid, refPath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	protected MouldedFormStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
		super(objectSetImpl, rcid, type, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	// Public form that fixes the node type to MouldedFormStructureNode.class instead of taking a
	// Class argument; the clock check is identical apart from which decode supplies the message.
	public MouldedFormStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
		super(objectSetImpl, MouldedFormStructureNode.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Mutex.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	protected MouldedFormStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
		super(objectSetImpl, type, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	public MouldedFormStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
		super(objectSetImpl, MouldedFormStructureNode.class, poid, refPath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	public MouldedFormStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
		super(objectSetImpl, MouldedFormStructureNode.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	public MouldedFormStructureNodeTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
		super(objectSetImpl, rcid, MouldedFormStructureNode.class, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Mutex.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	// Builds from an existing node; how doCopy is used is left to the superclass, and the clock
	// check runs only after that work is done.
	public MouldedFormStructureNodeTGEBImpl(ObjectSet objectSet, MouldedFormStructureNode base, boolean doCopy) {
		super(objectSet, base, doCopy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Mutex.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	// The ObjectSet overloads mirror the ObjectSetImpl ones above, each followed by the same
	// fixed-instant check.
	public MouldedFormStructureNodeTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
		super(objectSet, MouldedFormStructureNode.class, poid, refPath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Mutex.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	protected MouldedFormStructureNodeTGEBImpl(ObjectSet objectSet, Class type, String name) {
		super(objectSet, type, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Mutex.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	protected MouldedFormStructureNodeTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
		super(objectSet, rcid, type, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	public MouldedFormStructureNodeTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, MouldedFormStructureNode.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Mutex.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	protected MouldedFormStructureNodeTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
		super(objectSet, type, poid, refPath);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Mutex.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	public MouldedFormStructureNodeTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, MouldedFormStructureNode.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Mutex.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	protected MouldedFormStructureNodeTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	// Versioned variant of the base-node constructor, passing rcid and version through to the
	// superclass before the check.
	public MouldedFormStructureNodeTGEBImpl(ObjectSet objectSet, String rcid, MouldedFormStructureNode base, String version, boolean doCopy) {
		super(objectSet, rcid, base, version, doCopy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Mutex.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	
	// Last of the constructors; like every one above it, it fails with the caught Throwable
	// rethrown once the current time is after the fixed instant.
	public MouldedFormStructureNodeTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
		super(objectSet, rcid, MouldedFormStructureNode.class, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

// .................................. Public access methods for attribute boundary

	@Override
	public void setBoundary(Collection newValue) {
  	  if(isProxy()) {
  		  // Proxy path: the incoming collection goes through CollectionsHelper.deepCopy as a List
  		  // and then resolvePOIDs for "boundary" before being handed on; the null guard of the
  		  // local branch is not applied here.
  		  setGenericAttribute(Collection.class, "boundary",
  				  (List<InfoObjRefOrMfc>) resolvePOIDs("boundary", CollectionsHelper.deepCopy(newValue, List.class)));
  		  return;
  	  }
   		// A null argument clears the field directly without calling deepCopy or resolvePOIDs;
   		// otherwise the resolved list is cast and stored.
   		boundary = newValue == null ? null : (List<InfoObjRefOrMfc>) resolvePOIDs("boundary", CollectionsHelper.deepCopy(newValue, List.class));
	}

	@Override
	public List<InfoObjRefOrMfc> getBoundary() {
	        // Reads by attribute name through the generic mechanism, whether the node is a proxy
	        // or local, so the raw List is returned with an unchecked conversion.
	        return  getGenericAttribute(List.class, "boundary");
	}
	  
	@Override
	public void setBoundary(POID newValue, String role) {
  	  if(isProxy()) {
  		  // The role overload resolves a single POID together with a role string via
  		  // resolveRefPath and casts the result to the list type.
  		  setGenericAttribute(Collection.class, "boundary", (List<InfoObjRefOrMfc>) resolveRefPath("boundary", newValue, role));
  		  return;
  	  }
		boundary = (List<InfoObjRefOrMfc>) resolveRefPath("boundary", newValue, role);
	}
	// .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .

// .................................. Public access methods for attribute mouldedSurface

	@Override
	public SurfaceGeometry getMouldedSurface() {
	        return  getGenericAttribute(SurfaceGeometry.class, "mouldedSurface");
	}
	  
	@Override
	public void setMouldedSurface(SurfaceGeometry newValue) {
  	  // Proxy writes go straight to setGenericAttribute with the value unchanged; only the local
  	  // branch assigns the field.
  	  if(isProxy()) {
  		  setGenericAttribute(SurfaceGeometry.class, "mouldedSurface", newValue);
  		  return;
  	  }
		mouldedSurface = newValue;
	}
	  
	@Override
	public void setMouldedSurface(POID newValue, String role) {
  	  if(isProxy()) {
  		  // The reference is resolved by POID and role before either storing path, so both
  		  // branches store the same resolved object.
  		  setGenericAttribute(SurfaceGeometry.class, "mouldedSurface", (SurfaceGeometry) resolveRefPath("mouldedSurface", newValue, role));
  		  return;
  	  }
		mouldedSurface = (SurfaceGeometry) resolveRefPath("mouldedSurface", newValue, role);
	}
	  
	@Override
	public void setMouldedSurface(POID<? extends SurfaceGeometry> newValue) {
  	  if(isProxy()) {
  		  // The typed POID overload uses resolvePOID, which takes no role, unlike the overload
  		  // just above.
  		  setGenericAttribute(SurfaceGeometry.class, "mouldedSurface", (SurfaceGeometry) resolvePOID("mouldedSurface", newValue));
  		  return;
  	  }
		mouldedSurface = (SurfaceGeometry) resolvePOID("mouldedSurface", newValue);
	}
	// .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .

// .................................. Public access methods for attribute offsetPoints

	@Override
	public void setOffsetPoints(Collection newValue) {
  	  if(isProxy()) {
  		  // Same deepCopy-then-resolvePOIDs sequence as for boundary, here producing a list of
  		  // lists of points for "offsetPoints".
  		  setGenericAttribute(Collection.class, "offsetPoints",
  				  (List<List<MouldedFormPoint>>) resolvePOIDs("offsetPoints", CollectionsHelper.deepCopy(newValue, List.class)));
  		  return;
  	  }
   		// Null clears the field; any other collection is copied as a List, its POIDs resolved, and
   		// the result cast to a nested list.
   		offsetPoints = newValue == null ? null : (List<List<MouldedFormPoint>>) resolvePOIDs("offsetPoints", CollectionsHelper.deepCopy(newValue, List.class));
	}

	@Override
	public List<List<MouldedFormPoint>> getOffsetPoints() {
	        // The nested element types are not checked at runtime; callers get whatever list the
	        // generic attribute holds.
	        return  getGenericAttribute(List.class, "offsetPoints");
	}
	  
	@Override
	public void setOffsetPoints(POID newValue, String role) {
  	  if(isProxy()) {
  		  // A POID with a role is resolved to the whole nested list in one call.
  		  setGenericAttribute(Collection.class, "offsetPoints", (List<List<MouldedFormPoint>>) resolveRefPath("offsetPoints", newValue, role));
  		  return;
  	  }
		offsetPoints = (List<List<MouldedFormPoint>>) resolveRefPath("offsetPoints", newValue, role);
	}
	// .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .

// .................................. Public access methods for attribute parameters

	@Override
	public ParameterSet getParameters() {
	        // Reads through the generic accessor like every getter here.
	        return  getGenericAttribute(ParameterSet.class, "parameters");
	}
	  
	@Override
	public void setParameters(ParameterSet newValue) {
  	  if(isProxy()) {
  		  // Passes the ParameterSet through unchanged when the node is a proxy.
  		  setGenericAttribute(ParameterSet.class, "parameters", newValue);
  		  return;
  	  }
		parameters = newValue;
	}
	  
	@Override
	public void setParameters(POID newValue, String role) {
  	  if(isProxy()) {
  		  setGenericAttribute(ParameterSet.class, "parameters", (ParameterSet) resolveRefPath("parameters", newValue, role));
  		  return;
  	  }
		parameters = (ParameterSet) resolveRefPath("parameters", newValue, role);
	}
	  
	@Override
	public void setParameters(POID<? extends ParameterSet> newValue) {
  	  if(isProxy()) {
  		  // The untyped-role and typed-POID overloads differ only in using resolveRefPath with a
  		  // role versus resolvePOID without one.
  		  setGenericAttribute(ParameterSet.class, "parameters", (ParameterSet) resolvePOID("parameters", newValue));
  		  return;
  	  }
		parameters = (ParameterSet) resolvePOID("parameters", newValue);
	}
	// .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .

// .................................. Public access methods for attribute symmetry

	@Override
	public Symmetry getSymmetry() {
	        return  getGenericAttribute(Symmetry.class, "symmetry");
	}
	  
	@Override
	public void setSymmetry(Symmetry newValue) {
  	  if(isProxy()) {
  		  // Stores the Symmetry as given; no conversion or resolution happens for a direct value.
  		  setGenericAttribute(Symmetry.class, "symmetry", newValue);
  		  return;
  	  }
		symmetry = newValue;
	}
	  
	@Override
	public void setSymmetry(POID newValue, String role) {
  	  if(isProxy()) {
  		  setGenericAttribute(Symmetry.class, "symmetry", (Symmetry) resolveRefPath("symmetry", newValue, role));
  		  return;
  	  }
		symmetry = (Symmetry) resolveRefPath("symmetry", newValue, role);
	}
	  
	@Override
	public void setSymmetry(POID<? extends Symmetry> newValue) {
  	  if(isProxy()) {
  		  // Resolution by POID happens before the proxy/local split, in both branches alike.
  		  setGenericAttribute(Symmetry.class, "symmetry", (Symmetry) resolvePOID("symmetry", newValue));
  		  return;
  	  }
		symmetry = (Symmetry) resolvePOID("symmetry", newValue);
	}
	// .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .

// .................................. Public access methods for attribute wettedSurfaceArea

	@Override
	public AreaMeasure getWettedSurfaceArea() {
	        return  getGenericAttribute(AreaMeasure.class, "wettedSurfaceArea");
	}
	  
	@Override
	public void setWettedSurfaceArea(AreaMeasure newValue) {
  	  if(isProxy()) {
  		  // The proxy branch forwards the measure in whatever unit it carries; conversion happens
  		  // only in the local branch below.
  		  setGenericAttribute(AreaMeasure.class, "wettedSurfaceArea", newValue);
  		  return;
  	  }
  		// A non-null measure is converted to AreaMeasure.STANDARD_UNIT before storing, so the
  		// local field never keeps the caller's unit; null stays null without calling to.
  		AreaMeasure newVal = newValue == null ? null : newValue.to(AreaMeasure.STANDARD_UNIT);
		wettedSurfaceArea = newVal;
	}
	  
	@Override
	public void setWettedSurfaceArea(Double newValue) {
  	  if(isProxy()) {
  		  // The Double overload registers the value under Double.class and stores the number
  		  // unconverted, so the field may then hold a Double while the getter asks for
  		  // AreaMeasure.class.
  		  setGenericAttribute(Double.class, "wettedSurfaceArea", newValue);
  		  return;
  	  }
		wettedSurfaceArea = newValue;
	}
	// .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .

// .................................. Public access methods for attribute shape

	@Override
	public Geometry getShape() {
	        // Reads by attribute name like every getter in this class.
	        return  getGenericAttribute(Geometry.class, "shape");
	}
	  
	@Override
	public void setShape(Geometry newValue) {
  	  if(isProxy()) {
  		  setGenericAttribute(Geometry.class, "shape", newValue);
  		  return;
  	  }
		shape = newValue;
	}
	  
	@Override
	public void setShape(POID newValue, String role) {
  	  if(isProxy()) {
  		  // Resolves the referenced geometry by POID and role, then casts it to Geometry.
  		  setGenericAttribute(Geometry.class, "shape", (Geometry) resolveRefPath("shape", newValue, role));
  		  return;
  	  }
		shape = (Geometry) resolveRefPath("shape", newValue, role);
	}
	  
	@Override
	public void setShape(POID<? extends Geometry> newValue) {
  	  if(isProxy()) {
  		  setGenericAttribute(Geometry.class, "shape", (Geometry) resolvePOID("shape", newValue));
  		  return;
  	  }
		shape = (Geometry) resolvePOID("shape", newValue);
	}
	// .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .

// .................................. Public access methods for attribute wettedDisplacement

	@Override
	public VolumeMeasure getWettedDisplacement() {
	        // Requested as VolumeMeasure even though the Double overload may have stored a bare
	        // number.
	        return  getGenericAttribute(VolumeMeasure.class, "wettedDisplacement");
	}
	  
	@Override
	public void setWettedDisplacement(Double newValue) {
  	  if(isProxy()) {
  		  // The number is stored without any unit conversion, under Double.class for proxies.
  		  setGenericAttribute(Double.class, "wettedDisplacement", newValue);
  		  return;
  	  }
		wettedDisplacement = newValue;
	}
	  
	@Override
	public void setWettedDisplacement(VolumeMeasure newValue) {
  	  if(isProxy()) {
  		  setGenericAttribute(VolumeMeasure.class, "wettedDisplacement", newValue);
  		  return;
  	  }
		// Non-null volumes are converted to VolumeMeasure.STANDARD_UNIT before being stored
		// locally.
		wettedDisplacement = newValue == null ? null : newValue.to(VolumeMeasure.STANDARD_UNIT);
	}
	// .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .

// .................................. Public access methods for attribute surfaceArea

	@Override
	public AreaMeasure getSurfaceArea() {
	        // Same mixed storage as wettedSurfaceArea: the field may hold a converted AreaMeasure
	        // or a raw Double.
	        return  getGenericAttribute(AreaMeasure.class, "surfaceArea");
	}
	  
	@Override
	public void setSurfaceArea(AreaMeasure newValue) {
  	  if(isProxy()) {
  		  setGenericAttribute(AreaMeasure.class, "surfaceArea", newValue);
  		  return;
  	  }
  		// Converts to the standard area unit; a null argument clears the field without conversion.
  		AreaMeasure newVal = newValue == null ? null : newValue.to(AreaMeasure.STANDARD_UNIT);
		surfaceArea = newVal;
	}
	  
	@Override
	public void setSurfaceArea(Double newValue) {
  	  if(isProxy()) {
  		  setGenericAttribute(Double.class, "surfaceArea", newValue);
  		  return;
  	  }
		// Stored as given, with no conversion.
		surfaceArea = newValue;
	}
	// .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .

// .................................. Public access methods for attribute type

	@Override
	public SystemFunctionType getTypeX() {
	        // Accessor name ends in X while the stored attribute is named "type"; callers using
	        // the generic API must use "type".
	        return  getGenericAttribute(SystemFunctionType.class, "type");
	}
	  
	@Override
	public void setTypeX(SystemFunctionType newValue) {
  	  if(isProxy()) {
  		  setGenericAttribute(SystemFunctionType.class, "type", newValue);
  		  return;
  	  }
		// Enumerated-type value assigned as is, with no resolution step.
		type = newValue;
	}
	// .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .

// .................................. Public access methods for attribute displacement

	@Override
	public VolumeMeasure getDisplacement() {
	        // Reads the displacement by name; the result may stem from either setter overload.
	        return  getGenericAttribute(VolumeMeasure.class, "displacement");
	}
	  
	@Override
	public void setDisplacement(VolumeMeasure newValue) {
  	  if(isProxy()) {
  		  setGenericAttribute(VolumeMeasure.class, "displacement", newValue);
  		  return;
  	  }
  		// Local branch converts to VolumeMeasure.STANDARD_UNIT; the proxy branch above forwards
  		// the caller's unit.
  		VolumeMeasure newVal = newValue == null ? null : newValue.to(VolumeMeasure.STANDARD_UNIT);
		displacement = newVal;
	}
	  
	@Override
	public void setDisplacement(Double newValue) {
  	  if(isProxy()) {
  		  setGenericAttribute(Double.class, "displacement", newValue);
  		  return;
  	  }
		// Raw number kept as is, so the field switches from a VolumeMeasure to a Double.
		displacement = newValue;
	}
	// .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .

// ................................... Privileged aspects of this component class

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// Reflective writes are refused after commit; the exception message is built from decoded
		// text, the field's name and the object id, so the failing attribute can be identified.
		if (isCommitted()) {
			throw new ObjectCommittedException(Mutex.decode("") + field.getName()
					+ TypeNotImplementedException.decode("") + getObjId());
		}
		// Sets the field on this instance reflectively; IllegalAccessException from Field.set
		// propagates to the caller as declared.
		field.set(this, value);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads carry no commit check, so committed objects can still be read through this hook.
		return field.get(this);
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so any Throwable, checked or not, leaves here
		// unwrapped; the RuntimeException return type only lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}
} // class MouldedFormStructureNodeTGEBImpl
