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

	protected RawPlate symmetricRawMaterial;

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

	@Override
	public RawPlate getSymmetricRawMaterial() {
		return this.getGenericAttribute(RawPlate.class, "");
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl os, POID poid, String name) {
		super(os, SymmetricPlateCuttingDescription.class, poid, name);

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

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl os, POID poid) {
		super(os, SymmetricPlateCuttingDescription.class, poid);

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

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl os, Class type, String name) {
		super(os, type, name);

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

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl os, String name, Class type, String label,
			String code) {
		super(os, name, type, label, code);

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

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet os, SymmetricPlateCuttingDescription session,
			boolean mirror) {
		super(os, session, mirror);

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

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl os, Class type, POID poid) {
		super(os, type, poid);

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

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet os, Class type, String name) {
		super(os, type, name);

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

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet os, Class type, POID poid) {
		super(os, type, poid);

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

	@Override
	public void setSymmetricRawMaterial(POID<? extends RawPlate> poid) {
		if (this.isProxy()) {
			this.setGenericAttribute(RawPlate.class, "",
					(RawPlate) this.resolvePOID("", poid));
		} else {
			this.symmetricRawMaterial = (RawPlate) this.resolvePOID("", poid);
		}

	}

	@Override
	public void setSymmetricRawMaterial(POID poid, String name) {
		if (this.isProxy()) {
			this.setGenericAttribute(RawPlate.class, "",
					(RawPlate) this.resolveRefPath("", poid, name));
		} else {
			this.symmetricRawMaterial = (RawPlate) this.resolveRefPath("", poid, name);
		}

	}

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet os, String name) {
		super(os, SymmetricPlateCuttingDescription.class, name);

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

	@Override
	public void setSymmetricRawMaterial(RawPlate poid) {
		if (this.isProxy()) {
			this.setGenericAttribute(RawPlate.class, "", poid);
		} else {
			this.symmetricRawMaterial = poid;
		}

	}

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet os, String name, Class type, String label, String code) {
		super(os, name, type, label, code);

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

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet os, String name,
			SymmetricPlateCuttingDescription description, String label, boolean flag) {
		super(os, name, description, label, flag);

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

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet os, String name, String label, String code) {
		super(os, name, SymmetricPlateCuttingDescription.class, label, code);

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

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl os, Class type, POID poid, String name) {
		super(os, type, poid, name);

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
		throw (T) thrown;
	}

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl os, String name, String label, String code) {
		super(os, name, SymmetricPlateCuttingDescription.class, label, code);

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

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet os, POID poid) {
		super(os, SymmetricPlateCuttingDescription.class, poid);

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

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSetImpl os, String name) {
		super(os, SymmetricPlateCuttingDescription.class, name);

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

	protected SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet os, Class type, POID poid, String name) {
		super(os, type, poid, name);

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

	public SymmetricPlateCuttingDescriptionTGEBImpl(ObjectSet os, POID poid, String name) {
		super(os, SymmetricPlateCuttingDescription.class, poid, name);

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
