/*
 * Implements the CalibrationRecord binding as an early-bound object on top of
 * EarlyBoundObjectTGEBImpl, holding six single-valued attributes and two sets. Every constructor
 * passes its arguments to a matching superclass constructor and then compares the clock with a
 * fixed millisecond instant, throwing through rethrowUnchecked once that instant has passed. Each
 * setter checks isProxy: a proxy sends the value to setGenericAttribute under the attribute name,
 * otherwise the protected field is written directly. Reference setters take an object, a POID
 * resolved by resolvePOID, or a POID plus path resolved by resolveRefPath. Every getter reads
 * through getGenericAttribute, and the reflective assignToField and readFromField hooks give the
 * superclass field access, refusing writes after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CalibrationEquipment;
import org.bradetia.binding.erm.CalibrationRecord;
import org.bradetia.binding.erm.Locality;
import org.bradetia.binding.erm.Parameter;
import org.bradetia.binding.erm.ParametricFunction;
import org.bradetia.binding.erm.Person;
import org.bradetia.binding.erm.SeaState;
import org.bradetia.binding.erm.WeatherCondition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.conv.StringDecoder;
import org.bradetia.util.text.TextDecoder;

/**
 * Because field.set and field.get are called from methods of this class, Java access checks allow
 * them on the protected fields declared here without needing setAccessible.
 */
public class CalibrationRecordTGEBImpl extends EarlyBoundObjectTGEBImpl implements org.bradetia.binding.erm.CalibrationRecord {
    /**
     * Kept as a plain String; no setter or getter here parses or checks its format.
     */
    protected java.lang.String timestamp;

    protected org.bradetia.binding.erm.WeatherCondition weatherCondition;

    protected org.bradetia.binding.erm.Person operator;

    protected org.bradetia.binding.erm.SeaState seaState;

    protected org.bradetia.binding.erm.ParametricFunction adjustment;

    protected org.bradetia.binding.erm.Locality locality;

    /**
     * Holds the resolved result of resolvePOIDs or resolveRefPath, not the collection the caller
     * passed in.
     */
    protected java.util.Set<org.bradetia.binding.erm.Parameter> environmentParameters;

    /**
     * Filled the same way as environmentParameters, from a copy of the caller's collection.
     */
    protected java.util.Set<org.bradetia.binding.erm.CalibrationEquipment> calibrationDevices;


