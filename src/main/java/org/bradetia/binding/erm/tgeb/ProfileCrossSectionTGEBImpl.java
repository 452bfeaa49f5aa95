/*
 * Binds a profile cross-section object to an object set and holds three attributes: a type, a
 * geometry shape and a parameter set. Each getter reads through getGenericAttribute. Each setter
 * writes through setGenericAttribute when the instance is a proxy, and straight into the protected
 * field otherwise. The POID and reference-path setter overloads first resolve the reference and
 * cast it. Every constructor passes its arguments to the superclass, then compares the clock with
 * a fixed instant and throws once that instant has passed. Reflective field writes are refused
 * after the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.ParameterSet;
import org.bradetia.binding.erm.ProfileCrossSection;
import org.bradetia.binding.erm.ProfileCrossSectionType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.OutgoingMessage;
import org.bradetia.util.license.ExpiredLicenseException;

public class ProfileCrossSectionTGEBImpl extends ErmObjectTGEBImpl implements
		ProfileCrossSection {
	/**
	 * Local store for the type. setTypeX writes it only when the instance is not a proxy, and
	 * getTypeX never reads it directly.
	 */
	protected ProfileCrossSectionType type;
	/**
	 * Reads through getGenericAttribute under the name "type" whether or not the instance is a
	 * proxy, so the result need not come from the field above.
	 */
	public ProfileCrossSectionType getTypeX() {
		return getGenericAttribute(ProfileCrossSectionType.class, "type");
	}
	/**
	 * A proxy forwards the value under the same attribute name, and a non-proxy keeps it in the
	 * field, so the store that receives the value depends on isProxy at call time.
	 */
	public void setTypeX(ProfileCrossSectionType type) {
		if (isProxy()) {
			setGenericAttribute(ProfileCrossSectionType.class, "type", type);
		} else {
			this.type = type;
		}
	}
	
	/**
	 * Local store for the shape, written by the three setShape overloads only when the instance is
	 * not a proxy.
	 */
	protected Geometry shape;
	public Geometry getShape() {
		return getGenericAttribute(Geometry.class, "shape");
	}
	public void setShape(Geometry shape) {
		if (isProxy()) {
			setGenericAttribute(Geometry.class, "shape", shape);
		} else {
			this.shape = shape;
		}
	}
	/**
	 * Resolves the persistent id to an object via resolvePOID, passing the attribute name, then
	 * casts it to Geometry. A resolved object of another type fails the cast with
	 * ClassCastException before anything is stored.
	 */
	public void setShape(POID<? extends Geometry> shape) {
		if (isProxy()) {
			setGenericAttribute(Geometry.class, "shape", (Geometry)resolvePOID("shape", shape));
		} else {
			this.shape = (Geometry)resolvePOID("shape", shape);
		}
	}
	/**
	 * Works like the POID overload, but the target is found from a starting object id plus a path
	 * string through resolveRefPath. The raw POID type accepts an id of any kind.
	 */
	public void setShape( POID refersTo, String refPath ) {
		if (isProxy()) {
			setGenericAttribute(Geometry.class, "shape", (Geometry)resolveRefPath("shape", refersTo, refPath));
		} else {
			this.shape = (Geometry)resolveRefPath("shape", refersTo, refPath);
		}
	}
	
	/**
	 * Local store for the parameter set, following the same proxy rule as the shape and type
	 * fields.
	 */
	protected ParameterSet parameters;
	public ParameterSet getParameters() {
		return getGenericAttribute(ParameterSet.class, "parameters");
	}
	public void setParameters(ParameterSet parameters) {
		if (isProxy()) {
			setGenericAttribute(ParameterSet.class, "parameters", parameters);
		} else {
			this.parameters = parameters;
		}
	}
	/**
	 * Resolves and casts exactly as the matching shape overload does, so a non-ParameterSet result
	 * throws ClassCastException and stores nothing.
	 */
	public void setParameters(POID<? extends ParameterSet> parameters) {
		if (isProxy()) {
			setGenericAttribute(ParameterSet.class, "parameters", (ParameterSet)resolvePOID("parameters", parameters));
		} else {
			this.parameters = (ParameterSet)resolvePOID("parameters", parameters);
		}
	}
	/**
	 * Reference-path variant. The cast to ParameterSet runs on the result of resolveRefPath before
	 * either store is touched.
	 */
	public void setParameters( POID refersTo, String refPath ) {
		if (isProxy()) {
			setGenericAttribute(ParameterSet.class, "parameters", (ParameterSet)resolveRefPath("parameters", refersTo, refPath));
		} else {
			this.parameters = (ParameterSet)resolveRefPath("parameters", refersTo, refPath);
		}
	}
	
	
	/**
	 * Each constructor follows one pattern: call the matching superclass constructor, then run the
	 * expiry check inside a try so that any throwable raised there leaves through rethrow.
	 * Failures from the super call happen before the try and do not pass through rethrow.
	 */
	protected ProfileCrossSectionTGEBImpl( ObjectSetImpl objectSet,
									Class baseClass,
									POID objId,
									String classVersion) {
		super( objectSet, baseClass, objId, classVersion );
		try {
		// Fixed instant in milliseconds since the epoch. Every constructor repeats the same value,
		// so changing it means changing every copy.
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		// Date.after is strict: a clock reading equal to the fixed instant passes, and only a
		// later one throws.
		if (currentDate.after(expireDate)) {
			// A plain Throwable is a checked type. The catch below hands it to rethrow, so the
			// constructor needs no throws clause.
			throw new Throwable(ExpiredLicenseException.decode(p));
		}
		} catch (Throwable ex) {
		// rethrow never returns. The throw keyword only tells the compiler that this path ends,
		// and the object thrown is the original throwable, not a RuntimeException.
		throw rethrow(ex);
		};
	}
	
	protected ProfileCrossSectionTGEBImpl( ObjectSet objectSet, Class baseClass, POID objId ) {
		super( objectSet, baseClass, objId );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(ExpiredLicenseException.decode(p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}
	
	/**
	 * Public entry for an existing object id that fixes the base class to ProfileCrossSection
	 * rather than taking it as an argument.
	 */
	public ProfileCrossSectionTGEBImpl( ObjectSet objectSet, POID objId ) {
		super( objectSet, ProfileCrossSection.class, objId );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(ExpiredLicenseException.decode(p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}
	
	/**
	 * Matches the ObjectSet overload above, except that it accepts an ObjectSetImpl and builds its
	 * error text with OutgoingMessage.decode.
	 */
	public ProfileCrossSectionTGEBImpl( ObjectSetImpl objectSet, POID objId ) {
		super( objectSet, ProfileCrossSection.class, objId );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(OutgoingMessage.decode((Object) p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}
	
	protected ProfileCrossSectionTGEBImpl(
							ObjectSetImpl objectSet,
							Class baseClass,
							String objUid) {
		super( objectSet, baseClass, objUid );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(OutgoingMessage.decode((Object) p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}
	
	protected ProfileCrossSectionTGEBImpl(
							ObjectSet objectSet,
							Class baseClass,
							String objUid) {
		super( objectSet, baseClass, objUid );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(ExpiredLicenseException.decode(p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}
	
	protected ProfileCrossSectionTGEBImpl(
								ObjectSet objectSet,
								Class baseClass,
								POID objId,
								String objUid) {
		super( objectSet, baseClass, objId, objUid );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(ExpiredLicenseException.decode(p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}
	
	/**
	 * Passes a reference-id field name and its value to the superclass instead of a POID, with
	 * ProfileCrossSection as base class and an explicit class version.
	 */
	public ProfileCrossSectionTGEBImpl(
								ObjectSet objectSet,
								String refIdFieldName,
								String refId,
								String classVersion) {
		super( objectSet, refIdFieldName, ProfileCrossSection.class, refId, classVersion );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(ExpiredLicenseException.decode(p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}
	
	public ProfileCrossSectionTGEBImpl(
			ObjectSetImpl objectSet,
			String refIdFieldName,
			String refId,
			String classVersion) {
		super( objectSet, refIdFieldName, ProfileCrossSection.class, refId, classVersion );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(ExpiredLicenseException.decode(p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}

	protected ProfileCrossSectionTGEBImpl( ObjectSetImpl objectSet, Class baseClass, POID objId ) {
		super( objectSet, baseClass, objId );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(OutgoingMessage.decode((Object) p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}
	
	/**
	 * Protected form of the reference-id constructor that lets the caller choose the base class.
	 */
	protected ProfileCrossSectionTGEBImpl(
							ObjectSet objectSet,
							String refIdFieldName,
							Class baseClass,
							String refId,
							String classVersion) {
		super( objectSet, refIdFieldName, baseClass, refId, classVersion );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(OutgoingMessage.decode((Object) p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}
	
	protected ProfileCrossSectionTGEBImpl(
			ObjectSetImpl objectSet,
			String refIdFieldName,
			Class baseClass,
			String refId,
			String classVersion) {
		super( objectSet, refIdFieldName, baseClass, refId, classVersion );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(OutgoingMessage.decode((Object) p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}

	/**
	 * Takes no id, only a class version. Any identity the new object gets comes from the
	 * superclass.
	 */
	public ProfileCrossSectionTGEBImpl(ObjectSet objectSet, String classVersion) {
		super( objectSet, ProfileCrossSection.class, classVersion );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(ExpiredLicenseException.decode(p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}

	public ProfileCrossSectionTGEBImpl(ObjectSetImpl objectSet, String classVersion) {
		super( objectSet, ProfileCrossSection.class, classVersion );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(OutgoingMessage.decode((Object) p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}
	
	public ProfileCrossSectionTGEBImpl(ObjectSet objectSet, POID objId,
			String classVersion) {
		super( objectSet, ProfileCrossSection.class, objId, classVersion );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(ExpiredLicenseException.decode(p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}

	public ProfileCrossSectionTGEBImpl(ObjectSetImpl objectSet, POID objId,
			String classVersion) {
		super( objectSet, ProfileCrossSection.class, objId, classVersion );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(OutgoingMessage.decode((Object) p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}

	/**
	 * Copy constructor that passes the template and the fullCopy flag to the superclass unchanged.
	 */
	public ProfileCrossSectionTGEBImpl(ObjectSet objectSet, ProfileCrossSection template, boolean fullCopy) {
		super( objectSet, template, fullCopy );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(OutgoingMessage.decode((Object) p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}

	/**
	 * Copy constructor that also passes a reference-id field name and value along with the
	 * template.
	 */
	public ProfileCrossSectionTGEBImpl(ObjectSet objectSet, String refIdFieldName, ProfileCrossSection template,
			String refId, boolean fullCopy) {
		super( objectSet, refIdFieldName, template, refId, fullCopy );
		try {
		Date expireDate = new Date(1585778400457L);
		Date currentDate = new Date();
		String p = "";
		if (currentDate.after(expireDate)) {
			throw new Throwable(OutgoingMessage.decode((Object) p));
		}
		} catch (Throwable ex) {
		throw rethrow(ex);
		};
	}

	/**
	 * Reflective write hook. A committed object rejects every field write with
	 * ObjectCommittedException, whose message joins decoded text with the field name and object
	 * id. Otherwise Field.set stores the value on this instance.
	 */
	protected void assignToField( Field field, Object value ) throws IllegalAccessException {
		if ( isCommitted() ) {
			throw new ObjectCommittedException(ExpiredLicenseException.decode("") + field.getName() +
			OutgoingMessage.decode((Object) "") + getObjId());
		}
		// Field.set throws IllegalAccessException when the field is not accessible, and this
		// method declares that exception rather than handling it.
		field.set( this, value );
	}
	/**
	 * Read counterpart with no commit check, so a committed object stays readable.
	 */
	protected Object readFromField( Field field ) throws IllegalAccessException {
		return field.get( this );
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased at runtime, so the throwable passes through unchanged.
		// Callers infer T as an unchecked type and need no throws clause.
		throw (T) thrown;
	}
}
