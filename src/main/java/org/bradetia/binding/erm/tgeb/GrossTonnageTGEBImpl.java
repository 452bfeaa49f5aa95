/*
 * Keeps the overdeck and underdeck tonnage attributes of a gross tonnage object, either in two
 * local Object fields or, when the object is a proxy, through the inherited generic attribute
 * calls keyed by "overdeckTonnage" and "underdeckTonnage". A ForceMeasure setter normalizes its
 * value to ForceMeasure.STANDARD_UNIT, a Double setter stores the number as given, and both
 * getters read back through getGenericAttribute as ForceMeasure. readFromField and assignToField
 * give the superclass reflective access to these fields, and assignToField refuses writes after
 * commit. Every constructor forwards to the superclass and then makes construction throw once a
 * fixed instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ForceMeasure;
import org.bradetia.binding.erm.GrossTonnage;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.LicenseNotice;

/**
 * Extends TonnageMeasurementTGEBImpl with the two deck tonnage attributes; proxy, commit and
 * object-id state come from inherited methods.
 */
public class GrossTonnageTGEBImpl
    extends TonnageMeasurementTGEBImpl
    implements GrossTonnage
{
    /**
     * Holds either a ForceMeasure in the standard unit or a raw Double, depending on which
     * setOverdeckTonnage overload last wrote it locally; null stays null.
     */
    protected Object overdeckTonnage;

    /**
     * Same dual content as overdeckTonnage, written by the two setUnderdeckTonnage overloads.
     */
    protected Object underdeckTonnage;

    @Override
    public void setUnderdeckTonnage(ForceMeasure value) {
        if (isProxy()) {
            // On a proxy the measure is routed to setGenericAttribute under "underdeckTonnage",
            // and the local field is left as it was.
            setGenericAttribute(ForceMeasure.class, "underdeckTonnage", value);
            return;
        }
        // The null check guards the to() call; any non-null measure is stored after conversion to
        // ForceMeasure.STANDARD_UNIT, so values given in different units end up comparable in the
        // field.
        underdeckTonnage = (value == null) ?value:value.to(ForceMeasure.STANDARD_UNIT);
    }

    @Override
    protected Object readFromField(Field field)
        throws IllegalAccessException
    {
        // Field.get checks access against the calling class, so reading here reaches the protected
        // tonnage fields; an inaccessible field surfaces as IllegalAccessException.
        return field.get(this);
    }

    /**
     * After the super call, the current clock is compared with a fixed instant. Past it, a
     * Throwable carrying a decoded message is thrown, caught and rethrown through sneakyThrow, so
     * construction fails without a declared exception. Each constructor below repeats this after
     * its own super call, and only the class supplying the message differs.
     */
    protected GrossTonnageTGEBImpl(ObjectSetImpl objectSet, Class type, POID id) {
        super(objectSet, type, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Adds a name to the three-argument form; the guard is identical apart from the decoder used
     * for its message.
     */
    protected GrossTonnageTGEBImpl(ObjectSetImpl objectSet, Class type, POID id, String name) {
        super(objectSet, type, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LicenseNotice.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected GrossTonnageTGEBImpl(ObjectSetImpl objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    @Override
    public ForceMeasure getOverdeckTonnage() {
        // Asks for a ForceMeasure under the "overdeckTonnage" key, the same key both overdeck
        // setters use.
        return getGenericAttribute(ForceMeasure.class, "overdeckTonnage");
    }

    @Override
    public void setUnderdeckTonnage(Double value) {
        if (isProxy()) {
            // Proxy path for a plain number: passed on under "underdeckTonnage" with Double as its
            // declared type.
            setGenericAttribute(Double.class, "underdeckTonnage", value);
            return;
        }
        // The Double is stored without conversion, so no unit is attached; null clears the field.
        underdeckTonnage = (value == null) ?value :value;
    }

    @Override
    public ForceMeasure getUnderdeckTonnage() {
        // Reads "underdeckTonnage" back as a ForceMeasure whichever setter stored it.
        return getGenericAttribute(ForceMeasure.class, "underdeckTonnage");
    }

    @Override
    public void setOverdeckTonnage(Double value) {
        if (isProxy()) {
            // Early return keeps the proxy write and the local write from both happening.
            setGenericAttribute(Double.class, "overdeckTonnage", value);
            return;
        }
        // Raw number kept as given, like setUnderdeckTonnage(Double).
        overdeckTonnage = (value == null) ?value :value;
    }

    @Override
    protected void assignToField(Field field, Object value)
        throws IllegalAccessException
    {
        if (isCommitted()) {
            // Once committed, the object refuses reflective writes; the exception message joins
            // two decoded fragments around the field name and the object id, and the field is not
            // touched.
            throw new ObjectCommittedException(((ToolBoxNoMethodException.decode("") + field.getName()) + LicenseNotice.decode("")) + getObjId());
        }
        // Reflective write on this instance for the same access reason as readFromField; a value
        // of the wrong type makes Field.set throw IllegalArgumentException.
        field.set(this, value);
    }

    /**
     * The ObjectSet overloads mirror the ObjectSetImpl ones parameter for parameter; only the
     * declared type of the set passed up differs.
     */
    protected GrossTonnageTGEBImpl(ObjectSet objectSet, Class type, POID id) {
        super(objectSet, type, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LicenseNotice.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected GrossTonnageTGEBImpl(ObjectSet objectSet, Class type, POID id, String name) {
        super(objectSet, type, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected GrossTonnageTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LicenseNotice.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Public constructors pin the type to GrossTonnage.class, while the protected ones let a
     * subclass pass its own.
     */
    public GrossTonnageTGEBImpl(ObjectSetImpl objectSet, POID id) {
        super(objectSet, GrossTonnage.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LicenseNotice.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public GrossTonnageTGEBImpl(ObjectSet objectSet, POID id) {
        super(objectSet, GrossTonnage.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LicenseNotice.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public GrossTonnageTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, GrossTonnage.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LicenseNotice.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public GrossTonnageTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, GrossTonnage.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public GrossTonnageTGEBImpl(ObjectSet objectSet, POID id, String name) {
        super(objectSet, GrossTonnage.class, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public GrossTonnageTGEBImpl(ObjectSetImpl objectSet, POID id, String name) {
        super(objectSet, GrossTonnage.class, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LicenseNotice.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Argument order changes on the way up: objId goes before the type, followed by objName and
     * objCode.
     */
    public GrossTonnageTGEBImpl(ObjectSetImpl objectSet, String objId, String objName, String objCode) {
        super(objectSet, objId, GrossTonnage.class, objName, objCode);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected GrossTonnageTGEBImpl(ObjectSetImpl objectSet, String objId, Class type, String name, String code) {
        super(objectSet, objId, type, name, code);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LicenseNotice.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Builds this object under an existing GrossTonnage parent; createSubComponents is handed
     * through unchanged.
     */
    public GrossTonnageTGEBImpl(ObjectSet objectSet, String objId, GrossTonnage parentComponent, String name, boolean createSubComponents) {
        super(objectSet, objId, parentComponent, name, createSubComponents);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LicenseNotice.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public GrossTonnageTGEBImpl(ObjectSet objectSet, GrossTonnage component, boolean containIndirectly) {
        // Built from another GrossTonnage component; containIndirectly goes to the superclass as
        // is.
        super(objectSet, component, containIndirectly);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Same shape as the ObjectSetImpl version above, placing GrossTonnage.class between objId and
     * objName.
     */
    public GrossTonnageTGEBImpl(ObjectSet objectSet, String objId, String objName, String objCode) {
        super(objectSet, objId, GrossTonnage.class, objName, objCode);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    @Override
    public void setOverdeckTonnage(ForceMeasure value) {
        if (isProxy()) {
            // Proxy path: the measure is sent under "overdeckTonnage" unconverted; conversion
            // happens only on the local path below.
            setGenericAttribute(ForceMeasure.class, "overdeckTonnage", value);
            return;
        }
        // A null argument is stored as null without calling to(); otherwise the measure is
        // normalized to ForceMeasure.STANDARD_UNIT before storage.
        overdeckTonnage = (value == null) ?value:value.to(ForceMeasure.STANDARD_UNIT);
    }

    protected GrossTonnageTGEBImpl(ObjectSet objectSet, String objId, Class type, String name, String code) {
        // Protected variant that takes its type from the caller and passes it between objId and
        // name.
        super(objectSet, objId, type, name, code);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decode(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, and T is inferred as RuntimeException at
        // each call site, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

}
