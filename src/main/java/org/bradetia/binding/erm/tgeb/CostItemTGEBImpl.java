/*
 * Stores the attributes of a cost item: rates per hour, energy, area, volume and unit, an amount,
 * a distribution key and a period. Every setter first asks isProxy(). A proxy hands the value to
 * setGenericAttribute under the attribute's name. Otherwise the value goes into the matching
 * field, with measures first converted to their standard unit. Getters always read through
 * getGenericAttribute. Each constructor delegates to the superclass and then compares the clock
 * with a fixed instant, failing construction through sneakyThrow once that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CostItem;
import org.bradetia.binding.erm.CostRateMeasure;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.MoneyMeasure;
import org.bradetia.binding.erm.PeriodTimeInterval;
import org.bradetia.binding.erm.PricePerAreaMeasure;
import org.bradetia.binding.erm.PricePerEnergyMeasure;
import org.bradetia.binding.erm.PricePerVolumeMeasure;
import org.bradetia.jdict.DictionaryException2;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.LicenseNotice;

/**
 * The field names below match the attribute name strings that the setters and getters pass, such
 * as "hourRate", and serve as storage only when the object is not a proxy.
 */
public class CostItemTGEBImpl extends CostNodeTGEBImpl implements CostItem{
    /**
     * The rate fields are typed Object because a setter may store either the raw Double it was
     * given or whatever to(STANDARD_UNIT) returns for a measure.
     */
    protected Object energyRate;
    protected Object unitRate;
    protected Object areaRate;
    /**
     * Holds the resolved KeyValue rather than its POID, because the POID overloads resolve the
     * reference before storing it.
     */
    protected KeyValue distributionKey;
    /**
     * Like distributionKey, this stores the resolved PeriodTimeInterval rather than a reference to
     * it.
     */
    protected PeriodTimeInterval period;
    protected Object hourRate;
    protected Object volumeRate;
    /**
     * Like the rates, this holds either a raw Double or a MoneyMeasure converted to
     * MoneyMeasure.STANDARD_UNIT.
     */
    protected Object amount;

