package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BezierCurve;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.BooleanHelper;
import org.bradetia.util.conv.EntityEncoder;

public class BezierCurveTGEBImpl extends BSplineCurveTGEBImpl implements BezierCurve
{

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (this.isCommitted())
			throw new ObjectCommittedException(new StringBuilder().insert(0, EntityEncoder.decryptString((Object) "")).append(field.getName()).append(BooleanHelper.toPlainText("")).append(getObjId()).toString());
		field.set(this, value);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	protected BezierCurveTGEBImpl(ObjectSet objectSet, Class persistentClass, String directive)
	{
		super(objectSet, persistentClass, directive);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decryptString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BezierCurveTGEBImpl(ObjectSetImpl objectSet, POID poid)
	{
		super(objectSet, BezierCurve.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decryptString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BezierCurveTGEBImpl(ObjectSet objectSet, String type, Class base, String name, String label)
	{
		super(objectSet, type, base, name, label);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BooleanHelper.toPlainText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BezierCurveTGEBImpl(ObjectSet objectSet, Class persistentClass, POID poid, String objId)
	{
		super(objectSet, persistentClass, poid, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BooleanHelper.toPlainText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BezierCurveTGEBImpl(ObjectSet objectSet, String type, String featName, String label)
	{
		super(objectSet, type, BezierCurve.class, featName, label);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BooleanHelper.toPlainText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BezierCurveTGEBImpl(ObjectSet objectSet, String type)
	{
		super(objectSet, BezierCurve.class, type);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BooleanHelper.toPlainText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BezierCurveTGEBImpl(ObjectSetImpl objectSet, Class persistentClass, String directive)
	{
		super(objectSet, persistentClass, directive);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BooleanHelper.toPlainText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BezierCurveTGEBImpl(ObjectSetImpl objectSet, String type, String name, String label)
	{
		super(objectSet, type, BezierCurve.class, name, label);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decryptString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BezierCurveTGEBImpl(ObjectSet objectSet, String type, BezierCurve bezierCurve, String name, boolean isVirtual)
	{
		super(objectSet, type, bezierCurve, name, isVirtual);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BooleanHelper.toPlainText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BezierCurveTGEBImpl(ObjectSet objectSet, BezierCurve bezierCurve, boolean isVirtual)
	{
		super(objectSet, bezierCurve, isVirtual);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decryptString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BezierCurveTGEBImpl(ObjectSetImpl objectSet, Class persistentClass, POID poid)
	{
		super(objectSet, persistentClass, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decryptString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BezierCurveTGEBImpl(ObjectSetImpl objectSet, String type, Class base, String name, String label)
	{
		super(objectSet, type, base, name, label);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decryptString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BezierCurveTGEBImpl(ObjectSetImpl objectSet, POID poid, String typeDirective)
	{
		super(objectSet, BezierCurve.class, poid, typeDirective);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BooleanHelper.toPlainText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BezierCurveTGEBImpl(ObjectSet objectSet, POID poid, String typeDirective)
	{
		super(objectSet, BezierCurve.class, poid, typeDirective);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BooleanHelper.toPlainText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BezierCurveTGEBImpl(ObjectSet objectSet, Class persistentClass, POID poid)
	{
		super(objectSet, persistentClass, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decryptString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BezierCurveTGEBImpl(ObjectSetImpl objectSet, String type)
	{
		super(objectSet, BezierCurve.class, type);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(BooleanHelper.toPlainText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BezierCurveTGEBImpl(ObjectSetImpl objectSet, Class persistentClass, POID poid, String objId)
	{
		super(objectSet, persistentClass, poid, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decryptString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BezierCurveTGEBImpl(ObjectSet objectSet, POID poid)
	{
		super(objectSet, BezierCurve.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(EntityEncoder.decryptString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable without declaring it as checked.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
