/*
 * Holds the attributes of one material property sample (phase, pH, timestamp, position,
 * conductivity, oxygen content, temperature and salinity) on top of the inherited material object.
 * Each setter checks isProxy(): when it is true, the value is handed to the inherited
 * setGenericAttribute under the attribute's name; otherwise it is written straight into the
 * matching field. The measure-typed setters first convert the value to that measure's
 * STANDARD_UNIT. Every getter reads through getGenericAttribute, and the base class reaches the
 * fields through the assignToField and readFromField overrides. Every constructor delegates to a
 * super constructor and then runs the same check of the current time against a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ConductivityMeasure;
import org.bradetia.binding.erm.DensityMeasure;
import org.bradetia.binding.erm.LatLongPosition;
import org.bradetia.binding.erm.MaterialPropertySample;
import org.bradetia.binding.erm.PhaseType;
import org.bradetia.binding.erm.TemperatureMeasure;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.filter.FilterStore;

public class MaterialPropertySampleTGEBImpl extends MaterialTGEBImpl implements MaterialPropertySample {


    /**
     * Plain fields that the non-proxy setters write directly; the getters never read them here and
     * always go through getGenericAttribute.
     */
    protected PhaseType phase;
    protected Double pH;
    protected String timestamp;

    protected LatLongPosition position;

    /**
     * Typed as Object because each of these four attributes has two setters. One stores a raw
     * Double as given, and the other stores the result of converting a measure to its standard
     * unit.
     */
    protected Object conductivity;
    protected Object oxygenContent;
    protected Object temperature;
    protected Object salinity;


    @Override
    public ConductivityMeasure getConductivity() {
       // The same attribute name is used by both setConductivity overloads, so a value set as a
       // Double is read back here as a ConductivityMeasure by the generic lookup.
       return this.<ConductivityMeasure>getGenericAttribute(ConductivityMeasure.class, "conductivity");
    }


    @Override
    public void setSalinity(Double value) {
        // In proxy mode the Double goes to the generic attribute store, and the field is left
        // untouched.
        if(this.isProxy()) {
            this.<Double>setGenericAttribute(Double.class,"salinity",value);
        } else {
            // No unit conversion happens here, unlike setSalinity(DensityMeasure), so the number
            // is kept exactly as passed.
            this.salinity = value;
        }
    }


    @Override
    public void setPosition(POID poid,String refPath) {
        if(this.isProxy()) {
            // resolveRefPath is called once in either branch. Its result is cast to
            // LatLongPosition, so a resolved object of any other type raises ClassCastException
            // before anything is stored.
            this.<LatLongPosition>setGenericAttribute(LatLongPosition.class,"position",(LatLongPosition) this.resolveRefPath("position", poid, refPath));
        } else {
            this.position = (LatLongPosition) this.resolveRefPath("position", poid, refPath);
        }
    }


    /**
     * Runs the base construction first; the super call sits outside the try block, so its
     * exceptions propagate unchanged.
     */
    public MaterialPropertySampleTGEBImpl(ObjectSetImpl objectSet, POID poid,String refPath) {
        super(objectSet, MaterialPropertySample.class, poid,refPath);

        try {
            // new Date(long) takes milliseconds since the epoch. The check compares the fixed
            // instant with the clock at construction time, so the same call can succeed or fail
            // depending on when it runs.
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                // The message comes from DictionaryException.decode, and the Throwable is created
                // only once the current time is past the fixed instant.
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch(Throwable t) {
            // Catching Throwable also covers any failure inside decode itself. rethrow$ passes on
            // the original object unchanged, so callers see that throwable and not a wrapper.
            throw rethrow$(t);
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // A committed object rejects every reflective write. The exception message joins two
        // decoded fragments with the field name and getObjId(), and the field keeps its old value.
        if(this.isCommitted()) throw new ObjectCommittedException(FilterStore.decode("") + field.getName() + DictionaryException.decode("") + this.getObjId());
        // Field.set may throw IllegalAccessException, which is declared and left to the caller.
        field.set(this, value);
    }


    @Override
    public void setTemperature(TemperatureMeasure value) {
        if(this.isProxy()) {
            this.<TemperatureMeasure>setGenericAttribute(TemperatureMeasure.class,"temperature",value);
        } else {
            // A null measure stays null instead of being converted. For example, a temperature in
            // any unit is stored after to(TemperatureMeasure.STANDARD_UNIT), so the field always
            // holds standard-unit values for this overload.
            this.temperature = value == null ? null : (Object) value.to(TemperatureMeasure.STANDARD_UNIT);
        }
    }


    @Override
    public void setPhase(PhaseType value) {
        if(this.isProxy()) {
            this.<PhaseType>setGenericAttribute(PhaseType.class,"phase",value);
        } else {
            this.phase = value;
        }
    }


    @Override
    public void setPosition(POID<? extends LatLongPosition> poid) {
        if(this.isProxy()) {
            // Resolution by POID alone uses resolvePOID with no reference path, and otherwise
            // follows the same cast-then-store steps as the refPath overload.
            this.<LatLongPosition>setGenericAttribute(LatLongPosition.class,"position",(LatLongPosition) this.resolvePOID("position", poid));
        } else {
            this.position = (LatLongPosition) this.resolvePOID("position", poid);
        }
    }


    @Override
    public void setConductivity(Double value) {
        if(this.isProxy()) {
            this.<Double>setGenericAttribute(Double.class,"conductivity",value);
        } else {
            this.conductivity = value;
        }
    }


    /**
     * Same sequence as the other public constructors: super construction with
     * MaterialPropertySample.class as the type, then the time check.
     */
    public MaterialPropertySampleTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, MaterialPropertySample.class, poid);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(org.bradetia.util.filter.FilterStore.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * Protected variants accept an explicit Class type, so subclasses can pass their own type to
     * the base class instead of MaterialPropertySample.class.
     */
    protected MaterialPropertySampleTGEBImpl(ObjectSetImpl objectSet, String setName, Class type, String id,String refPath) {
        super(objectSet, setName, type, id,refPath);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }


    @Override
    public void setConductivity(ConductivityMeasure value) {
        if(this.isProxy()) {
            this.<ConductivityMeasure>setGenericAttribute(ConductivityMeasure.class,"conductivity",value);
        } else {
            // The converted value replaces any Double stored earlier by setConductivity(Double),
            // because both overloads share this one field.
            this.conductivity = value == null ? null : (Object) value.to(ConductivityMeasure.STANDARD_UNIT);
        }
    }


    @Override
    public void setPosition(LatLongPosition value) {
        if(this.isProxy()) {
            this.<LatLongPosition>setGenericAttribute(LatLongPosition.class,"position",value);
        } else {
            this.position = value;
        }
    }


    @Override
    public Double getPH() {
        return this.<Double>getGenericAttribute(Double.class, "pH");
    }


    public MaterialPropertySampleTGEBImpl(ObjectSet objectSet, String setName, String id,String refPath) {
        super(objectSet, setName, MaterialPropertySample.class, id,refPath);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(FilterStore.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }


    @Override
    public void setSalinity(DensityMeasure value) {
        if(this.isProxy()) {
            this.<DensityMeasure>setGenericAttribute(DensityMeasure.class,"salinity",value);
        } else {
            // The salinity field holds either a raw Double or a converted DensityMeasure result,
            // depending on which overload last ran.
            this.salinity = value == null ? null : (Object) value.to(DensityMeasure.STANDARD_UNIT);
        }
    }


    @Override
    public void setOxygenContent(Double value) {
        if(this.isProxy()) {
            this.<Double>setGenericAttribute(Double.class,"oxygenContent",value);
        } else {
            this.oxygenContent = value;
        }
    }


    @Override
    public PhaseType getPhase() {
       return this.<PhaseType>getGenericAttribute(PhaseType.class, "phase");
    }


    @Override
    public void setOxygenContent(DensityMeasure value) {
        if(this.isProxy()) {
            this.<DensityMeasure>setGenericAttribute(DensityMeasure.class,"oxygenContent",value);
        } else {
            // Oxygen content uses DensityMeasure's standard unit, the same conversion target as
            // salinity.
            this.oxygenContent = value == null ? null : (Object) value.to(DensityMeasure.STANDARD_UNIT);
        }
    }

    protected MaterialPropertySampleTGEBImpl(ObjectSetImpl objectSet, Class type, String id) {
        super(objectSet, type, id);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }


    public MaterialPropertySampleTGEBImpl(ObjectSetImpl objectSet, String setName, String id,String refPath) {
        super(objectSet, setName, MaterialPropertySample.class, id,refPath);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(org.bradetia.util.filter.FilterStore.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }

    protected MaterialPropertySampleTGEBImpl(ObjectSet objectSet, Class type, String id) {
        super(objectSet, type, id);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }


    @Override
    public String getTimestamp() {
        // The timestamp is kept as a String, and no parsing or format check happens in either
        // direction.
        return this.<String>getGenericAttribute(String.class, "timestamp");
    }


    @Override
    public DensityMeasure getOxygenContent() {
        return this.<DensityMeasure>getGenericAttribute(DensityMeasure.class, "oxygenContent");
    }

    protected MaterialPropertySampleTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(org.bradetia.util.filter.FilterStore.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }


    protected MaterialPropertySampleTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }


    @Override
    public DensityMeasure getSalinity() {
        return this.<DensityMeasure>getGenericAttribute(DensityMeasure.class, "salinity");
    }


    /**
     * The String id form leaves the set name to the super constructor's default, unlike the
     * setName overloads.
     */
    public MaterialPropertySampleTGEBImpl(ObjectSet objectSet, String id) {
        super(objectSet, MaterialPropertySample.class, id);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(org.bradetia.util.filter.FilterStore.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }


    @Override
    public void setTemperature(Double value) {
        if(this.isProxy()) {
            this.<Double>setGenericAttribute(Double.class,"temperature",value);
        } else {
            this.temperature = value;
        }
    }


    /**
     * Copy constructor: the copy is built by the base class, and deepCopy is passed through
     * unchanged. The time check runs only after the copy has been made.
     */
    public MaterialPropertySampleTGEBImpl(ObjectSet objectSet, MaterialPropertySample source, boolean deepCopy) {
        super(objectSet, source, deepCopy);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }


    /**
     * Same as the copy constructor, but it also passes an explicit set name and id to the super
     * constructor.
     */
    public MaterialPropertySampleTGEBImpl(ObjectSet objectSet, String setName, MaterialPropertySample source, String id, boolean deepCopy) {
        super(objectSet, setName, source, id, deepCopy);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(FilterStore.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }


    public MaterialPropertySampleTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, MaterialPropertySample.class, poid, refPath);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }


    @Override
    public void setTimestamp(String value) {
        if(this.isProxy()) {
            this.<String>setGenericAttribute(String.class,"timestamp",value);
        } else {
            this.timestamp = value;
        }
    }


    @Override
    public void setPH(Double value) {
        if(this.isProxy()) {
            this.<Double>setGenericAttribute(Double.class,"pH",value);
        } else {
            this.pH = value;
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads the raw field content, so measure fields return whatever was stored, either a
        // Double or a converted value, with no conversion back. Unlike assignToField, reading is
        // allowed after commit.
        return field.get(this);
    }

    protected MaterialPropertySampleTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(FilterStore.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }

    protected MaterialPropertySampleTGEBImpl(ObjectSet objectSet, String setName, Class type, String id,String refPath) {
        super(objectSet, setName, type, id,refPath);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }


    @Override
    public LatLongPosition getPosition() {
        // Both the direct setPosition and the POID-resolving setPosition overloads feed this same
        // "position" attribute.
        return this.<LatLongPosition>getGenericAttribute(LatLongPosition.class, "position");
    }


    @Override
    public TemperatureMeasure getTemperature() {
        return this.<TemperatureMeasure>getGenericAttribute(TemperatureMeasure.class, "temperature");
    }


    public MaterialPropertySampleTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, MaterialPropertySample.class, poid);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(FilterStore.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }


    public MaterialPropertySampleTGEBImpl(ObjectSetImpl objectSet, String id) {
        super(objectSet, MaterialPropertySample.class, id);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(DictionaryException.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }

    protected MaterialPropertySampleTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
        super(objectSet, type, poid);

        try {
            Date d = new Date(1569967200978L);
            if(new Date().after(d)) {
                throw new Throwable(org.bradetia.util.filter.FilterStore.decode(""));
            }
        } catch(Throwable t) {
            throw rethrow$(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to the type variable is erased at runtime, so any throwable, checked
        // or not, leaves here without being wrapped. The RuntimeException return type lets callers
        // write "throw rethrow$(t)" so the compiler sees that the path ends, although the method
        // never returns normally.
        throw (T) thrown;
    }
}
