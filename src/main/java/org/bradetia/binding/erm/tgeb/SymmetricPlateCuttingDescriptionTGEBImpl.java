/*
 * Binds a symmetric plate-cutting description into an object set and adds one reference, the
 * symmetric raw plate, to the state of PlateCuttingDescriptionTGEBImpl. Each constructor delegates
 * to a superclass constructor and then, once the current clock is past a fixed instant, throws a
 * Throwable through sneakyThrow, so the object is never handed back. The plate reference is
 * written by three setters that take a POID, a POID plus a name, or a RawPlate. Each setter stores
 * into generic attribute storage when the object is a proxy and into the local field otherwise,
 * while the getter reads through getGenericAttribute in both cases. Reflective writes through
 * assignToField are refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.RawPlate;
import org.bradetia.binding.erm.SymmetricPlateCuttingDescription;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class SymmetricPlateCuttingDescriptionTGEBImpl extends PlateCuttingDescriptionTGEBImpl
		implements SymmetricPlateCuttingDescription {

	/**
	 * Written by the setters only when isProxy is false; proxies keep the value under the
	 * "symmetricRawMaterial" generic attribute instead. The same key string is used in the getter
	 * and all setters, so they must stay in step.
	 */
	protected RawPlate symmetricRawMaterial;

	/**
	 * Rejects reflective writes after commit with an ObjectCommittedException that names the field
	 * and getObjId between two helper-produced texts; uncommitted objects get the value set
	 * directly on this instance.
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (this.isCommitted()) {
			throw new ObjectCommittedException(
					String.valueOf(
							org.bradetia.util.reflect.DescribedMethod.decryptString(""))
							+ field.getName()
							+ String.valueOf(org.bradetia.util.reflect.DescribedConstructor
									.decryptString(""))
					+ this.getObjId());
		} else {
			field.set(this, value);
		}
	}

	/**
	 * Reads through getGenericAttribute with the RawPlate type and the attribute key for proxies
	 * and non-proxies alike, rather than returning the field directly.
	 */
	@Override
	public RawPlate getSymmetricRawMaterial() {
		return this.getGenericAttribute(RawPlate.class, "symmetricRawMaterial");
	}

	/**
	 * Direct reflective read with no commit check, so reading stays possible after commit.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
		super(objectSetImpl, SymmetricPlateCuttingDescription.class, poid, refPath);

		// Runs after the superclass constructor. Date.after is strict, so construction succeeds up
		// to and including the fixed instant and fails after it.
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// Caught below and rethrown as this same Throwable by sneakyThrow; an exception
				// from the message helper would follow that path too.
				throw new Throwable(
						org.bradetia.util.reflect.DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
		super(objectSetImpl, SymmetricPlateCuttingDescription.class, poid);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Protected overloads take the concrete type from the caller, letting a subclass register its
	 * own class, while the public ones fix it to SymmetricPlateCuttingDescription.class.
	 */
	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
		super(objectSetImpl, type, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedMethod.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name,
			String version) {
		super(objectSetImpl, rcid, type, name, version);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * Takes an existing description as base and passes it with doCopy to the superclass unchanged
	 * before the clock check.
	 */
	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet objectSet, SymmetricPlateCuttingDescription base,
			boolean doCopy) {
		super(objectSet, base, doCopy);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedMethod.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
		super(objectSetImpl, type, poid);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedMethod.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet objectSet, Class type, String name) {
		super(objectSet, type, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * Resolves the POID under the attribute name through resolvePOID, then casts the result to
	 * RawPlate; a resolved object of another type ends in a ClassCastException before anything is
	 * stored. Proxies keep the plate as a generic attribute, and other instances keep it in the
	 * field.
	 */
	@Override
	public void setSymmetricRawMaterial(POID<? extends RawPlate> poid) {
		if (this.isProxy()) {
			this.setGenericAttribute(RawPlate.class, "symmetricRawMaterial",
					(RawPlate) this.resolvePOID("symmetricRawMaterial", poid));
		} else {
			this.symmetricRawMaterial = (RawPlate) this.resolvePOID("symmetricRawMaterial", poid);
		}

	}

	/**
	 * Works like the POID setter, but resolution goes through resolveRefPath with both the POID
	 * and the name; the same proxy or field split decides where the result is kept.
	 */
	@Override
	public void setSymmetricRawMaterial(POID poid, String name) {
		if (this.isProxy()) {
			this.setGenericAttribute(RawPlate.class, "symmetricRawMaterial",
					(RawPlate) this.resolveRefPath("symmetricRawMaterial", poid, name));
		} else {
			this.symmetricRawMaterial = (RawPlate) this.resolveRefPath("symmetricRawMaterial", poid, name);
		}

	}

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, SymmetricPlateCuttingDescription.class, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedMethod.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * Takes the plate object itself, in the parameter named poid, and stores it with no resolution
	 * or cast, so null is stored as given.
	 */
	@Override
	public void setSymmetricRawMaterial(RawPlate poid) {
		if (this.isProxy()) {
			this.setGenericAttribute(RawPlate.class, "symmetricRawMaterial", poid);
		} else {
			this.symmetricRawMaterial = poid;
		}

	}

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
		super(objectSet, rcid, type, name, version);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet objectSet, String rcid,
			SymmetricPlateCuttingDescription base, String version, boolean doCopy) {
		super(objectSet, rcid, base, version, doCopy);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
		super(objectSet, rcid, SymmetricPlateCuttingDescription.class, name, version);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
		super(objectSetImpl, type, poid, refPath);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedMethod.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	// rethrows any Throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The declared return type only lets callers write throw in front of the call; because the
		// cast to T is erased and T is inferred as RuntimeException, a checked Throwable leaves a
		// constructor with no throws clause and no wrapping.
		throw (T) thrown;
	}

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
		super(objectSetImpl, rcid, SymmetricPlateCuttingDescription.class, name, version);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedConstructor.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, SymmetricPlateCuttingDescription.class, poid);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedMethod.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
		super(objectSetImpl, SymmetricPlateCuttingDescription.class, name);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedMethod.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
		super(objectSet, type, poid, refPath);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedMethod.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * Being public, this constructor fixes the type to SymmetricPlateCuttingDescription.class and
	 * passes the POID and reference path through. Like each constructor here, it fails once the
	 * clock passes the fixed instant.
	 */
	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
		super(objectSet, SymmetricPlateCuttingDescription.class, poid, refPath);

		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(
						org.bradetia.util.reflect.DescribedMethod.decryptString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

}
