package org.bradetia.util.validation;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.LoggingSetup;
import org.bradetia.util.StringHelper;

public class BulletinBoard<K> extends HashMap<K, ValidationReport<K>> {

    private static final long serialVersionUID = 201105231200L;
    private static final Logger logger = Logger.getLogger(BulletinBoard.class);
    private boolean notificationsEnabled = true;
    private final Map<BulletinBoardChangedListener, Set<K>> listeners = new HashMap<>();
    private static final Logger validationLogger = ValidationProcessor.vLog;

    public BulletinBoard() {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(LoggingSetup.decode("")));
        }
    }

    /**
     * Add a bulletin board changed listener that will be notified.
     * 
     * @param listener The bulletin board changed listener.
     * @param keyFilter The key to filter notifications,
     * events must originate from this key to be passed on.
     */
    public void addBulletinBoardChangedListener(BulletinBoardChangedListener listener, K keyFilter) {
        synchronized (listeners) {
            Set lStringSet = listeners.get(listener);
            if (lStringSet == null) {
                lStringSet = new HashSet();
                listeners.put(listener, lStringSet);
            }
            lStringSet.add(keyFilter);
        }
    }

    public void updateBulletinBoardChangedListenerFilter(K originalKey, K newKey) {
        synchronized (listeners) {
            for (Iterator it = listeners.values().iterator(); it.hasNext();) {
                Set set = (Set) it.next();
                if (set.remove(originalKey)) {
                    if (logger.isDebugEnabled()) {
                        logger.debug(RepositoryException.decode("")
                                + originalKey + LoggingSetup.decode("") + newKey);
                    }
                    set.add(newKey);
                }
            }
        }
    }

    public void removeBulletinBoardChangedListener(BulletinBoardChangedListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public Map<BulletinBoardChangedListener, Set<K>> getBulletinBoardChangeListeners() {
        return listeners;
    }

    @Override
    public void clear() {
        HashSet set = new HashSet(keySet());
        for (Iterator iterator = set.iterator(); iterator.hasNext();) {
            K key = (K) iterator.next();
            remove(key);
        }
        super.clear();
    }

    @Override
    public ValidationReport<K> remove(Object key) {
        if (key instanceof POID){
            key = ((POID)key).maskVKey();
        }
        ValidationReport<K> res;
        synchronized (this) {
            res = super.remove(key);
        }
        if (res != null) {
            notifyListeners(res, true);
        }
        return res;
    }

    /**
     * Obtains a collection of all of the {@link ValidationRecord ValidationRecords} that target the specified key.
     * @param key The key targeted by the records.
     * @return the records whose item equals the key.
     */
    public Set<ValidationRecord<K>> getTargetRecords(K key) {
        Set<ValidationRecord<K>> ret = new HashSet();
        synchronized (this) {
            Collection<ValidationReport<K>> reports = this.values();
            for (ValidationReport<K> report : reports) {
                for (ValidationRecord<K> record : report) {
                    if (record.getItem() != null && record.getItem().equals(key)) {
                        ret.add(record);
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Obtains a collection of all of the {@link ValidationRecord ValidationRecords} for the
     * indicated item.  This includes records that target the item and records from the item
     * itself.
     * @param key The key associated with the {@link ValidationReport ValidationReport}.
     * @return a collection of validation records.
     */
    public Set<ValidationRecord<K>> getAllRecords(K key) {
        Set<ValidationRecord<K>> ret = getTargetRecords(key);
        if (CollectionsHelper.isNullOrEmpty(ret)) {
            ret = new HashSet();
        }
        ValidationReport<K> report;
        synchronized (this) {
            report = this.get(key);
        }
        if (report != null) {
            for (ValidationRecord<K> record : report) {
                ret.add(record);
            }
        }
        return ret;
    }

    public ValidationReport<K> put(ValidationReport<K> report) {
        if (report.getKey() == null) {
            throw new IllegalArgumentException(RepositoryException.decode(""));
        }
        K key = (K) ((report.getKey() instanceof POID) ? ((POID) report.getKey()).maskVKey() : report.getKey());
        synchronized (this) {
            put(key, report);
        }
        notifyListeners(report, false);
        return report;
    }

    private void notifyListeners(ValidationReport<K> res, boolean removal) {
        if (notificationsEnabled) {
            BulletinBoardChangedEvent evt = new BulletinBoardChangedEvent(res, removal);
            for (Map.Entry<BulletinBoardChangedListener, Set<K>> entry : listeners.entrySet()) {
                if (CollectionsHelper.isNotEmpty(entry.getValue())) {
                    for (Iterator it = entry.getValue().iterator(); it.hasNext();) {
                        Object listenKey = it.next();
                        if (listenKey.equals(res.getKey())) {
                            if (logger.isDebugEnabled()) {
                                logger.debug(RepositoryException.decode("")
                                        + removal + LoggingSetup.decode("") + entry.getValue());
                            }
                            entry.getKey().valueChanged(evt);
                            break;
                        }
                    }
                }
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(RepositoryException.decode("") + removal + LoggingSetup.decode(""));
            }
        }
    }

    /**
     * Merge a set of validation records that target a particular attribute.
     * Existing records targeting this attribute are first removed, and then
     * the records are added to the report and the combination is submitted.
     *
     * @param attributeReport The report of ValidationRecords to merge.
     * @param attrName The key to merge on.
     */
    public void merge(ValidationReport<K> attributeReport, String attrName, K item) {

        if (logger.isDebugEnabled()) {
            logger.debug(RepositoryException.decode("") + attributeReport.getKey() + LoggingSetup.decode("") + attrName
                    + RepositoryException.decode("") + item);
        }
        if (validationLogger.isDebugEnabled()) {
            validationLogger.debug(LoggingSetup.decode("") + attributeReport.getKey() + RepositoryException.decode("")
                    + attrName + LoggingSetup.decode("") + item);
        }

        if (StringHelper.isNullOrEmpty(attrName)) {
            throw new ParameterNullException(RepositoryException.decode(""));
        }

        K key = attributeReport.getKey();

        if (key instanceof POID) {
            key = (K) ((POID) key).maskVKey();
        }

        ValidationReport<K> report = this.get(key);

        if (report == null) {
            logger.debug(LoggingSetup.decode(""));
            return;
        }

        // Iterate over the set of ValidationRecord items looking for the attributeName and eliminate all
        // references to this attribute
        // Also don't delete records pointing to other items.
        for (Iterator<ValidationRecord<K>> it = report.iterator(); it.hasNext();) {
            ValidationRecord<K> record = it.next();
            if (record instanceof AttributeValidationRecord) {
                AttributeValidationRecord<K> attrRecord = (AttributeValidationRecord<K>) record;
                if (ValidationProcessor.matchEqvAttr(attrName, attrRecord.getAttributeName())) {
                    if (item != null) {
                        if (attrRecord.getItem().equals(item)) {
                            it.remove();
                        }
                    } else {
                        it.remove();
                    }
                }
            }
        }

        try {
            // Turn off notifications during internal messaging
            notificationsEnabled = false;
            remove(attributeReport.getKey());
        } finally {
            notificationsEnabled = true;
        }

        // Iterate over the ValidationReport items and add the matching attribute records
        for (ValidationRecord<K> inrec : attributeReport) {
            if (inrec instanceof AttributeValidationRecord) {
                AttributeValidationRecord<K> inattrRecord = (AttributeValidationRecord<K>) inrec;
                if (ValidationProcessor.matchEqvAttr(attrName, inattrRecord.getAttributeName())) {
                    report.add(inattrRecord);
                }
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug(RepositoryException.decode("") + StringHelper.LINEFEED + report);
        }
        if (validationLogger.isDebugEnabled()) {
            validationLogger.debug(LoggingSetup.decode("") + report.getKey() + RepositoryException.decode("") + attrName
                    + LoggingSetup.decode("") + StringHelper.LINEFEED + report);
        }
        // Now put the updated ValidationReport onto the board
        this.put(report);
    }

    /**
     * Merge a set of validation records that target a particular attribute.
     * Existing records targeting this attribute are first removed, and then
     * the records are added to the report and the combination is submitted.
     *
     * @param report The report of ValidationRecords to merge.
     */
    public void merge(ValidationReport<K> report, String attrName) {
        merge(report, attrName, null);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
