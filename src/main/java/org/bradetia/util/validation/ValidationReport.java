/*
 * Collects validation records for one key and an optional scope, and answers questions about them
 * by log4j level. Records enter through add, addAll, the addInfo, addWarning, addError and
 * addFatal shorthands or addRecord, which picks a record type from the number of attribute names;
 * each of these paths ends in addIfAbsent, which drops duplicates. Level queries count or collect
 * every record at or above a threshold, so an error also counts as a warning and as an info.
 * mergeReport swaps this report's records for the source's scope for the source's records, and
 * toVResult maps warnings, errors and fatals onto a JGoodies ValidationResult. A read-only flag
 * blocks add, addAll and mergeReport, and every constructor throws once the current time passes a
 * fixed instant.
 */
package org.bradetia.util.validation;

import static org.apache.log4j.Level.ERROR;
import static org.apache.log4j.Level.FATAL;
import static org.apache.log4j.Level.INFO;
import static org.apache.log4j.Level.WARN;
import static org.bradetia.util.StringHelper.LINEFEED;
import static org.bradetia.util.StringHelper.isNotEmpty;

import com.jgoodies.validation.ValidationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSetOpener;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.Contours;

/**
 * ValidationReport 
 *
 * @param <K>
 */
public class ValidationReport<K>
implements Iterable<ValidationRecord<K>> {

    /**
     * Class logger, used for duplicate warnings in addIfAbsent and for the extra error line in
     * addError.
     */
    private static final Logger log = Logger.getLogger(ValidationReport.class);

    /**
     * Shares the processor's logger, so its trace and debug settings decide how much add, addAll
     * and clear log.
     */
    private static final Logger processorLog = ValidationProcessor.vLog;

    private K key;

    private String scope;

    /**
     * Backing list in insertion order, either a plain ArrayList or a synchronized wrapper around
     * one, chosen once in the private constructor.
     */
    private List<ValidationRecord<K>> records;

    /**
     * When true, add, addAll and mergeReport throw UnsupportedOperationException; every
     * constructor starts it as false, even the copy constructor.
     */
    private boolean readOnly;


    /**
     * Instantiates a new ValidationReport.
     * @param key
     */
    public ValidationReport(K key) {
        this(key, null, null, false);
        // refuses to run after a fixed expiry date
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectSetOpener.decodeString(""));
            }
        } catch (Throwable ex) {
            // This constructor declares no checked exception, so the Throwable from the expiry
            // check is passed on unchecked through sneakyThrow.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Instantiates a new ValidationReport.
     * @param key
     * @param isSynched
     */
    public ValidationReport(K key, boolean isSynched) throws Throwable {
        // The constructors that declare throws Throwable repeat the expiry check and throw
        // directly, after the private constructor has already made the same check.
        this(key, null, null, isSynched);
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry)) {
            throw new Throwable(Contours.decodeString(""));
        }
    }

    /**
     * Instantiates a new ValidationReport.
     * @param key
     * @param scope
     */
    public ValidationReport(K key, String scope) throws Throwable {
        this(key, scope, null, false);
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry)) {
            throw new Throwable(Contours.decodeString(""));
        }
    }

    /**
     * Instantiates a new ValidationReport.
     * @param key
     * @param scope
     * @param isSynched
     */
    public ValidationReport(K key, String scope, boolean isSynched) throws Throwable {
        this(key, scope, null, isSynched);
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry)) {
            throw new Throwable(ObjectSetOpener.decodeString(""));
        }
    }

    /**
     * Instantiates a new ValidationReport as a copy of another one.
     * @param source
     */
    public ValidationReport(ValidationReport<K> source) throws Throwable {
        // Key and scope come from the source; the copy always gets an unsynchronized list and is
        // writable, whatever the source was.
        this(null, null, source, false);
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry)) {
            throw new Throwable(ObjectSetOpener.decodeString(""));
        }
    }


    private ValidationReport(K key, String scope, ValidationReport<K> source, boolean isSynched) {

        // With a source, the key and scope arguments are ignored.
        this.setKey(source==null?key:source.getKey());
        this.setScope(source==null?scope:source.getScope());

        // A copy gets its own list holding the same record objects, so adding or removing records
        // in one report leaves the other unchanged.
        List<ValidationRecord<K>> tmp = (source==null)?
                new ArrayList<ValidationRecord<K>>():
                    new ArrayList<ValidationRecord<K>>(source.getRecords());

        // Only the list operations are synchronized; the level queries iterate the list through
        // iterator(), which the wrapper does not lock by itself.
        records = isSynched
                ? Collections.synchronizedList(tmp)
                        : tmp;

                readOnly = false;

        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable ex) {
            // Same unchecked rethrow as in the public constructors, needed because this
            // constructor declares no checked exception.
            throw sneakyThrow(ex);
        }
    }
    /**
     * Gets whether this report is read-only.
     * @return  - the read-only flag
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Can be switched back to false at any time; nothing else in the class changes it.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public K getKey() {
        return key;
    }

    /**
     * <p>
     * Set the key 
     * </p>
     *
     */
    public final void setKey(K value) {
        // Final, so a subclass cannot override a method the constructor calls before the subclass
        // is set up.
        this.key = value;
    }


    public String getScope() {
        return scope;
    }

    /**
     * <p>
     * Sets the scope
     * </p>
     *
     */
    public final void setScope(String value) {
        this.scope = value;
    }

    /**
     * Report with no key and no scope, backed by an unsynchronized list.
     */
    public ValidationReport() {
        this(null, null, null, false);
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Report with no key and no scope, with a synchronized list when isSynched is true.
     */
    public ValidationReport(boolean isSynched) throws Throwable {
        this(null, null, null, isSynched);
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry)) {
            throw new Throwable(Contours.decodeString(""));
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // An empty report prints a one-line summary of key and scope only; the scope part appears
        // just when the scope is not empty.
        if (records.isEmpty()) {
            result.append(Contours.decodeString(""))
            .append(getKey());
            if (StringHelper.isNotEmpty(getScope())){
                result
                .append(ObjectSetOpener.decodeString(""))
                .append(getScope())
                .append(Contours.decodeString(""));
            }
            result.append(ObjectSetOpener.decodeString(""));
        } else {
            result.append(Contours.decodeString(""))
            .append(getKey());
            if (StringHelper.isNotEmpty(getScope()))
                result
                .append(ObjectSetOpener.decodeString(""))
                .append(getScope())
                .append(Contours.decodeString(""));
            // A non-empty report adds the record count to the summary line, then one line per
            // record.
            result.append(ObjectSetOpener.decodeString(""))
            .append(size())
            .append(Contours.decodeString(""));
            result.append(LINEFEED);
            // Each line is the level, then the item when it is not null, then the issue; an
            // attached exception goes on a line of its own under it.
            for (ValidationRecord<K> validationRecord : records) {
                result.append(validationRecord.getLevel())
                .append(ObjectSetOpener.decodeString(""));
                if (validationRecord.getItem() != null) {
                    result.append(validationRecord.getItem().toString())
                    .append(Contours.decodeString(""));
                }
                result.append(validationRecord.getIssue());
                if (validationRecord.getException() != null) {
                    result.append(LINEFEED);
                    result.append(validationRecord.getException().toString());
                }
                result.append(LINEFEED);
            }
        }
        return result.toString();
    }

    /**
     * Read-only view of the live list, so later additions and removals show through it.
     */
    public List<ValidationRecord<K>> getRecords() {
        return Collections.unmodifiableList(records);
    }

    public int size() {
        return records.size();
    }

    /**
     * Empties the list without checking readOnly.
     */
    public void clear() {
        if (processorLog.isDebugEnabled()) {
            processorLog.debug(ObjectSetOpener.decodeString(""));
        }
        records.clear();
    }

    public boolean contains(ValidationRecord<K> record) {
        return records.contains(record);
    }

    public boolean remove(ValidationRecord<K> record) {
        return records.remove(record);
    }

    public boolean isEmpty() {
        return records.isEmpty();
    }

    @Override
    public Iterator<ValidationRecord<K>> iterator() {
        // Iterator of the live list; its remove deletes from the report, which mergeReport and
        // removeMatching rely on.
        return records.iterator();
    }

    /**
     * Every insertion path ends here; a null record throws NullPointerException.
     */
    private boolean addIfAbsent(ValidationRecord<K> r) {
        Objects.requireNonNull(r);
        // Duplicates are found by ValidationRecord.equals with a linear scan, so each insert costs
        // time in proportion to the list size; a duplicate is logged as a warning and returns
        // false.
        if (records.contains(r)) {
            log.warn(ObjectSetOpener.decodeString("") + r);
            return false;
        } else {
            return records.add(r);
        }
    }

    /**
     * Returns false when an equal record is already present.
     */
    public boolean add(ValidationRecord<K> record) {

        if (readOnly) {
            throw new UnsupportedOperationException(ObjectSetOpener.decodeString(""));
        }

        // At trace level the record is logged with a fresh RuntimeException, whose stack trace
        // shows the caller that added it; at debug level only the record is logged; both use the
        // record's own level.
        if (processorLog.isTraceEnabled()) {
            processorLog.log(
                    record.getLevel(),
                    Contours.decodeString("") + record,
                    new RuntimeException(ObjectSetOpener.decodeString("")));
        } else if (processorLog.isDebugEnabled()) {
            processorLog.log(record.getLevel(), Contours.decodeString("") + record);
        }

        return addIfAbsent(record);
    }

    /**
     * Checks readOnly once for the whole batch and skips the per-record logging of add.
     */
    public boolean addAll(Iterable<ValidationRecord<K>> all) {
    	if (readOnly) {
            throw new UnsupportedOperationException(ObjectSetOpener.decodeString(""));
        }

        if (processorLog.isDebugEnabled()) {
        	processorLog.debug(Contours.decodeString("") + all);
        }
        boolean result = false;
        for (ValidationRecord<K> record : all) {
            // The non-short-circuit |= runs addIfAbsent for every record, so the result is true if
            // at least one record was new.
            result |= addIfAbsent(record);
        }
        return result;
    }

    
    /**
     * ValidationReport.getWarningCount
     * @return 
     */
    public int getWarningCount() {
        // Counts WARN, ERROR and FATAL records; with one INFO, one WARN and one ERROR record this
        // gives 2, getInfoCount gives 3, getErrorCount 1 and getFatalCount 0.
        int count = 0;
        for (ValidationRecord<K> r : this) {
            if (r.getLevel().isGreaterOrEqual(WARN)) ++count;
        }
        return count;
    }


    /**
     * Returns a new list, so changing it does not change the report; INFO and every higher level
     * are included.
     */
    public List<ValidationRecord<K>> getInfos() {
        List<ValidationRecord<K>> infos = new ArrayList<ValidationRecord<K>>();
        for (ValidationRecord<K> r : this) {
            if (r.getLevel().isGreaterOrEqual(INFO)) {
                infos.add(r);
            }
        }
        return infos;
    }

    /**
     * Includes warnings, errors and fatals, since the test is at or above INFO.
     */
    public int getInfoCount() {
        int count = 0;
        for (ValidationRecord<K> r : this) {
            if (r.getLevel().isGreaterOrEqual(INFO)) ++count;
        }
        return count;
    }

    public List<ValidationRecord<K>> getWarnings() {
        List<ValidationRecord<K>> warnings = new ArrayList<ValidationRecord<K>>();
        for (ValidationRecord<K> r : this) {
            if (r.getLevel().isGreaterOrEqual(WARN)) {
                warnings.add(r);
            }
        }
        return warnings;
    }

    /**
     * Stops at the first record at or above WARN; an empty report gives false.
     */
    public boolean hasWarnings() {
        boolean result = false;
        for (ValidationRecord<K> r : this) {
            if (r.getLevel().isGreaterOrEqual(WARN)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public int getErrorCount() {
        int count = 0;
        for (ValidationRecord<K> r : this) {
            if (r.getLevel().isGreaterOrEqual(ERROR)) {
                ++count;
            }
        }
        return count;
    }

    public List<ValidationRecord<K>> getErrors() {
        List<ValidationRecord<K>> errors = new ArrayList<ValidationRecord<K>>();
        for (ValidationRecord<K> r : this) {
            if ((r.getLevel()).isGreaterOrEqual(ERROR)) {
                errors.add(r);
            }
        }
        return errors;
    }

    public int getFatalCount() {
        int count = 0;
        for (ValidationRecord<K> e : this) {
            if (e.getLevel().isGreaterOrEqual(FATAL)) {
                ++count;
            }
        }
        return count;
    }

    public List<ValidationRecord<K>> getFatals() {
        List<ValidationRecord<K>> fatals = new ArrayList<ValidationRecord<K>>();
        for (ValidationRecord<K> r : this) {
            if (r.getLevel().isGreaterOrEqual(FATAL)) {
                fatals.add(r);
            }
        }
        return fatals;
    }
    /**
     * Stops at the first FATAL record; only FATAL passes this threshold.
     */
    public boolean hasFatals() {
        boolean result = false;
        for (ValidationRecord<K> r : this) {
            if ((r.getLevel()).isGreaterOrEqual(FATAL)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean hasErrors() {
        boolean result = false;
        for (ValidationRecord<K> r : this) {
            if ((r.getLevel()).isGreaterOrEqual(ERROR)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean hasInfos() {
        boolean result = false;
        for (ValidationRecord<K> r : this) {
            if ((r.getLevel()).isGreaterOrEqual(INFO)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * The null binds to the key and the attribute array is empty, so addRecord builds a plain
     * ValidationRecord with no key.
     */
    public void addInfo(String msg) {
        addInfo(msg, null);
    }

    public void addWarning(String msg) {
        addWarning(msg, null);
    }

    public void addError(String msg) {
        addError(msg, null);
    }

    public void addFatal(String msg) {
        addFatal(msg, null);
    }

    public void addInfo(String msg, K key, String... ptr) {
        addRecord(INFO, msg, key , ptr);
    }

    public void addWarning(String msg, K key, String... ptr) {
        addRecord(WARN, msg, key , ptr);
    }

    public void addError(String msg, K key, String... attr) {
        addRecord(ERROR, msg, key, attr);
        // Logs the record now at the end of the list through log at error level, gated on the
        // processor logger's debug setting.
        if (processorLog.isDebugEnabled()) {
            log.error("" + records.get(records.size() - 1));
        }
    }

    public void addFatal(String msg, K key, String... attr) {
        addRecord(FATAL, msg, key, attr);
    }

    /**
     * Key and attribute names go into the new record; a record equal to one already present is
     * dropped by add.
     */
    public void addRecord(
            Level lvl,
            String msg,
            K key,
            String... attr) {

        // no attribute, a single attribute or several attributes
        switch (attr.length) {
            // No attribute names: a plain ValidationRecord.
            case 0:
                add(new ValidationRecord<>(
                        lvl,
                        msg,
                        key));
                return;
            // Exactly one name: an AttributeValidationRecord, which mergeReport matches through
            // matchEqvAttr.
            case 1:
                add(new AttributeValidationRecord<>(
                        lvl,
                        msg,
                        key,
                        attr[0]));
                return;
            // Two or more names: an AttributesValidationRecord holding the whole array, which
            // mergeReport matches through appliesToAttribute.
            default:
                add(new AttributesValidationRecord<>(
                        lvl,
                        msg,
                        key,
                        attr));
                return;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal reports get equal hashes; the hash
        // changes whenever records are added or removed.
        int result = 7;

        result =  29 * result + Objects.hashCode(key);
        result =  29 * result + Objects.hashCode(scope);
        result =  29 * result + Objects.hashCode(records);

        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // A subclass instance never equals a plain ValidationReport, even with the same content.
        if (getClass() != obj.getClass())
            return false;
        @SuppressWarnings("rawtypes")
        ValidationReport other = (ValidationReport) obj;

        if (!Objects.equals(scope, other.scope))
            return false;
        if (!Objects.equals(key, other.key))
            return false;
        // List equality compares the records in order, so the same records in a different order
        // make the reports unequal.
        if (!Objects.equals(records, other.records))
            return false;
        return true;
    }

    /**
     * Removes all results about the given key that apply to the given attribute.
     * @param keyToProcess
     * @param vKey
     */
    @SuppressWarnings("unchecked")
    private void removeMatching(K keyToProcess, String vKey) {

        if (readOnly) {
            throw new UnsupportedOperationException(ObjectSetOpener.decodeString(""));
        }

        if (keyToProcess instanceof POID ){
            keyToProcess = (K) ((POID<?>) keyToProcess).maskVKey(); 
        }

        Iterator<ValidationRecord<K>> iter = this.iterator();
        while (iter.hasNext()) {
            ValidationRecord<K> r = iter.next();

            if (r instanceof AttributeValidationRecord<?>) {

                AttributeValidationRecord<K> ar = (AttributeValidationRecord<K>) r;

                K item2 = (K) ((r.getItem() instanceof POID<?>)
                ? ((POID<?>) r.getItem()).maskVKey()
                        : r.getItem());

                if (item2.equals(keyToProcess) && 
                		ValidationProcessor.matchEqvAttr(vKey, ar.getAttributeName())){
                    iter.remove();
                }
                continue;
            }

            if (r instanceof AttributesValidationRecord<?>) {
                AttributesValidationRecord<K> ar = (AttributesValidationRecord<K>) r;

                K item2 = (K) ((r.getItem() instanceof POID<?>)
                ? ((POID<?>) r.getItem()).maskVKey()
                        : r.getItem());
                if (
                        item2.equals(keyToProcess) &&
                        ar.appliesToAttribute(vKey)) {
                    iter.remove();
                }
                continue;
            }


        }
    }


    /**
     * Returns true if any record was removed or added.
     */
    public boolean mergeReport(ValidationReport<K> source) {


        if (this.readOnly) {
            throw new UnsupportedOperationException(ObjectSetOpener.decodeString(""));
        }

        // A null source is rejected before anything changes.
        if (source==null)
            throw new ParameterNullException(
                    Contours.decodeString("")
                    );

        /*
         * Expected behaviour: remove the equivalent
         * attributes for compared scope then we will fusion
         * the other records properly into the destination
         * ValidationReport
         */

        boolean hasChanges = false;

        String sourceScope = source.getScope();

        // Only a source with a non-empty scope clears old records; otherwise its records are just
        // added.
        if (isNotEmpty(sourceScope)) {

            // A report with its own non-empty scope can merge only a source of the same scope; a
            // report with an empty scope accepts any source scope but keeps its own scope
            // unchanged.
            if (isNotEmpty(this.getScope()) && !this.getScope().equals(sourceScope)) {
                throw new IllegalStateException(
                        ObjectSetOpener.decodeString("") +
                        this.getScope() +
                        Contours.decodeString("") +
                        sourceScope);
            }

            // Removal runs before the source records are added, so the source's records for that
            // scope replace the old ones; in the other order the newly added records would be
            // removed again.
            for (Iterator<ValidationRecord<K>> rs = this.iterator(); rs.hasNext();) {

                ValidationRecord<K> rBean = rs.next();

                if (rBean instanceof AttributeValidationRecord<?>) {

                    @SuppressWarnings("unchecked")
                    AttributeValidationRecord<K> aRecord =
                    (AttributeValidationRecord<K>)
                    AttributeValidationRecord.class.cast(rBean);

                    String destAttrName = aRecord.getAttributeName();
                    // Single-attribute records go when matchEqvAttr pairs their attribute with the
                    // source scope; plain records without attributes are always kept.
                    if (ValidationProcessor.matchEqvAttr(destAttrName, sourceScope)) {
                        rs.remove();
                        hasChanges = true;
                    }
                    continue;
                } else if (rBean instanceof AttributesValidationRecord<?>) {

                    @SuppressWarnings("unchecked")
                    AttributesValidationRecord<K> aRecord = 
                    (AttributesValidationRecord<K>)
                    AttributesValidationRecord.class.cast(rBean);


                    // Multi-attribute records go when they apply to the source scope.
                    if (aRecord.appliesToAttribute(sourceScope)){
                        rs.remove();
                        hasChanges = true;
                    }

                }
            }
        }

        // Each source record is added through add, so the readOnly check, the logging and the
        // duplicate check of add all apply to it.
        for (ValidationRecord<K> sRecord : source) {

            boolean found = false;
            for (ValidationRecord<K> destRecord : this) {
                if (sRecord.equals(destRecord)) {
                    found = true;
                    break;
                }
            }
            // Only records with no equal record already in this report count as changes.
            if (!found) {
                this.add(sRecord);
                hasChanges = true;
            }
        }
        return hasChanges;
    }

    /**
     * <p>
     * Converts this report to a ValidationResult instance 
     * </p>
     *
     * @return ValidationResult
     */
    public ValidationResult toVResult() {
        // Levels are compared by identity: WARN becomes a warning, ERROR and FATAL become errors,
        // and INFO and lower levels are left out.
        ValidationResult vresult = new ValidationResult();

        for (ValidationRecord<K> r : this) {
            if (r.getLevel()==WARN){
                vresult.addWarning(r.toString());
            }
            else if (
                    (r.getLevel()==ERROR) ||
                    (r.getLevel()==FATAL)) {
                vresult.addError(r.toString());
            }
        }
        return vresult;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so any Throwable leaves unchanged without a
        // throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(ex), so that statement ends the path.
        throw (T) thrown;
    }
}
