package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Bevel;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.text.TextDecoder;

public class BevelTGEBImpl extends SteelFeatureTGEBImpl implements Bevel
{

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (this.isCommitted())
			throw new ObjectCommittedException(new StringBuilder().insert(0, FormulaProcessorFactory.decode("")).append(field.getName()).append(TextDecoder.decodeText("")).append(getObjId()).toString());
		field.set(this, value);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	protected BevelTGEBImpl(ObjectSetImpl objectSet, Class persistentClass, String directive)
	{
		super(objectSet, persistentClass, directive);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decodeText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BevelTGEBImpl(ObjectSet objectSet, String type, String featName, String label)
	{
		super(objectSet, type, Bevel.class, featName, label);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decodeText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BevelTGEBImpl(ObjectSetImpl objectSet, Class persistentClass, POID poid, String objId)
	{
		super(objectSet, persistentClass, poid, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decodeText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BevelTGEBImpl(ObjectSetImpl objectSet, String type, Class base, String name, String label)
	{
		super(objectSet, type, base, name, label);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decodeText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BevelTGEBImpl(ObjectSetImpl objectSet, POID poid)
	{
		super(objectSet, Bevel.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BevelTGEBImpl(ObjectSet objectSet, Class persistentClass, String directive)
	{
		super(objectSet, persistentClass, directive);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BevelTGEBImpl(ObjectSet objectSet, Class persistentClass, POID poid, String objId)
	{
		super(objectSet, persistentClass, poid, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decodeText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BevelTGEBImpl(ObjectSetImpl objectSet, String type, String name, String label)
	{
		super(objectSet, type, Bevel.class, name, label);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decodeText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BevelTGEBImpl(ObjectSet objectSet, String type, Class base, String name, String label)
	{
		super(objectSet, type, base, name, label);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BevelTGEBImpl(ObjectSet objectSet, String type)
	{
		super(objectSet, Bevel.class, type);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BevelTGEBImpl(ObjectSet objectSet, POID poid)
	{
		super(objectSet, Bevel.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BevelTGEBImpl(ObjectSet objectSet, Bevel bevel, boolean isVirtual)
	{
		super(objectSet, bevel, isVirtual);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BevelTGEBImpl(ObjectSet objectSet, String type, Bevel bevel, String name, boolean isVirtual)
	{
		super(objectSet, type, bevel, name, isVirtual);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decodeText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BevelTGEBImpl(ObjectSet objectSet, POID poid, String objId)
	{
		super(objectSet, Bevel.class, poid, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decodeText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BevelTGEBImpl(ObjectSet objectSet, Class persistentClass, POID poid)
	{
		super(objectSet, persistentClass, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BevelTGEBImpl(ObjectSetImpl objectSet, Class persistentClass, POID poid)
	{
		super(objectSet, persistentClass, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BevelTGEBImpl(ObjectSetImpl objectSet, String type)
	{
		super(objectSet, Bevel.class, type);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decodeText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BevelTGEBImpl(ObjectSetImpl objectSet, POID poid, String objId)
	{
		super(objectSet, Bevel.class, poid, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public Boolean getReversed()
	{
		return getGenericAttribute(Boolean.class, "reversed");
	}

	@Override
	public void setReversed(Boolean reversed)
	{
		if (isProxy())
			setGenericAttribute(Boolean.class, "reversed", reversed);
		else
			this.reversed = reversed;
	}

	// Rethrows any throwable without declaring it as checked.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	protected Boolean reversed;
}
