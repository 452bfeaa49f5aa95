package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.TetrahedronVolume;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class TetrahedronVolumeTGEBImpl extends VolumeDefinitionTGEBImpl implements TetrahedronVolume{
	
	protected Point point1;
	protected Point point2;
	protected Point point3;
	protected Point point4;

	protected TetrahedronVolumeTGEBImpl(ObjectSetImpl parent, Class metaClass,
			POID refId, String predId) {
		super(parent, metaClass, refId, predId);
		// every constructor refuses to create objects after a fixed date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected TetrahedronVolumeTGEBImpl(ObjectSetImpl parent, Class metaClass,
			POID refId) {
		super(parent, metaClass, refId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected TetrahedronVolumeTGEBImpl(ObjectSetImpl parent, Class metaClass,
			String predId) {
		super(parent, metaClass, predId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected TetrahedronVolumeTGEBImpl(ObjectSet parent, Class metaClass,
			POID refId, String predId) {
		super(parent, metaClass, refId, predId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected TetrahedronVolumeTGEBImpl(ObjectSet parent, Class metaClass,
			POID refId) {
		super(parent, metaClass, refId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected TetrahedronVolumeTGEBImpl(ObjectSet parent, Class metaClass,
			String predId) {
		super(parent, metaClass, predId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TetrahedronVolumeTGEBImpl(ObjectSetImpl parent, POID refId, String predId) {
		super(parent,  TetrahedronVolume.class, refId, predId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TetrahedronVolumeTGEBImpl(ObjectSetImpl parent,  POID refId) {
		super(parent,  TetrahedronVolume.class, refId );
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TetrahedronVolumeTGEBImpl(ObjectSetImpl parent,  String predId) {
		super(parent,  TetrahedronVolume.class, predId );
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TetrahedronVolumeTGEBImpl(ObjectSet parent, POID refId, String predId) {
		super(parent,  TetrahedronVolume.class, refId, predId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TetrahedronVolumeTGEBImpl(ObjectSet parent,  POID refId) {
		super(parent,  TetrahedronVolume.class, refId );
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TetrahedronVolumeTGEBImpl(ObjectSet parent,  String predId) {
		super(parent,  TetrahedronVolume.class, predId );
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TetrahedronVolumeTGEBImpl(ObjectSet parent, String objId, String refPath, String predId) {
		super(parent, objId, TetrahedronVolume.class, refPath, predId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TetrahedronVolumeTGEBImpl(ObjectSetImpl parent, String objId, String refPath, String predId) {
		super(parent, objId, TetrahedronVolume.class, refPath, predId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected TetrahedronVolumeTGEBImpl(ObjectSet parent, String objId, Class metaClass,
			String refPath, String predId) {
		super(parent, objId, metaClass, refPath, predId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected TetrahedronVolumeTGEBImpl(ObjectSetImpl parent, String objId, Class metaClass,
			String refPath, String predId) {
		super(parent, objId, metaClass, refPath, predId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TetrahedronVolumeTGEBImpl(ObjectSet parent, TetrahedronVolume source, boolean deep) {
		super(parent, source, deep);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(FormulaProcessorFactory.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TetrahedronVolumeTGEBImpl(ObjectSet parent, String objId, TetrahedronVolume source,
			String predId, boolean deep) {
		super(parent, objId, source, predId, deep);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProjectHelperComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	@Override
	protected void assignToField(Field field, Object value)
			throws IllegalAccessException {
		if (isCommitted())
		{
			throw new ObjectCommittedException(FormulaProcessorFactory.decode("")+field.getName()+ProjectHelperComparator.decode("")+getObjId());
		}
		field.set(this, value);
	}

	@Override
	public Point getPoint1() {
		return getGenericAttribute(Point.class, "point1");
	}

	@Override
	public Point getPoint2() {
		return getGenericAttribute(Point.class, "point2");
	}

	@Override
	public Point getPoint3() {
		return getGenericAttribute(Point.class, "point3");
	}

	@Override
	public Point getPoint4() {
		return getGenericAttribute(Point.class, "point4");
	}

	@Override
	public void setPoint1(Point point) {
		if ( isProxy())
		{
			setGenericAttribute(Point.class, "point1", point);
			return;
		}
		this.point1 = point;
	}

	@Override
	public void setPoint1(POID<? extends Point> future) {
		if ( isProxy())
		{
			setGenericAttribute(Point.class, "point1", (Point) resolvePOID("point1", future));
			return;
		}
		this.point1 = (Point) resolvePOID("point1",future);
	}

	@Override
	public void setPoint2(Point point) {
		if ( isProxy())
		{
			setGenericAttribute(Point.class, "point2", point);
			return;
		}
		this.point2 = point;
	}

	@Override
	public void setPoint2(POID<? extends Point> future) {
		if ( isProxy())
		{
			setGenericAttribute(Point.class, "point2", (Point) resolvePOID("point2", future));
			return;
		}
		this.point2 = (Point) resolvePOID("point2",future);
	}

	@Override
	public void setPoint3(Point point) {
		if ( isProxy())
		{
			setGenericAttribute(Point.class, "point3", point);
			return;
		}
		this.point3 = point;
	}

	@Override
	public void setPoint3(POID<? extends Point> future) {
		if ( isProxy())
		{
			setGenericAttribute(Point.class, "point3", (Point) resolvePOID("point3", future));
			return;
		}
		this.point3 = (Point) resolvePOID("point3",future);
	}

	@Override
	public void setPoint4(Point point) {
		if ( isProxy())
		{
			setGenericAttribute(Point.class, "point4", point);
			return;
		}
		this.point4 = point;
	}

	@Override
	public void setPoint4(POID<? extends Point> future) {
		if ( isProxy())
		{
			setGenericAttribute(Point.class, "point4", (Point) resolvePOID("point4", future));
			return;
		}
		this.point4 = (Point) resolvePOID("point4",future);
	}

	@Override
	public void setPoint1(POID refId, String predId) {
		if (isProxy())
		{
			setGenericAttribute(Point.class, "point1", (Point) resolveRefPath("point1", refId, predId));
			return;
		}
		this.point1 = (Point) resolveRefPath("point1", refId, predId);		
	}

	@Override
	public void setPoint2(POID refId, String predId) {
		if (isProxy())
		{
			setGenericAttribute(Point.class, "point2", (Point) resolveRefPath("point2", refId, predId));
			return;
		}
		this.point2 = (Point) resolveRefPath("point2", refId, predId);		
	}

	@Override
	public void setPoint3(POID refId, String predId) {
		if (isProxy())
		{
			setGenericAttribute(Point.class, "point3", (Point) resolveRefPath("point3", refId, predId));
			return;
		}
		this.point3 = (Point) resolveRefPath("point3", refId, predId);		
	}

	@Override
	public void setPoint4(POID refId, String predId) {
		if (isProxy())
		{
			setGenericAttribute(Point.class, "point4", (Point) resolveRefPath("point4", refId, predId));
			return;
		}
		this.point4 = (Point) resolveRefPath("point4", refId, predId);		
	}

	// rethrows any throwable without having to declare it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