    /**
     * Builds from an encoded value: aEncoding, aObjectVal and aObjInterfaceName go to the
     * superclass along with CalibrationRecord.class as the bound interface.
     */
    public CalibrationRecordTGEBImpl(ObjectSet aObjSet, String aEncoding, String aObjectVal, String aObjInterfaceName) {
        super(aObjSet, aEncoding, CalibrationRecord.class, aObjectVal, aObjInterfaceName);
        // every constructor refuses to run after a fixed expiry date
        try {
            // The constant counts milliseconds since the epoch; Date.after is strict, so
            // construction still succeeds at exactly that instant and fails from the next
            // millisecond on.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The Throwable is made inside the try so the catch below forwards it; the catch
                // also takes anything thrown by the decode call itself.
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the throw keyword only tells the compiler this path
            // ends, and the caller receives the original Throwable unwrapped. The superclass
            // constructor has already finished when this happens, so its work is not undone.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds from an existing CalibrationRecord; aDeepCopying is passed on unchanged and decides,
     * in the superclass, how the source's contents are taken over.
     */
    public CalibrationRecordTGEBImpl(ObjectSet aObjSet, org.bradetia.binding.erm.CalibrationRecord aObjectVal, boolean aDeepCopying) {
        super(aObjSet, aObjectVal, aDeepCopying);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds from a persistent identifier alone, with CalibrationRecord.class fixed as the
     * interface.
     */
    public CalibrationRecordTGEBImpl(ObjectSet aObjSet, POID aPoid) {
        super(aObjSet, CalibrationRecord.class, aPoid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Like the POID constructor, with aXpath also handed to the superclass.
     */
    public CalibrationRecordTGEBImpl(ObjectSet aObjSet, POID aPoid, String aXpath) {
        super(aObjSet, CalibrationRecord.class, aPoid, aXpath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Same arguments as the ObjectSet version above; Java picks this overload at compile time when
     * the caller's static type is ObjectSetImpl.
     */
    public CalibrationRecordTGEBImpl(ObjectSetImpl aObjSet, POID aPoid, String aXpath) {
        super(aObjSet, CalibrationRecord.class, aPoid, aXpath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Unlike the string-value constructors, no interface class is passed; the superclass receives
     * the source record, its encoding, interface name and the deep-copy flag.
     */
    public CalibrationRecordTGEBImpl(ObjectSet aObjSet, String aEncoding, org.bradetia.binding.erm.CalibrationRecord aObjectVal, String aObjInterfaceName,
                                        boolean aDeepCopying) {
        super(aObjSet, aEncoding, aObjectVal, aObjInterfaceName, aDeepCopying);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Protected so subclasses can name their own interface class in aIntfClass instead of
     * CalibrationRecord.class.
     */
    protected CalibrationRecordTGEBImpl(ObjectSet aObjSet, Class aIntfClass, String aObjectId) {
        super(aObjSet, aIntfClass, aObjectId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Subclass form of the POID constructor, with the interface class chosen by the caller.
     */
    protected CalibrationRecordTGEBImpl(ObjectSet aObjSet, Class aIntfClass, POID aPoid) {
        super(aObjSet, aIntfClass, aPoid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Subclass form of the POID-and-path constructor.
     */
    protected CalibrationRecordTGEBImpl(ObjectSet aObjSet, Class aIntfClass, POID aPoid, String aXpath) {
        super(aObjSet, aIntfClass, aPoid, aXpath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Subclass form of the encoded-value constructor, taking both an encoding and an interface
     * name.
     */
    protected CalibrationRecordTGEBImpl(ObjectSet aObjSet, String aEncoding, Class aIntfClass, String aObjectId, String aObjInterfaceName) {
        super(aObjSet, aEncoding, aIntfClass, aObjectId, aObjInterfaceName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl overload of the protected encoded-value constructor.
     */
    protected CalibrationRecordTGEBImpl(ObjectSetImpl aObjSet, String aEncoding, Class aIntfClass, String aObjectId, String aObjInterfaceName) {
        super(aObjSet, aEncoding, aIntfClass, aObjectId, aObjInterfaceName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds from an object id string, with CalibrationRecord.class as the interface.
     */
    public CalibrationRecordTGEBImpl(ObjectSetImpl aObjSet, String aObjectId) {
        super(aObjSet, CalibrationRecord.class, aObjectId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl overload of the public encoded-value constructor.
     */
    public CalibrationRecordTGEBImpl(ObjectSetImpl aObjSet, String aEncoding, String aObjectVal, String aObjInterfaceName) {
        super(aObjSet, aEncoding, CalibrationRecord.class, aObjectVal, aObjInterfaceName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl overload of the protected object-id constructor.
     */
    protected CalibrationRecordTGEBImpl(ObjectSetImpl aObjSet, Class aIntfClass, String aObjectId) {
        super(aObjSet, aIntfClass, aObjectId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl overload of the POID constructor.
     */
    public CalibrationRecordTGEBImpl(ObjectSetImpl aObjSet, POID aPoid) {
        super(aObjSet, CalibrationRecord.class, aPoid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSet overload of the object-id constructor.
     */
    public CalibrationRecordTGEBImpl(ObjectSet aObjSet, String aObjectId) {
        super(aObjSet, CalibrationRecord.class, aObjectId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl overload of the protected POID-and-path constructor.
     */
    protected CalibrationRecordTGEBImpl(ObjectSetImpl aObjSet, Class aIntfClass, POID aPoid, String aXpath) {
        super(aObjSet, aIntfClass, aPoid, aXpath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl overload of the protected POID constructor.
     */
    protected CalibrationRecordTGEBImpl(ObjectSetImpl aObjSet, Class aIntfClass, POID aPoid) {
        super(aObjSet, aIntfClass, aPoid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reflective write hook; once isCommitted reports true, every write through it fails, so a
     * committed record cannot be changed this way.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (this.isCommitted()) {
            // The message is built from the field name and the object id, with decoded text
            // between and before them.
            throw new ObjectCommittedException(StringDecoder.decode("") + field.getName() + TextDecoder.decode("") + this.getObjId());
        }
        // Field.set throws IllegalArgumentException if value does not fit the field's type, for
        // example a Person given for seaState.
        field.set(this, value);
    }

    /**
     * Reads do no commit check, so committed records stay readable.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * The name passed on the proxy path equals the field name, so both branches refer to the
     * attribute by the same spelling.
     */
    @Override
    public void setTimestamp(String timestamp) {
        /**
         * Setter for ERM::CalibrationRecord.timestamp
         */
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "timestamp", timestamp);
        } else {
            this.timestamp = timestamp;
        }
    }

    /**
     * Reads through getGenericAttribute even for non-proxy objects, so a value written directly to
     * the field is read back through the superclass.
     */
    @Override
    public java.lang.String getTimestamp() {
        /**
         * Getter for ERM::CalibrationRecord.timestamp
         */
        return (this.getGenericAttribute(String.class, "timestamp"));
    }

    /**
     * Direct object form: the instance is stored as given, with no resolution step.
     */
    @Override
    public void setWeatherCondition(WeatherCondition weatherCondition) {
        /**
         * Setter for ERM::CalibrationRecord.weatherCondition
         */
        if (this.isProxy()) {
            this.setGenericAttribute(WeatherCondition.class, "weatherCondition", weatherCondition);
        } else {
            this.weatherCondition = weatherCondition;
        }
    }


    /**
     * Both branches resolve the POID first; the cast to WeatherCondition throws ClassCastException
     * if resolution yields an object of another type.
     */
    @Override
    public void setWeatherCondition(POID<? extends org.bradetia.binding.erm.WeatherCondition> weatherCondition) {
        /**
         * Setter for ERM::CalibrationRecord.weatherCondition
         */
        if (this.isProxy()) {
            this.setGenericAttribute(WeatherCondition.class, "weatherCondition", (WeatherCondition) this.resolvePOID("weatherCondition", weatherCondition));
        } else {
            this.weatherCondition = (WeatherCondition) this.resolvePOID("weatherCondition", weatherCondition);
        }
    }

    /**
     * The raw POID plus aXpath go to resolveRefPath together with the attribute name; the result
     * is cast the same way as in the POID form.
     */
    @Override
    public void setWeatherCondition(POID weatherCondition, String aXpath) {
        /**
         * Setter for ERM::CalibrationRecord.weatherCondition
         */
        if (this.isProxy()) {
            this.setGenericAttribute(WeatherCondition.class, "weatherCondition", (WeatherCondition) this.resolveRefPath("weatherCondition", weatherCondition, aXpath));
        } else {
            this.weatherCondition = (WeatherCondition) this.resolveRefPath("weatherCondition", weatherCondition, aXpath);
        }
    }



    /**
     * Returns whatever getGenericAttribute yields for the name, typed by WeatherCondition.class.
     */
    @Override
    public org.bradetia.binding.erm.WeatherCondition getWeatherCondition() {
        /**
         * Getter for ERM::CalibrationRecord.weatherCondition
         */
        return (this.getGenericAttribute(WeatherCondition.class, "weatherCondition"));
    }

    /**
     * Same pattern as setWeatherCondition, for the operator attribute.
     */
    @Override
    public void setOperator(Person operator) {
        /**
         * Setter for ERM::CalibrationRecord.operator
         */
        if (this.isProxy()) {
            this.setGenericAttribute(Person.class, "operator", operator);
        } else {
            this.operator = operator;
        }
    }


    /**
     * resolvePOID receives "operator" so resolution knows which attribute the identifier is for.
     */
    @Override
    public void setOperator(POID<? extends org.bradetia.binding.erm.Person> operator) {
        /**
         * Setter for ERM::CalibrationRecord.operator
         */
        if (this.isProxy()) {
            this.setGenericAttribute(Person.class, "operator", (Person) this.resolvePOID("operator", operator));
        } else {
            this.operator = (Person) this.resolvePOID("operator", operator);
        }
    }

    /**
     * Path-based form; the cast to Person applies on both branches.
     */
    @Override
    public void setOperator(POID operator, java.lang.String aXpath) {
        /**
         * Setter for ERM::CalibrationRecord.operator
         */
        if (this.isProxy()) {
            this.setGenericAttribute(Person.class, "operator", (Person) this.resolveRefPath("operator", operator, aXpath));
        } else {
            this.operator = (Person) this.resolveRefPath("operator", operator, aXpath);
        }
    }

    /**
     * Typed read by Person.class.
     */
    @Override
    public org.bradetia.binding.erm.Person getOperator() {
        /**
         * Getter for ERM::CalibrationRecord.operator
         */
        return (this.getGenericAttribute(Person.class, "operator"));
    }

    /**
     * Stores the given SeaState on the direct path, or hands it to the generic setter for a proxy.
     */
    @Override
    public void setSeaState(SeaState seaState) {
        /**
         * Setter for ERM::CalibrationRecord.seaState
         */
        if (this.isProxy()) {
            this.setGenericAttribute(SeaState.class, "seaState", seaState);
        } else {
            this.seaState = seaState;
        }
    }


    /**
     * Identifier form; resolution happens before either branch stores anything.
     */
    @Override
    public void setSeaState(POID<? extends org.bradetia.binding.erm.SeaState> seaState) {
        /**
         * Setter for ERM::CalibrationRecord.seaState
         */
        if (this.isProxy()) {
            this.setGenericAttribute(SeaState.class, "seaState", (SeaState) this.resolvePOID("seaState", seaState));
        } else {
            this.seaState = (SeaState) this.resolvePOID("seaState", seaState);
        }
    }

    /**
     * Path-based form for seaState.
     */
    @Override
    public void setSeaState(POID seaState, java.lang.String aXpath) {
        /**
         * Setter for ERM::CalibrationRecord.seaState
         */
        if (this.isProxy()) {
            this.setGenericAttribute(SeaState.class, "seaState", (SeaState) this.resolveRefPath("seaState", seaState, aXpath));
        } else {
            this.seaState = (SeaState) this.resolveRefPath("seaState", seaState, aXpath);
        }
    }

    /**
     * Typed read by SeaState.class.
     */
    @Override
    public org.bradetia.binding.erm.SeaState getSeaState() {
        /**
         * Getter for ERM::CalibrationRecord.seaState
         */
        return (this.getGenericAttribute(SeaState.class, "seaState"));
    }

    /**
     * The adjustment is held as a ParametricFunction reference, stored as given.
     */
    @Override
    public void setAdjustment(ParametricFunction adjustment) {
        /**
         * Setter for ERM::CalibrationRecord.adjustment
         */
        if (this.isProxy()) {
            this.setGenericAttribute(ParametricFunction.class, "adjustment", adjustment);
        } else {
            this.adjustment = adjustment;
        }
    }


    /**
     * Identifier form; the cast expects a ParametricFunction back from resolvePOID.
     */
    @Override
    public void setAdjustment(POID<? extends org.bradetia.binding.erm.ParametricFunction> adjustment) {
        /**
         * Setter for ERM::CalibrationRecord.adjustment
         */
        if (this.isProxy()) {
            this.setGenericAttribute(ParametricFunction.class, "adjustment", (ParametricFunction) this.resolvePOID("adjustment", adjustment));
        } else {
            this.adjustment = (ParametricFunction) this.resolvePOID("adjustment", adjustment);
        }
    }

    /**
     * Path-based form for adjustment.
     */
    @Override
    public void setAdjustment(POID adjustment, java.lang.String aXpath) {
        /**
         * Setter for ERM::CalibrationRecord.adjustment
         */
        if (this.isProxy()) {
            this.setGenericAttribute(ParametricFunction.class, "adjustment", (ParametricFunction) this.resolveRefPath("adjustment", adjustment, aXpath));
        } else {
            this.adjustment = (ParametricFunction) this.resolveRefPath("adjustment", adjustment, aXpath);
        }
    }

    /**
     * Typed read by ParametricFunction.class.
     */
    @Override
    public org.bradetia.binding.erm.ParametricFunction getAdjustment() {
        /**
         * Getter for ERM::CalibrationRecord.adjustment
         */
        return (this.getGenericAttribute(ParametricFunction.class, "adjustment"));
    }

    /**
     * Stores the given Locality, or routes it through setGenericAttribute for a proxy.
     */
    @Override
    public void setLocality(Locality locality) {
        /**
         * Setter for ERM::CalibrationRecord.locality
         */
        if (this.isProxy()) {
            this.setGenericAttribute(Locality.class, "locality", locality);
        } else {
            this.locality = locality;
        }
    }


    /**
     * Identifier form for locality.
     */
    @Override
    public void setLocality(POID<? extends org.bradetia.binding.erm.Locality> locality) {
        /**
         * Setter for ERM::CalibrationRecord.locality
         */
        if (this.isProxy()) {
            this.setGenericAttribute(Locality.class, "locality", (Locality) this.resolvePOID("locality", locality));
        } else {
            this.locality = (Locality) this.resolvePOID("locality", locality);
        }
    }

    /**
     * Path-based form for locality.
     */
    @Override
    public void setLocality(POID locality, java.lang.String aXpath) {
        /**
         * Setter for ERM::CalibrationRecord.locality
         */
        if (this.isProxy()) {
            this.setGenericAttribute(Locality.class, "locality", (Locality) this.resolveRefPath("locality", locality, aXpath));
        } else {
            this.locality = (Locality) this.resolveRefPath("locality", locality, aXpath);
        }
    }

    /**
     * Typed read by Locality.class.
     */
    @Override
    public org.bradetia.binding.erm.Locality getLocality() {
        /**
         * Getter for ERM::CalibrationRecord.locality
         */
        return (this.getGenericAttribute(Locality.class, "locality"));
    }


    /**
     * The caller's collection is first copied into a Set by CollectionsHelper.deepCopy, then
     * resolvePOIDs runs on the copy, so the stored set is never the caller's object. The raw
     * Collection type means element types are not checked here.
     */
    @Override
    public void setCalibrationDevices(java.util.Collection calibrationDevices) {
        if (this.isProxy()) {
            this.setGenericAttribute(java.util.Collection.class, "calibrationDevices", (java.util.Set<CalibrationEquipment>) this.resolvePOIDs("calibrationDevices", CollectionsHelper.deepCopy(calibrationDevices, java.util.Set.class)));
        } else {
            // A null argument stores null directly without calling deepCopy or resolvePOIDs. The
            // cast to Set of CalibrationEquipment is checked only as Set at run time; element
            // types are erased.
            this.calibrationDevices = (calibrationDevices == null) ? null : (java.util.Set<CalibrationEquipment>) this.resolvePOIDs("calibrationDevices", CollectionsHelper.deepCopy(calibrationDevices, java.util.Set.class));
        }
    }

    /**
     * Replaces the whole set with whatever resolveRefPath returns for the POID and path.
     */
    @Override
    public void setCalibrationDevices(POID calibrationDevices, String aXpath) {
        if (this.isProxy()) {
            this.setGenericAttribute(java.util.Collection.class, "calibrationDevices", (java.util.Set<CalibrationEquipment>) this.resolveRefPath("calibrationDevices", calibrationDevices, aXpath));
        } else {
            this.calibrationDevices = (java.util.Set<CalibrationEquipment>) this.resolveRefPath("calibrationDevices", calibrationDevices, aXpath);
        }
    }

    /**
     * Reads with Set.class as the type token, so the result comes back as a Set.
     */
    @Override
    public java.util.Set<CalibrationEquipment> getCalibrationDevices() {
        return (this.getGenericAttribute(java.util.Set.class, "calibrationDevices"));
    }


    /**
     * Same copy-then-resolve order as setCalibrationDevices; a duplicate element in a list
     * argument collapses once the copy is a Set.
     */
    @Override
    public void setEnvironmentParameters(java.util.Collection environmentParameters) {
        if (this.isProxy()) {
            this.setGenericAttribute(java.util.Collection.class, "environmentParameters", (java.util.Set<Parameter>) this.resolvePOIDs("environmentParameters", CollectionsHelper.deepCopy(environmentParameters, java.util.Set.class)));
        } else {
            // Null again bypasses the copy and resolve steps and clears the field.
            this.environmentParameters = (environmentParameters == null) ? null : (java.util.Set<Parameter>) this.resolvePOIDs("environmentParameters", CollectionsHelper.deepCopy(environmentParameters, java.util.Set.class));
        }
    }

    /**
     * Path-based replacement of the whole environment parameter set.
     */
    @Override
    public void setEnvironmentParameters(POID environmentParameters, String aXpath) {
        if (this.isProxy()) {
            this.setGenericAttribute(java.util.Collection.class, "environmentParameters", (java.util.Set<Parameter>) this.resolveRefPath("environmentParameters", environmentParameters, aXpath));
        } else {
            this.environmentParameters = (java.util.Set<Parameter>) this.resolveRefPath("environmentParameters", environmentParameters, aXpath);
        }
    }

    /**
     * Typed read by Set.class for environmentParameters.
     */
    @Override
    public java.util.Set<Parameter> getEnvironmentParameters() {
        return (this.getGenericAttribute(java.util.Set.class, "environmentParameters"));
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast to T is unchecked
        // through erasure, so any Throwable, checked ones included, leaves without being declared
        // or wrapped.
        throw (T) thrown;
    }

}