    /**
     * Public constructors fix the type to CostItem.class, while the protected overloads take clazz
     * so a subclass can pass its own type.
     */
    public CostItemTGEBImpl(ObjectSetImpl objectSet, String alias){
        super(objectSet, CostItem.class, alias);
        // refuse to work after the expiry date
        try {
            // The check runs only after super(...) has finished. When the current time is past the
            // fixed millisecond instant, a Throwable is built and rethrown unchecked, so the
            // constructor ends abruptly and the caller receives no instance.
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(DictionaryException2.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    /**
     * The arguments are reordered for the superclass, which takes the type after alias:
     * super(objectSet, alias, CostItem.class, code, label).
     */
    public CostItemTGEBImpl(ObjectSetImpl objectSet, String alias, String code, String label){
        super(objectSet, alias, CostItem.class, code, label);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(DictionaryException2.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    /**
     * Builds from a source object id plus a code, with the type fixed to CostItem.
     */
    public CostItemTGEBImpl(ObjectSetImpl objectSet, POID srcObjectId, String code){
        super(objectSet, CostItem.class, srcObjectId, code);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(LicenseNotice.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    /**
     * Copy constructor: srcObject and the shallowCopyExternalRelations flag are handed unchanged
     * to the superclass.
     */
    public CostItemTGEBImpl(ObjectSet objectSet, CostItem srcObject, boolean shallowCopyExternalRelations){
        super(objectSet, srcObject, shallowCopyExternalRelations);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(LicenseNotice.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    /**
     * This matches the public alias constructor but lets a subclass name its own class.
     */
    protected CostItemTGEBImpl(ObjectSetImpl objectSet, Class clazz, String alias){
        super(objectSet, clazz, alias);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(LicenseNotice.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    protected CostItemTGEBImpl(ObjectSetImpl objectSet, String alias, Class clazz, String code, String label){
        super(objectSet, alias, clazz, code, label);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(DictionaryException2.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    protected CostItemTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID srcObjectId, String code){
        super(objectSet, clazz, srcObjectId, code);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(DictionaryException2.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    /**
     * This differs from the next overload only in the declared set type, which picks a different
     * superclass constructor at compile time.
     */
    protected CostItemTGEBImpl(ObjectSet objectSet, Class clazz, POID srcObjectId){
        super(objectSet, clazz, srcObjectId);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(LicenseNotice.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    protected CostItemTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID srcObjectId){
        super(objectSet, clazz, srcObjectId);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(LicenseNotice.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    protected CostItemTGEBImpl(ObjectSet objectSet, Class clazz, POID srcObjectId, String code){
        super(objectSet, clazz, srcObjectId, code);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(LicenseNotice.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    /**
     * This is the ObjectSet counterpart of the ObjectSetImpl constructor taking a source id and
     * code.
     */
    public CostItemTGEBImpl(ObjectSet objectSet, POID srcObjectId, String code){
        super(objectSet, CostItem.class, srcObjectId, code);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(LicenseNotice.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    public CostItemTGEBImpl(ObjectSetImpl objectSet, POID srcObjectId){
        super(objectSet, CostItem.class, srcObjectId);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(DictionaryException2.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    protected CostItemTGEBImpl(ObjectSet objectSet, Class clazz, String alias){
        super(objectSet, clazz, alias);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(LicenseNotice.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    /**
     * This is the ObjectSet counterpart of the ObjectSetImpl constructor taking only a source id.
     */
    public CostItemTGEBImpl(ObjectSet objectSet, POID srcObjectId){
        super(objectSet, CostItem.class, srcObjectId);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(DictionaryException2.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    /**
     * Copy constructor that also takes an alias and a code, all passed straight to the superclass
     * with the copy flag.
     */
    public CostItemTGEBImpl(ObjectSet objectSet, String alias, CostItem otherObject, String code, boolean shallowCopyExternalRelations){
        super(objectSet, alias, otherObject, code, shallowCopyExternalRelations);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(DictionaryException2.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    public CostItemTGEBImpl(ObjectSet objectSet, String alias, String code, String label){
        super(objectSet, alias, CostItem.class, code, label);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(LicenseNotice.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    protected CostItemTGEBImpl(ObjectSet objectSet, String alias, Class clazz, String code, String label){
        super(objectSet, alias, clazz, code, label);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(DictionaryException2.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }
    /**
     * This is the ObjectSet counterpart of the ObjectSetImpl alias constructor.
     */
    public CostItemTGEBImpl(ObjectSet objectSet, String alias){
        super(objectSet, CostItem.class, alias);
        // refuse to work after the expiry date
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(DictionaryException2.decodeText(""));
        }
        catch(Throwable t){throw sneakyThrow(t);}
    }

    /**
     * Reflective write hook. It rejects any write once isCommitted() is true, throwing
     * ObjectCommittedException with a message built from two decoded texts, the field name and
     * getObjId(). Otherwise it sets the field on this instance. The IllegalAccessException that
     * Field.set can raise is declared rather than caught.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if(isCommitted()){
            throw new ObjectCommittedException(DictionaryException2.decodeText("") + field.getName() + LicenseNotice.decodeText("") + getObjId());
        }
        field.set(this, value);
    }
    /**
     * Reflective read hook with no commit check, so reads stay allowed after the object is
     * committed.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * In proxy mode the measure is passed as given. Otherwise it is converted to
     * CostRateMeasure.STANDARD_UNIT before storage, and null clears the field without calling
     * to(...).
     */
    @Override
    public void setHourRate(CostRateMeasure hourRate){
        if(isProxy()){
            setGenericAttribute(CostRateMeasure.class, "hourRate", hourRate);
        }else{
            this.hourRate = hourRate == null ? null : hourRate.to(CostRateMeasure.STANDARD_UNIT);
        }
    }
    /**
     * Stores the Double unconverted: setHourRate(12.0) leaves the Double 12.0 in hourRate. In
     * proxy mode it is registered under Double.class, not CostRateMeasure.class.
     */
    @Override
    public void setHourRate(Double hourRate){
        if(isProxy()){
            setGenericAttribute(Double.class, "hourRate", hourRate);
        }else{
            this.hourRate = hourRate;
        }
    }
    /**
     * Reads through getGenericAttribute with CostRateMeasure.class in both modes, never from the
     * field directly.
     */
    @Override
    public CostRateMeasure getHourRate(){
        return getGenericAttribute(CostRateMeasure.class, "hourRate");
    }
    /**
     * Resolves the POID by attribute name before the mode branch, so both modes see the same
     * object. A resolved object that is not a KeyValue fails the cast with ClassCastException.
     */
    @Override
    public void setDistributionKey(POID<? extends KeyValue> distributionKeyRef){
        if(isProxy()){
            setGenericAttribute(KeyValue.class, "distributionKey", (KeyValue) resolvePOID("distributionKey", distributionKeyRef));
        }else{
            distributionKey = (KeyValue) resolvePOID("distributionKey", distributionKeyRef);
        }
    }
    /**
     * Like the POID overload, but resolution follows refString from distributionKeyRef through
     * resolveRefPath.
     */
    @Override
    public void setDistributionKey(POID distributionKeyRef, String refString){
        if(isProxy()){
            setGenericAttribute(KeyValue.class, "distributionKey", (KeyValue) resolveRefPath("distributionKey", distributionKeyRef, refString));
        }else{
            distributionKey = (KeyValue) resolveRefPath("distributionKey", distributionKeyRef, refString);
        }
    }
    /**
     * Takes an already resolved KeyValue and stores or registers it unchanged.
     */
    @Override
    public void setDistributionKey(KeyValue distributedKey){
        if(isProxy()){
            setGenericAttribute(KeyValue.class, "distributionKey", distributedKey);
        }else{
            distributionKey = distributedKey;
        }
    }
    @Override
    public KeyValue getDistributionKey(){
        return getGenericAttribute(KeyValue.class, "distributionKey");
    }
    /**
     * The raw Double is kept as given, so setAmount(100.0) stores 100.0 with no unit conversion.
     */
    @Override
    public void setAmount(Double amount){
        if(isProxy()){
            setGenericAttribute(Double.class, "amount", amount);
        }else{
            this.amount = amount;
        }
    }
    /**
     * In non-proxy mode the amount is normalised to MoneyMeasure.STANDARD_UNIT, and null stays
     * null.
     */
    @Override
    public void setAmount(MoneyMeasure amount){
        if(isProxy()){
            setGenericAttribute(MoneyMeasure.class, "amount", amount);
        }else{
            this.amount = amount == null ? null : amount.to(MoneyMeasure.STANDARD_UNIT);
        }
    }
    @Override
    public MoneyMeasure getAmount(){
        return getGenericAttribute(MoneyMeasure.class, "amount");
    }
    /**
     * Same resolve-then-cast pattern as setDistributionKey, with PeriodTimeInterval as the
     * required type.
     */
    @Override
    public void setPeriod(POID<? extends PeriodTimeInterval> periodRef){
        if(isProxy()){
            setGenericAttribute(PeriodTimeInterval.class, "period", (PeriodTimeInterval) resolvePOID("period", periodRef));
        }else{
            period = (PeriodTimeInterval) resolvePOID("period", periodRef);
        }
    }
    /**
     * Resolves the period through a reference path, then casts it. A mismatched type throws
     * ClassCastException.
     */
    @Override
    public void setPeriod(POID periodRef, String refString){
        if(isProxy()){
            setGenericAttribute(PeriodTimeInterval.class, "period", (PeriodTimeInterval) resolveRefPath("period", periodRef, refString));
        }else{
            period = (PeriodTimeInterval) resolveRefPath("period", periodRef, refString);
        }
    }
    /**
     * Takes an already resolved period and stores or registers it unchanged.
     */
    @Override
    public void setPeriod(PeriodTimeInterval period){
        if(isProxy()){
            setGenericAttribute(PeriodTimeInterval.class, "period", period);
        }else{
            this.period = period;
        }
    }
    @Override
    public PeriodTimeInterval getPeriod(){
        return getGenericAttribute(PeriodTimeInterval.class, "period");
    }
    /**
     * Raw Double path, stored without conversion and registered under Double.class in proxy mode.
     */
    @Override
    public void setEnergyRate(Double energyRate){
        if(isProxy()){
            setGenericAttribute(Double.class, "energyRate", energyRate);
        }else{
            this.energyRate = energyRate;
        }
    }
    /**
     * Non-proxy values are converted to PricePerEnergyMeasure.STANDARD_UNIT, and null clears the
     * field.
     */
    @Override
    public void setEnergyRate(PricePerEnergyMeasure energyRate){
        if(isProxy()){
            setGenericAttribute(PricePerEnergyMeasure.class, "energyRate", energyRate);
        }else{
            this.energyRate = energyRate == null ? null : energyRate.to(PricePerEnergyMeasure.STANDARD_UNIT);
        }
    }
    @Override
    public PricePerEnergyMeasure getEnergyRate(){
        return getGenericAttribute(PricePerEnergyMeasure.class, "energyRate");
    }
    /**
     * Non-proxy values are converted to PricePerVolumeMeasure.STANDARD_UNIT. A proxy receives the
     * measure unconverted.
     */
    @Override
    public void setVolumeRate(PricePerVolumeMeasure volumeRate){
        if(isProxy()){
            setGenericAttribute(PricePerVolumeMeasure.class, "volumeRate", volumeRate);
        }else{
            this.volumeRate = volumeRate == null ? null : volumeRate.to(PricePerVolumeMeasure.STANDARD_UNIT);
        }
    }
    @Override
    public PricePerVolumeMeasure getVolumeRate(){
        return getGenericAttribute(PricePerVolumeMeasure.class, "volumeRate");
    }
    /**
     * Raw Double path for volumeRate, stored as given.
     */
    @Override
    public void setVolumeRate(Double volumeRate){
        if(isProxy()){
            setGenericAttribute(Double.class, "volumeRate", volumeRate);
        }else{
            this.volumeRate = volumeRate;
        }
    }
    /**
     * Raw Double path for areaRate, stored as given.
     */
    @Override
    public void setAreaRate(Double areaRate){
        if(isProxy()){
            setGenericAttribute(Double.class, "areaRate", areaRate);
        }else{
            this.areaRate = areaRate;
        }
    }
    /**
     * Non-proxy values are converted to PricePerAreaMeasure.STANDARD_UNIT, and null clears the
     * field.
     */
    @Override
    public void setAreaRate(PricePerAreaMeasure areaRate){
        if(isProxy()){
            setGenericAttribute(PricePerAreaMeasure.class, "areaRate", areaRate);
        }else{
            this.areaRate = areaRate == null ? null : areaRate.to(PricePerAreaMeasure.STANDARD_UNIT);
        }
    }
    @Override
    public PricePerAreaMeasure getAreaRate(){
        return getGenericAttribute(PricePerAreaMeasure.class, "areaRate");
    }
    /**
     * Raw Double path for unitRate, stored as given.
     */
    @Override
    public void setUnitRate(Double unitRate){
        if(isProxy()){
            setGenericAttribute(Double.class, "unitRate", unitRate);
        }else{
            this.unitRate = unitRate;
        }
    }
    /**
     * unitRate shares MoneyMeasure with amount and is normalised to the same
     * MoneyMeasure.STANDARD_UNIT.
     */
    @Override
    public void setUnitRate(MoneyMeasure unitRate){
        if(isProxy()){
            setGenericAttribute(MoneyMeasure.class, "unitRate", unitRate);
        }else{
            this.unitRate = unitRate == null ? null : unitRate.to(MoneyMeasure.STANDARD_UNIT);
        }
    }
    @Override
    public MoneyMeasure getUnitRate(){
        return getGenericAttribute(MoneyMeasure.class, "unitRate");
    }

    // rethrows any throwable unchecked, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so checked throwables need no
        // throws clause. The cast is erased at run time, so the original object is thrown as is.
        // The RuntimeException return type is never produced and only lets callers write throw
        // sneakyThrow(t) so the compiler sees the block end.
        throw (T) thrown;
    }
}
