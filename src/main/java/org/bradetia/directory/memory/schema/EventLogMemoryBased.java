/*
 * Keeps one event category's events in memory, keyed by POID, and also acts as that category by
 * passing name and state-definition calls to a wrapped EventCategory. getEvents is the single
 * filtering scan; getLastEventMap and getEventMap build on it. addEvent inserts a new event and
 * notifies the parent context. load rebuilds a log from a properties file plus an "EL@<type>"
 * directory of JSON files, and persist writes the same layout back. toLDIF exports the category
 * entry, one log entry and one entry per event. eventCategory is only assigned by the first
 * constructor or by fromProperties, and the category-backed methods depend on it.
 */
package org.bradetia.directory.memory.schema;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.nio.file.Files;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Instance;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.EventCategoryInstance;
import org.bradetia.directory.event.Priority;
import org.bradetia.directory.event.State;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.directory.memory.InformationDirectoryMemory;
import org.bradetia.directory.memory.MemoryDBID;
import org.bradetia.directory.schema.EventInstance;
import org.bradetia.directory.schema.EventLog;
import org.bradetia.util.DateHelper;
import org.bradetia.util.EventDateComparator;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.Base64;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.conv.LDAPnameMapper;
import org.bradetia.util.io.FileHelper;
import org.bradetia.util.json.JSONArray;
import org.bradetia.util.json.JSONObject;

/**
 * This represents a log of events per event category.
 */
