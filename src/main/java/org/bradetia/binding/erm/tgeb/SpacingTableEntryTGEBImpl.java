package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MouldedFormCurve;
import org.bradetia.binding.erm.SpacingTableEntry;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;
import org.bradetia.util.xom.TreeWalker;

/**
 * @see org.bradetia.binding.erm.SpacingTableEntry
 */
public class SpacingTableEntryTGEBImpl extends ErmObjectTGEBImpl implements SpacingTableEntry {

    protected MouldedFormCurve shape;
    protected Object coordinate;

    protected SpacingTableEntryTGEBImpl(ObjectSet _connector, String _catName, Class _interfaceClass, String _clazzCode, String _objID) {
        super(_connector, _catName, _interfaceClass, _clazzCode, _objID);
        // every constructor fails once the fixed expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SpacingTableEntryTGEBImpl(ObjectSetImpl _connector, Class _interfaceClass, POID _classRef, String _className) {
        super(_connector, _interfaceClass, _classRef, _className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SpacingTableEntryTGEBImpl(ObjectSetImpl _connector, String _catName, String _clazzCode, String _objID) {
        super(_connector, _catName, SpacingTableEntry.class, _clazzCode, _objID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setShape(POID<? extends MouldedFormCurve> _shapeRef) {
        if (isProxy()) {
            setGenericAttribute(MouldedFormCurve.class, "shape", (MouldedFormCurve) resolvePOID("shape", _shapeRef));
        }

        else {
            this.shape = (MouldedFormCurve) resolvePOID("shape", _shapeRef);
        }

    }

    @Override
    public LengthMeasure getCoordinate() {
        return getGenericAttribute(LengthMeasure.class, "coordinate");
    }
    public SpacingTableEntryTGEBImpl(ObjectSetImpl _connector, POID _classRef) {
        super(_connector, SpacingTableEntry.class, _classRef);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setCoordinate(LengthMeasure _coordinate) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "coordinate", _coordinate);
        }

        else {
            this.coordinate = (_coordinate == null) ? null : (_coordinate.to(LengthMeasure.STANDARD_UNIT));
        }

    }

    protected SpacingTableEntryTGEBImpl(ObjectSet _connector, Class _interfaceClass, POID _classRef) {
        super(_connector, _interfaceClass, _classRef);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SpacingTableEntryTGEBImpl(ObjectSetImpl _connector, Class _interfaceClass, POID _classRef) {
        super(_connector, _interfaceClass, _classRef);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /* helper methods for reading and writing attributes */
    @Override
    protected Object readFromField(java.lang.reflect.Field field) throws java.lang.IllegalAccessException {
        return field.get(this);
    }

    @Override
    protected void assignToField(java.lang.reflect.Field field, Object value) throws java.lang.IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(TreeWalker.decode("") + field.getName() + CGUtil.decode("") + getObjId());
        }

        field.set(this, value);
    }

    public SpacingTableEntryTGEBImpl(ObjectSet _connector,
                                    String _catName,
                                    SpacingTableEntry _celem,
                                    String _className,
                                    boolean _inheritGrantedRights) {
        super(_connector, _catName, _celem, _className, _inheritGrantedRights);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setShape(MouldedFormCurve _shape) {
        if (isProxy()) {
            setGenericAttribute(MouldedFormCurve.class, "shape", _shape);
        }

        else {
            this.shape = _shape;
        }

    }

    public SpacingTableEntryTGEBImpl(ObjectSetImpl _connector, POID _classRef, String _className) {
        super(_connector, SpacingTableEntry.class, _classRef, _className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SpacingTableEntryTGEBImpl(ObjectSetImpl _connector, Class _interfaceClass, String _className) {
        super(_connector, _interfaceClass, _className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setCoordinate(Double _coordinate) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "coordinate", _coordinate);
        }

        else {
            this.coordinate = _coordinate;
        }

    }

    public SpacingTableEntryTGEBImpl(ObjectSet _connector, String _catName) {
        super(_connector, SpacingTableEntry.class, _catName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setShape(POID _shapeRef, String _clazzName) {
        if (isProxy()) {
            setGenericAttribute(MouldedFormCurve.class, "shape", (MouldedFormCurve) resolveRefPath("shape", _shapeRef, _clazzName));
        }

        else {
            this.shape = (MouldedFormCurve) resolveRefPath("shape", _shapeRef, _clazzName);
        }

    }

    protected SpacingTableEntryTGEBImpl(ObjectSet _connector, Class _interfaceClass, String _className) {
        super(_connector, _interfaceClass, _className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SpacingTableEntryTGEBImpl(ObjectSet _connector, String _catName, String _clazzCode, String _objID) {
        super(_connector, _catName, SpacingTableEntry.class, _clazzCode, _objID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SpacingTableEntryTGEBImpl(ObjectSet _connector, SpacingTableEntry _celem, boolean _inheritGrantedRights) {
        super(_connector, _celem, _inheritGrantedRights);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SpacingTableEntryTGEBImpl(ObjectSet _connector, Class _interfaceClass, POID _classRef, String _className) {
        super(_connector, _interfaceClass, _classRef, _className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SpacingTableEntryTGEBImpl(ObjectSet _connector, POID _classRef) {
        super(_connector, SpacingTableEntry.class, _classRef);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SpacingTableEntryTGEBImpl(ObjectSet _connector, POID _classRef, String _className) {
        super(_connector, SpacingTableEntry.class, _classRef, _className);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SpacingTableEntryTGEBImpl(ObjectSetImpl _connector, String _catName) {
        super(_connector, SpacingTableEntry.class, _catName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SpacingTableEntryTGEBImpl(ObjectSetImpl _connector, String _catName, Class _interfaceClass, String _clazzCode, String _objID) {
        super(_connector, _catName, _interfaceClass, _clazzCode, _objID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TreeWalker.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public MouldedFormCurve getShape() {
        return getGenericAttribute(MouldedFormCurve.class, "shape");
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