public class EventLogMemoryBased extends DirectoryEntryMemoryBased
        implements EventLog, EventCategory {

    private static final Logger log = Logger.getLogger(EventLogMemoryBased.class);

    static {
        // Registers "tgisEventCategory" as the DN attribute for EventLog entries; fromProperties
        // reads it back with getDNAttribute to strip that prefix from the last RDN.
        MemoryDBID.putDNMapping(EventLog.class, "tgisEventCategory");
    }
    
    /**
     * Not final because fromProperties assigns it after construction. It is null until then, which
     * is why both LDIF attribute builders return early on null.
     */
    private transient EventCategory eventCategory;

    /**
     * Holds every event of this log, keyed by event POID; transient, so it is filled only by
     * addEvent or by load.
     */
    private final transient Map<POID, EventInstance> eventLog = new HashMap<>();

    /**
     * Create a new EventLogMemoryBased based on the given event category.
     *
     * @param parent the parent context of this EventLog
     * @param ec the event category of this EventLog
     */
    public EventLogMemoryBased(DirectoryEntryMemoryBased parent, EventCategory ec) {
        // The entry is named after the category, so getName and getEventType agree with the entry
        // name.
        super(parent, EventLog.class, ec.getName());
        this.eventCategory = ec;
    }

    /**
     * Create from properties file. This includes state definitions for the
     * event type.
     */
    protected EventLogMemoryBased(DirectoryEntryMemoryBased parent, File entryPropertiesFile)
            throws IOException {
        // Unlike the other constructor, this one does not set eventCategory itself; it is assigned
        // in fromProperties from the stored state definitions.
        super(parent, entryPropertiesFile);
    }

    @Override
    public ContextMemoryBased getContext() throws DirectoryException {
        // Assumes the parent is a ContextMemoryBased; any other parent type fails here with
        // ClassCastException.
        return (ContextMemoryBased) getParent();
    }

    @Override
    public long getEventCount() {
        return eventLog.size();
    }

    @Override
    public String getEventType() throws DirectoryException {
        return eventCategory.getName();
    }

    /**
     * Returns true as soon as one target string fully matches the pattern (matches, not find); an
     * event without targets never matches.
     */
    private boolean matchTargets(EventInstance evi, Pattern poid) {
        for (String target : evi.getTargets()) {
            if (poid.matcher(target).matches()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Set<Event> getEvents(POID poid, TimeStamp since, State state) throws DirectoryException {
        long startTime = System.currentTimeMillis();
        // Converts the POID to a regular expression once, outside the loop, so wildcard POIDs can
        // match many targets.
        Pattern poidPattern = poid == null ? null : poid.toRegexp();
        Set<Event> matchingEvents = new HashSet<>();
        for (EventInstance evi : eventLog.values()) {
            if (poidPattern != null) {
                if (!matchTargets(evi, poidPattern)) {
                    continue;
                }
            }
            // The time bound is strict: an event stamped exactly at since is excluded.
            if (since != null && since.getTime() > 0) {
                if (!evi.getTimeStamp().after(since)) {
                    // this event doesn't match the timeStamp criterion
                    continue;
                }
            }
            if (state != null) {
                // States are compared by name only; state values play no part in the match.
                if (!evi.getState().getName().equals(state.getName())) {
                    // this event doesn't match the state criterion
                    continue;
                }
            }
            matchingEvents.add(evi);
        }
        if (log.isDebugEnabled()) {
            log.debug("event search took " + (System.currentTimeMillis() - startTime) + " ms");
            log.debug("found events " + matchingEvents);
        }
        return matchingEvents;
    }

    @Override
    public Map<POID, Event> getLastEventMap(POID poid, TimeStamp since, State state)
            throws DirectoryException {
        Set<Event> events = getEvents(poid, since, state);
        Event temp = null;
        TimeStamp latest = null;
        if (events != null && events.size() > 0) {
            for (Event next : events) {
                if (latest == null) {
                    latest = next.getTimeStamp();
                    temp = next;
                    continue;
                }
                if (next.getTimeStamp().after(latest)) {
                    temp = next;
                    latest = next.getTimeStamp();
                }
            }
        }
        Map<POID, Event> resultMap = new HashMap<>();
        if (temp != null) {
            resultMap.put(poid, temp);
        }
        return resultMap;
    }

    @Override
    public Map<POID, List<Event>> getEventMap(POID poid, TimeStamp since, State state)
            throws DirectoryException {
        List<POID<? extends Instance>> poids = new ArrayList<POID<? extends Instance>>();
        if (poid.isWildcard()) {
            poids = getParent().searchPOID("(tgisPOID=" + poid.toLDAPSearchExpr() + ")");
        } else {
            poids.add(poid);
        }
        Map<POID, List<Event>> resultMap = new HashMap<POID, List<Event>>();
        // Each concrete POID gets its own getEvents query, sorted with EventDateComparator; a POID
        // without events still appears, mapped to an empty list.
        for (POID next : poids) {
            Set<Event> events = getEvents(next, since, state);
            List<Event> temp = new ArrayList<Event>(events);
            Collections.sort(temp, new EventDateComparator());
            resultMap.put(next, temp);
        }
        return resultMap;
    }

    @Override
    public void addEvent(Event event) throws DirectoryException {
        if (event instanceof EventInstance) {
            if (!event.getCategory().equals(eventCategory)) {
                throw new IllegalArgumentException(
                        "wrong type of Event object: " + event.getClass().getName());
            }
            EventInstance evi = (EventInstance) event;
            // The insert and the modify-timestamp update happen before the duplicate check. A
            // duplicate POID throws IllegalStateException before fireEvent runs, so listeners are
            // told only about new POIDs.
            EventInstance oldValue = eventLog.put(evi.getPOID(), evi);
            updateModifyTimestamp();
            if (oldValue != null) {
                throw new IllegalStateException("duplicate event POID");
            }
            // The parent context is notified only after the event is stored, so listeners querying
            // this log already see it.
            ContextMemoryBased context = (ContextMemoryBased) parent;
            context.fireEvent(evi);
        } else {
            throw new IllegalArgumentException(
                    "wrong type of Event object: " + event.getClass().getName());
        }
    }

    @Override
    public Event getEvent(POID eventPOID) throws DirectoryException {
        if (eventPOID.isWildcard()) {
            throw new IllegalArgumentException("can't get event based on wildcard poid");
        }
        return eventLog.get(eventPOID);
    }

    @Override
    public String getName() {
        return eventCategory.getName();
    }

    @Override
    public Map<String, StateDefinition> getStateDefinitions() {
        return eventCategory.getStateDefinitions();
    }

    @Override
    public StateDefinition getStateDefinition(String name) {
        return eventCategory.getStateDefinition(name);
    }

    @Override
    public State createState(String name, Map<String, ?> values) {
        return eventCategory.createState(name, values);
    }

    @Override
    public EventCategory getEventCategory() {
        return eventCategory;
    }

    @Override
    protected void toProperties(PrintWriter p) throws IOException {
        super.toProperties(p);
        p.print("stateDefinitions:\t");
        p.println(getStateDefinitions().values()); // if empty then []
    }

    @Override
    protected Properties fromProperties(Reader in) throws IOException {
        Properties props = super.fromProperties(in);
        LdapName dn;
        try {
            dn = new LdapName(poid.getName());
        } catch (InvalidNameException ex) {
            throw new IllegalStateException("cannot extract event category name", ex);
        }
        // LdapName indexes RDNs from the right, so size()-1 is the leftmost, most specific RDN.
        // For "tgisEventCategory=alarm,ou=x" this gives "tgisEventCategory=alarm", and the name
        // becomes "alarm".
        String name = dn.get(dn.size() - 1);
        String prefix = MemoryDBID.getDNAttribute(EventLog.class) + "=";
        if (name.startsWith(prefix)) {
            name = name.substring(prefix.length());
        }
        EventCategoryInstance evci = new EventCategoryInstance(name);
        String stateDefsString = props.getProperty("stateDefinitions");
        // A missing or empty property means the category would have no states, so loading fails.
        if (StringHelper.isNullOrEmpty(stateDefsString)) {
            throw new IllegalStateException(
                    "no valid state definitions for event category " + evci.getName());
        }
        // Drops the outer '[' and then cuts one definition per loop, up to and including the next
        // ']'. This assumes each definition's text ends at its first ']'. For "[[a], [b]]": take
        // "[a]", the rest ", [b]]" loses ", ", take "[b]", the rest "]" ends the loop.
        String str = stateDefsString.trim().substring(1);
        for (int index = str.indexOf(']'); index > -1; index = str.indexOf(']')) {
            String stateDefStr = str.substring(0, index + 1);
            str = str.substring(index + 1);
            StateDefinition sd = StateDefinition.valueOf(evci, stateDefStr);
            // Only each definition's name and description are copied into the new category.
            evci.addStateDefinition(sd.getName(), sd.getDescription());
            if (str.startsWith("]")) {
                // range end
                break;
            } else {
                str = str.substring(2); // strip ', '
            }
        }
        this.eventCategory = evci;
        return props;
    }

    /**
     * Loads the properties file through the file constructor, then requires the sibling directory
     * "EL@<type>", where type is the category name just rebuilt. Every ".json" file found by
     * FileHelper.getAllFiles becomes one EventInstance.
     */
    static EventLogMemoryBased load(ContextMemoryBased context, File evcFile) throws IOException {
        EventLogMemoryBased evLog = new EventLogMemoryBased(context, evcFile);
        File evcDir = new File(evcFile.getParentFile(), "EL@" + evLog.getEventType());
        if (!FileHelper.isFileReadable(evcDir)) {
            throw new IOException(
                    "could not find or access event log data directory " + evcDir.getPath());
        }
        List<File> eventEntryFiles
                = FileHelper.getAllFiles(evcDir, (File dir, String name) -> name.endsWith(".json"));
        for (File entryFile : eventEntryFiles) {
            // Only timeStamp, state, values, priority, rcid, initiator and targets are read; the
            // stored poid, category, digest and timeStampDt fields are not used when rebuilding.
            JSONObject eviJS = new JSONObject(new String(Files.readAllBytes(entryFile.toPath())));
            TimeStamp timeStamp = new TimeStamp(eviJS.getString("timeStamp"));
            String stateName = eviJS.getString("state");
            Map<String, Object> values = new HashMap<>();
            JSONObject valuesJS = eviJS.getJSONObject("values");
            for (String valueKey : valuesJS.keySet()) {
                values.put(valueKey, valuesJS.get(valueKey));
            }
            // The state is built through the category, so state names and values are interpreted
            // by the definitions loaded in fromProperties.
            State state = evLog.createState(stateName, values);
            // A missing priority stays null; a present one goes through Priority.valueOf.
            Priority priority = Optional.ofNullable(eviJS.optString("priority", null))
                    .map(Priority::valueOf)
                    .orElse(null);
            String rcid = eviJS.optString("rcid", null);
            String initiatorName = eviJS.optString("initiator");
            JSONArray targetsJS = eviJS.optJSONArray("targets");
            // Targets stay null when the JSON has no targets array.
            List<String> targets = null;
            if (targetsJS != null) {
                targets = new ArrayList<>();
                for (int i = 0; i < targetsJS.length(); i++) {
                    String target = targetsJS.getString(i);
                    targets.add(target);
                }
            }
            EventInstance obj = new EventInstance(timeStamp, state, priority, rcid, 
                    initiatorName, targets);
            // Events go straight into the map, bypassing addEvent: no category or duplicate check,
            // no modify-timestamp update and no fireEvent. A second file with the same POID
            // silently replaces the first.
            evLog.eventLog.put(obj.getPOID(), obj);
        }
        log.info("loaded " + eventEntryFiles.size() + " events in event log " + evLog.getEventType());
        return evLog;
    }

    @Override
    void persist(InformationDirectoryMemory.TransactionContext tc) throws IOException {
        // Read once, before the properties file is written, and used for every event below.
        boolean modified = isModified();
        File eventCategoryFile = new File(tc.getDataDir(), "EC@" + getEventType());
        toProperties(tc, eventCategoryFile);
        File eventLogDir = new File(tc.getDataDir(), "EL@" + getEventType());
        if (!eventLogDir.exists()) {
            if (!eventLogDir.mkdirs()) {
                throw new IOException("could not create event log data directory " + eventLogDir.getPath());
            }
        }
        for (EventInstance eventInstance : eventLog.values()) {
            // Java's % keeps the sign of the dividend, so the remainder lies in -2047..2047;
            // adding 2048 gives 1..4095. Written with "%03x", -5 becomes 2043 ("7fb"), 0 becomes
            // 2048 ("800") and 5 becomes 2053 ("805").
            int hashCodeMod2048
                    = (eventInstance.getPOID().getName().hashCode()
                            ^ eventInstance.getPOID().getVersion().hashCode()) % 2048;
            int unsignedHashCode = hashCodeMod2048 + 2048;
            File hashSubDir = new File(eventLogDir, String.format("%03x", unsignedHashCode));
            if (!hashSubDir.exists()) {
                if (!hashSubDir.mkdirs()) {
                    throw new IOException("could not create entry log data directory " + hashSubDir.getPath());
                }
            }
            File outFileJS = new File(hashSubDir,
                    FileNameMapper.string2file(eventInstance.getPOID().getFullID()) + ".json");
            // A file is written only when the log is modified and the event's file does not exist
            // yet, so stored events are never rewritten.
            if (modified && !outFileJS.exists()) {
                try (FileWriter outJson = new FileWriter(outFileJS)) {
                    JSONObject eviJS = new JSONObject();
                    String evcName = eventInstance.getCategory().getName();
                    eviJS.put("category", evcName);
                    String initiator = Optional.ofNullable(eventInstance.getInitiator())
                            .map(Principal::getName)
                            .orElse(null);
                    if (initiator != null) {
                        eviJS.put("initiator", initiator);
                    }
                    POID evPOID = eventInstance.getPOID();
                    eviJS.put("poid", evPOID.getFullID());
                    eviJS.put("rcid", evPOID.getRCID());
                    String priority = Optional.ofNullable(eventInstance.getPriority())
                            .map(Priority::toString)
                            .orElse(null);
                    if (priority != null) {
                        eviJS.put("priority", priority);
                    }
                    State state = eventInstance.getState();
                    String stateName = state.getName();
                    eviJS.put("state", stateName);
                    Map<String, Object> stateValues = state.getValues();
                    JSONObject stateValuesJS = new JSONObject(stateValues);
                    eviJS.put("values", stateValuesJS);
                    Set<String> targets = eventInstance.getTargets();
                    eviJS.put("targets", targets);
                    TimeStamp timeStamp = eventInstance.getTimeStamp();
                    // timeStamp holds the version string that load parses with new TimeStamp;
                    // timeStampDt is a readable copy that load ignores.
                    eviJS.put("timeStamp", timeStamp.getVersionString());
                    eviJS.put("timeStampDt", timeStamp.toString());
                    eviJS.put("digest", eventInstance.getDigest());
                    outJson.write(eviJS.toString(1));
                } catch (Throwable ex) {
                    log.error("while saving to " + outFileJS, ex);
                    outFileJS.delete();
                    throw ex;
                }
                // Counts the files written for this log in the transaction context; the count
                // starts at 1 on the first write.
                tc.getEventCountMap().compute(this,
                        (key, value) -> {
                            if (value == null) {
                                return 1L;
                            } else {
                                return value + 1;
                            }
                        });
            }
        }
        log.info("stored " + eventLog.size() + " events from EventLog " + getEventType());
    }

    @Override
    public void toLDIF(PrintWriter ldifWriter) {
        super.toLDIF(ldifWriter);
        Map<String, Object> evLogAttrMap = new LinkedHashMap<>();
        eventLogToLDIFAttributeMap(evLogAttrMap);
        toLDIF(ldifWriter, evLogAttrMap);
        for (Event event : eventLog.values()) {
            Map<String, Object> eventAttrMap = new LinkedHashMap<>();
            eventToLDIFAttributeMap(event, eventAttrMap);
            toLDIF(ldifWriter, eventAttrMap);
        }
    }

    @Override
    protected void toLDIFAttributeMap(Map<String, Object> attributeMap) {
        if (eventCategory == null) {
            return;
        }
        super.toLDIFAttributeMap(attributeMap);
        toLDIFAttribute(attributeMap, "objectClass", "javaObject");
        toLDIFAttribute(attributeMap, "objectClass", "javaContainer");
        toLDIFAttribute(attributeMap, "objectClass", "javaSerializedObject");
        toLDIFAttribute(attributeMap, "javaClassName", EventCategoryInstance.class.getName());
        toLDIFAttribute(attributeMap, "javaClassNames", EventCategoryInstance.class.getName());
        toLDIFAttribute(attributeMap, "javaClassNames", EventCategory.class.getName());
        toLDIFAttribute(attributeMap, "javaClassNames", Serializable.class.getName());
        toLDIFAttribute(attributeMap, "javaClassNames", Object.class.getName());
        toLDIFAttribute(attributeMap, "tgisEventCategory", getEventType());
        toLDIFAttribute(attributeMap, "cn", getName());
        // serialize event category
        ByteArrayOutputStream outData = new ByteArrayOutputStream();
        // Serialization goes to an in-memory buffer. An IOException is wrapped as unchecked
        // because this override declares no checked exceptions.
        try {
            ObjectOutputStream objOut = new ObjectOutputStream(outData);
            objOut.writeObject(eventCategory);
        } catch (IOException ex) {
            throw new IllegalStateException("could not write EventCategory data", ex);
        }
        byte[] serializedData = outData.toByteArray();
        String javaSerializedDataStr = Base64.byteArrayToBase64String(serializedData,
                serializedData.length, false);
        toLDIFAttribute(attributeMap, "javaSerializedData", javaSerializedDataStr);
    }

    private String getLogDN() {
        // The log entry sits under the parent's DN, named by this entry's POID object name.
        return "tgisEventType=" + getPOID().getObjectName() + "," + getParentDN();
    }

    private String getLogEntryDN(Event event) {
        // The event POID is converted with LDAPnameMapper so it can serve as an RDN value under
        // the log DN.
        return "tgisPOID=" + LDAPnameMapper.string2dn(event.getPOID().getFullID()) + "," + getLogDN();
    }

    private void eventLogToLDIFAttributeMap(Map<String, Object> attributeMap) {
        // The log entry reuses this entry's create and modify timestamps; modifiersName is filled
        // from creatorsName.
        if (eventCategory == null) {
            return;
        }
        toLDIFAttribute(attributeMap, "dn", getLogDN());
        toLDIFAttribute(attributeMap, "objectClass", "top");
        toLDIFAttribute(attributeMap, "objectClass", "tgisEventLog");
        toLDIFAttribute(attributeMap, "tgisEventType", getEventType());
        toLDIFAttribute(attributeMap, "modifyTimestamp", DateHelper.formatIsoDate(getModifyTimestamp()));
        toLDIFAttribute(attributeMap, "modifiersName", getCreatorsName());
        toLDIFAttribute(attributeMap, "createTimestamp", DateHelper.formatIsoDate(getCreateTimestamp()));
        toLDIFAttribute(attributeMap, "creatorsName", getCreatorsName());
    }

    private void eventToLDIFAttributeMap(Event event, Map<String, Object> attributeMap) {
        getDBID().toDN();
        // Each event entry carries the log's timestamps, not the event's own time; the event
        // itself is stored serialized in javaSerializedData.
        toLDIFAttribute(attributeMap, "dn", getLogEntryDN(event));
        toLDIFAttribute(attributeMap, "tgisPOID", LDAPnameMapper.string2dn(event.getPOID().getFullID()));
        toLDIFAttribute(attributeMap, "cn", event.getPOID().getFullID());
        toLDIFAttribute(attributeMap, "objectClass", "tgisEvent");
        toLDIFAttribute(attributeMap, "objectClass", "javaObject");
        toLDIFAttribute(attributeMap, "objectClass", "javaSerializedObject");
        toLDIFAttribute(attributeMap, "javaClassName", EventInstance.class.getName());
        toLDIFAttribute(attributeMap, "javaClassNames", EventInstance.class.getName());
        toLDIFAttribute(attributeMap, "javaClassNames", EventObject.class.getName());
        toLDIFAttribute(attributeMap, "javaClassNames", Event.class.getName());
        toLDIFAttribute(attributeMap, "javaClassNames", Serializable.class.getName());
        toLDIFAttribute(attributeMap, "javaClassNames", Object.class.getName());
        // Each target becomes a separate value of the multi-valued tgisEventTarget attribute.
        for (String s : event.getTargets()) {
            toLDIFAttribute(attributeMap, "tgisEventTarget", s);
        }
        toLDIFAttribute(attributeMap, "modifyTimestamp", DateHelper.formatIsoDate(getModifyTimestamp()));
        toLDIFAttribute(attributeMap, "modifiersName", getCreatorsName());
        toLDIFAttribute(attributeMap, "createTimestamp", DateHelper.formatIsoDate(getCreateTimestamp()));
        toLDIFAttribute(attributeMap, "creatorsName", getCreatorsName());
        // serialize event
        ByteArrayOutputStream outData = new ByteArrayOutputStream();
        // The event is serialized with standard Java serialization; failures surface as
        // IllegalStateException, matching the category export above.
        try {
            ObjectOutputStream objOut = new ObjectOutputStream(outData);
            objOut.writeObject(event);
        } catch (IOException ex) {
            throw new IllegalStateException("could not write EventInstance data", ex);
        }
        byte[] serializedData = outData.toByteArray();
        String javaSerializedDataStr = Base64.byteArrayToBase64String(serializedData,
                serializedData.length, false);
        toLDIFAttribute(attributeMap, "javaSerializedData", javaSerializedDataStr);
    }
}
