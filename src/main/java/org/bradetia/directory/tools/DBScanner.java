/*
 * Walks a project's object database to find which object versions are still needed and which are
 * obsolete. Each query is a SearchQuery, turned into an LDAP-style filter string and run against
 * the type extent for its class. The hits are grouped by name and version timestamp, then retired
 * entries and surplus versions are pruned. The scan* methods chain from process objects through
 * activities, activity instances, plate cutting descriptions, document references and parts, and
 * add every POID they reach to the visitedObjects register. scanForObsoleteVersions compares
 * stored versions with a register of versions to keep and records the removable ones in
 * obsoleteObjects; both registers belong to the instance and grow across calls.
 */
package org.bradetia.directory.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Activity;
import org.bradetia.binding.erm.ActivityInstance;
import org.bradetia.binding.erm.CurveGeometry;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.Instance;
import org.bradetia.binding.erm.NestingDescription;
import org.bradetia.binding.erm.Part;
import org.bradetia.binding.erm.PartReflectionRelationship;
import org.bradetia.binding.erm.PlateCuttingDescription;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.TimeStamp;

/**
 * One instance gathers results for one project; its two registers are never cleared, so every scan
 * adds to the same sets.
 */
public class DBScanner {
    private static final Logger log = Logger.getLogger(DBScanner.class);
    /**
     * Maps operand definitions to attribute names while building filters; when there is no entry,
     * the definition is used as written.
     */
    private static final Map<String, String> attrMap = new HashMap<>();
    /**
     * Operator to filter symbol, filled by the static block at the end of the class.
     */
    private static final Map<Operator, String> opMap = new HashMap<>();

    private final Project project;

    public DBScanner(Project project) {
        this.project = project;
    }

    public Project getProject() {
        return project;
    }

    public POIDRegister getVisitedObjects() {
        return visitedObjects;
    }

    public POIDRegister getObsoleteObjects() {
        return obsoleteObjects;
    }

    /**
     * Builds the filter text recursively. Nested Expression operands are rendered first, and plain
     * operands go through attrMap. For example, EQUALS with operands tgisParent and x gives
     * "(tgisParent=x)", and AND over two such expressions gives "((a=b)&(c=d))", with the operator
     * placed between its operands.
     */
    private String buildLDAPExpr(Expression expr) {
        StringBuilder exprStr = new StringBuilder();
        exprStr.append("(");
        String part1;
        if (expr.getFirstOperand() instanceof Expression) {
            part1 = buildLDAPExpr((Expression) expr.getFirstOperand());
        } else {
            part1 = attrMap.get(expr.getFirstOperand().getDefinition());
            if (part1 == null) {
                part1 = expr.getFirstOperand().getDefinition();
            }
        }

        // A unary operator wraps its single operand in another pair of parentheses, so NOT over
        // "(a=b)" becomes "(!((a=b)))"; the second operand is not read at all.
        if (expr.getOperator() instanceof UnaryOperator) {
            exprStr.append(opMap.get(expr.getOperator()));
            exprStr.append("(");
            exprStr.append(part1);
            exprStr.append(")");
        } else {
            exprStr.append(part1);
            exprStr.append(opMap.get(expr.getOperator()));
            String part2;
            if (expr.getSecondOperand() instanceof Expression) {
                part2 = buildLDAPExpr((Expression) expr.getSecondOperand());
            } else {
                part2 = attrMap.get(expr.getSecondOperand().getDefinition());
                if (part2 == null) {
                    part2 = expr.getSecondOperand().getDefinition();
                }
            }
            exprStr.append(part2);
        }
        exprStr.append(")");
        return exprStr.toString();
    }

    /**
     * Combines the name pattern, placed inside a tgisPOID equality pattern, with the optional
     * filter expression using AND. It returns null when the query has neither.
     */
    private String buildLDAPExpr(SearchQuery query) {
        String nameQuery = query.getNamePattern() == null ? null : Tiss.tEQ("tgisPOID", "*?*?" + query.getNamePattern() + "?*");
        if (query.getFilterExpr() == null) {
            return nameQuery;
        }

        String filter = buildLDAPExpr(query.getFilterExpr());
        return nameQuery == null ? filter : Tiss.eAND(nameQuery, filter);
    }

    /**
     * Returns the matching POIDs as a two-level map: name to a TreeMap of version timestamp to
     * POID. Retired versions are dropped unless includeRetired is set, and a version spec starting
     * with "#" then trims each name's versions to a count.
     */
    public ScanResult scanFor(SearchQuery condition, boolean includeRetired) {

        // get IOTypeExtent
        IOTypeExtent iot = getProject().getIOTypeExtent(condition.getType().getName());
        String filter = buildLDAPExpr(condition);

        List<POID<? extends Instance>> poidList;
        // A type with no extent yields an empty result here, so iot is known to be non-null in the
        // retired-version search further down.
        poidList = iot == null ? Collections.EMPTY_LIST : iot.searchPOID(filter);
        ScanResult scanResult = new ScanResult(condition.getType());
        if (poidList.isEmpty()) {
            return scanResult;
        }

        /* convert list of POIDs to a set of POIDs with unique names and versions,
           EOL POIDs are preferred. After this step, we have
           a map with two levels:
              - level 1: POIDs by name
              - level 2: POIDs by versions for a name
         */
        Set<POID> poids = new HashSet<>(poidList);
        for (POID poid : poids) {
            Map<TimeStamp, POID> poidByVersions = scanResult.get(poid.getName());
            if (poidByVersions == null) {
                poidByVersions = new TreeMap<>();
                scanResult.put(poid.getName(), poidByVersions);
            }
            // When two POIDs share a name and timestamp, the EOL one wins, so the retirement
            // marker is what is kept for that version. An earlier EOL entry is never replaced by a
            // live one.
            POID alreadyRegisteredPOID = poidByVersions.get(poid.getVTS());
            if (alreadyRegisteredPOID == null) {
                poidByVersions.put(poid.getVTS(), poid);
            } else if (!alreadyRegisteredPOID.isEOL() && poid.isEOL()) {
                poidByVersions.put(poid.getVTS(), poid);
            }
        }

        // check for asked-for and non asked-for retired POIDs
        if (!includeRetired) {
            // The extra search for retirement records runs only when a filter expression is set.
            // Without one, only EOL entries already present in the result are removed.
            boolean checkForRetired = condition.getFilterExpr() != null;
            StringBuilder retiredQuery = new StringBuilder();
            for (Map<TimeStamp, POID> poidByVersions : scanResult.values()) {
                if (checkForRetired) {
                    retiredQuery.setLength(0);
                    retiredQuery.append("(|");
                }
                Iterator<Map.Entry<TimeStamp, POID>> entryIter = poidByVersions.entrySet().iterator();
                while (entryIter.hasNext()) {
                    Map.Entry<TimeStamp, POID> entry = entryIter.next();
                    // Removing through the iterator is needed because the map is being walked at
                    // that moment; calling poidByVersions.remove here would fail the iteration.
                    if (entry.getValue().isEOL()) {
                        entryIter.remove();
                    } else if (condition.getFilterExpr() != null) {
                        POID poid = entry.getValue();
                        // Builds the retired twin of a live version: the same RCID, type and name
                        // with the version prefixed by "-". Its search expression is added to the
                        // OR group for this name.
                        POID retiredPOID = new POID(poid.getRCID(), poid.getTypeName(), poid.getName(), "-" + poid.getVersion());
                        retiredQuery.append(Tiss.tEQ("tgisPOID", retiredPOID.toLDAPSearchExpr()));
                    }
                }
                // A length of 2 means only "(|" was written, so no live version of this name
                // needed checking and the search is skipped. Every retirement record found removes
                // the live version with the same timestamp.
                if (checkForRetired && retiredQuery.length() > 2) {
                    retiredQuery.append(")");
                    List<POID<? extends Instance>> retiredPOIDs = iot.searchPOID(retiredQuery.toString());
                    for (POID retiredPOID : retiredPOIDs) {
                        poidByVersions.remove(retiredPOID.getVTS());
                    }
                }
            }
        }

        // filter versions
        if (condition.getVersion() != null && condition.getVersion().startsWith("#")) {
            // The version spec is "#" followed by an optional "^" and a signed count, so at least
            // one character must follow "#". A negative count counts from the latest version, and
            // "^" inverts both the count and the direction. For example, "#-1" keeps the latest
            // version, "#2" keeps the two oldest, "#^2" drops the two oldest and "#^-2" drops the
            // two latest.
            boolean inverse = condition.getVersion().charAt(1) == '^';
            int count = Integer.parseInt(condition.getVersion().substring(inverse ? 2 : 1));
            boolean fromLatest = count < 0 ^ inverse;
            count = Math.abs(count);

            for (Map<TimeStamp, POID> poidByVersions : scanResult.values()) {
                int versionsFound = poidByVersions.size();
                // Example with 5 versions: "#^2" keeps max(0, 5-2) = 3, and because fromLatest is
                // true those are the 3 latest. "#-7" keeps min(5, 7) = 5, so nothing is removed.
                int versionsToKeep = inverse ? Math.max(0, versionsFound - count) : Math.min(versionsFound, count);
                if (poidByVersions.size() > versionsToKeep) {
                    // The TreeMap keys come out oldest first, and reversing puts the latest first.
                    // Entries from index versionsToKeep onward are then removed, which leaves the
                    // first versionsToKeep in the chosen direction.
                    List<TimeStamp> timestamps = new ArrayList(poidByVersions.keySet());
                    if (fromLatest) {
                        Collections.reverse(timestamps);
                    }
                    for (int i = versionsToKeep; i < timestamps.size(); i++) {
                        poidByVersions.remove(timestamps.get(i));
                    }
                }
            }
        }

        return scanResult;
    }

    /**
     * Register of POIDs keyed by Java class, then by object name, then held as a set ordered by
     * version timestamp and RCID.
     */
    public static class POIDRegister extends TreeMap<java.lang.Class, TreeMap<String, Set<POID>>> {
        public POIDRegister() {
            // Class is not Comparable, so the map orders its types by fully qualified class name.
            super(Comparator.comparing(Class::getName));
        }

        public void addPOIDsFromScan(ScanResult scanResult) {
            addPOIDsOfType(scanResult.getType(), scanResult.getPOIDs());
        }

        public void addPOIDs(Collection<POID> poids) {
            for (POID poid : poids) {
                addPOID(poid);
            }
        }

        /**
         * Resolves the Java class from the POID's type name. A type name that cannot be loaded
         * raises IllegalStateException instead of being skipped.
         */
        public void addPOID(POID poid) {
            Class poidType;
            try {
                poidType = Class.forName(poid.getTypeName());
            } catch (ClassNotFoundException ex) {
                throw new IllegalStateException("could not get Class for " + poid.getTypeName());
            }
            addPOIDOfType(poidType, poid);
        }

        public void addPOIDsOfType(Class type, Set<POID> poids) {
            Map<String, Set<POID>> slotRegister = getSlotRegister(type);
            for (POID poid : poids) {
                String name = poid.getName();
                Set<POID> versionSetForName = slotRegister.get(name);
                if (versionSetForName == null) {
                    // The set's comparator treats two POIDs with the same timestamp and RCID as
                    // the same entry, so adding a second one leaves the first in place.
                    versionSetForName = new TreeSet<>(Comparator.comparing((POID p) -> p.getVTS()).thenComparing(POID::getRCID));
                    slotRegister.put(name, versionSetForName);
                }
                addPOIDToVersionSet(versionSetForName, poid);
            }
        }

        /**
         * Creates the name entry even when poids is empty, so the name then appears in the
         * register with no versions.
         */
        public void addPOIDsOfTypeAndName(Class type, String name, Set<POID> poids) {
            Map<String, Set<POID>> slotRegister = getSlotRegister(type);
            Set<POID> versionSetForName = slotRegister.get(name);
            if (versionSetForName == null) {
                versionSetForName = new TreeSet<>(Comparator.comparing((POID p) -> p.getVTS()).thenComparing(POID::getRCID));
                slotRegister.put(name, versionSetForName);
            }
            for (POID poid : poids) {
                addPOIDToVersionSet(versionSetForName, poid);
            }
        }

        public void addPOIDOfType(Class type, POID poid) {
            Map<String, Set<POID>> slotRegister = getSlotRegister(type);
            String name = poid.getName();
            Set<POID> versionSetForName = slotRegister.get(name);
            if (versionSetForName == null) {
                versionSetForName = new TreeSet<>(Comparator.comparing((POID p) -> p.getVTS()).thenComparing(POID::getRCID));
                slotRegister.put(name, versionSetForName);
            }
            addPOIDToVersionSet(versionSetForName, poid);
        }

        /**
         * Only concrete POIDs may be stored. Wildcards are always rejected, and version-condition
         * POIDs are rejected unless they are EOL.
         */
        private void addPOIDToVersionSet(Set<POID> versionSet, POID poid) {
            if (poid.isWildcard()) {
                throw new IllegalArgumentException("wildcard POIDs are not allowed, poid: " + poid);
            }
            if (!poid.isEOL() && poid.isVC()) {
                throw new IllegalArgumentException("version condition POIDs are not allowed, poid: " + poid);
            }
            versionSet.add(poid);
        }

        /**
         * Type resolution and failure behave as in addPOID. Removing a POID whose name is unknown
         * does nothing, and the same wildcard and version-condition rules apply as when adding.
         */
        public void removePOID(POID poid) {
            Class poidType;
            try {
                poidType = Class.forName(poid.getTypeName());
            } catch (ClassNotFoundException ex) {
                throw new IllegalStateException("could not get Class for " + poid.getTypeName());
            }
            removePOIDOfType(poidType, poid);
        }

        public void removePOIDOfType(Class type, POID poid) {
            Map<String, Set<POID>> slotRegister = getSlotRegister(type);
            String name = poid.getName();
            Set<POID> versionSetForName = slotRegister.get(name);
            if (versionSetForName != null) {
                removePOIDFromVersionSet(versionSetForName, poid);
            }
        }

        private void removePOIDFromVersionSet(Set<POID> versionSetForName, POID poid) {
            if (poid.isWildcard()) {
                throw new IllegalArgumentException("wildcard POIDs are not allowed, poid: " + poid);
            }
            if (!poid.isEOL() && poid.isVC()) {
                throw new IllegalArgumentException("version condition POIDs are not allowed, poid: " + poid);
            }
            versionSetForName.remove(poid);
        }

        /**
         * Looking up a type that is not yet registered inserts an empty name map for it. Any read
         * through this method, including getAllPOIDsOfType, therefore adds the type as a key.
         */
        private Map<String, Set<POID>> getSlotRegister(Class type) {
            TreeMap<String, Set<POID>> slotRegister = get(type);
            if (slotRegister == null) {
                slotRegister = new TreeMap<>();
                put(type, slotRegister);
            }
            return slotRegister;
        }

        /**
         * The result follows class-name order, then name order, then timestamp and RCID order
         * within each name.
         */
        public Set<POID> getAllPOIDs() {
            Set<POID> poidSet = new LinkedHashSet<>();
            for (Class type : keySet()) {
                poidSet.addAll(getAllPOIDsOfType(type));
            }
            return poidSet;
        }

        public Set<POID> getAllPOIDsOfType(Class type) {
            Set<POID> poidSet = new LinkedHashSet<>();
            Map<String, Set<POID>> slotRegister = getSlotRegister(type);
            for (Set<POID> poidNameSet : slotRegister.values()) {
                poidSet.addAll(poidNameSet);
            }
            return poidSet;
        }
    }

    /**
     * visitedObjects collects everything the scan* methods reach, and obsoleteObjects collects
     * what scanForObsoleteVersions marks as removable.
     */
    private final POIDRegister visitedObjects = new POIDRegister();
    private final POIDRegister obsoleteObjects = new POIDRegister();

    /**
     * For each registered type and name, finds the stored versions older than the oldest one to
     * keep. Older versions still needed by a baseline product are added back into versionsToKeep.
     * Newly kept Part versions are scanned for their curve geometry and reflection relationships
     * so their dependents are visited too.
     */
    public void scanForObsoleteVersions(POIDRegister versionsToKeep) {

        for (Class type : versionsToKeep.keySet()) {
            if (org.bradetia.binding.erm.Process.class.isAssignableFrom(type)) {
                log.debug("stop");
            }

            Map<String, Set<POID>> slotRegister = versionsToKeep.getSlotRegister(type);
            log.info("scan for obsolete versions of " + slotRegister.size() + " slots of " + type.getSimpleName());
            for (String name : slotRegister.keySet()) {
                Set<POID> poidSet = slotRegister.get(name);
                Pair<Set<POID>, Set<POID>> scanResult = scanForObsoleteVersions(type, name, poidSet);
                Set<POID> keptPOIDsSet = scanResult.getValue();
                log.info("scan for obsolete versions of " + type.getSimpleName() + " named " + name + ": "
                        + scanResult.getLeft().size() + " obsolete version(s), " + keptPOIDsSet.size() + " version(s) to keep");
                // Only versions that were not already registered count as additional. Adding them
                // changes only the existing version set, and the name map being iterated is left
                // unchanged.
                Set<POID> additionalVersionsToKeep = new HashSet<>(keptPOIDsSet);
                additionalVersionsToKeep.removeAll(poidSet);
                versionsToKeep.addPOIDsOfTypeAndName(type, name, additionalVersionsToKeep);
                if (Part.class.isAssignableFrom(type)) {
                    for (POID partToKeepPOID : additionalVersionsToKeep) {
                        scanPart(partToKeepPOID);
                    }
                }
            }
        }
    }

    /**
     * Returns (deletable, kept), where kept is every stored version of the name minus the
     * deletable ones, and also adds the deletable set to obsoleteObjects. Only versions strictly
     * older than the oldest given version can be deletable. An empty versionsToKeep leaves the
     * cutoff at "now", so every older version becomes a candidate.
     */
    public Pair<Set<POID>, Set<POID>> scanForObsoleteVersions(Class type, String name, Set<POID> versionsToKeep) {
        // scan for versions of object with the given type and name = identifier
        // versions to be kept are passed as POID, their version is used to calculate
        // the scope: older versions are never deleted

        if (type == null) {
            throw new ParameterNullException("type");
        }
        if (name == null) {
            throw new ParameterNullException("name");
        }

        // check given POIDs for matching type and name, calculate oldest TimeStamp of given POIDs
        TimeStamp oldestKeepTS = new TimeStamp(); // "now"
        // An empty type name or name on a given POID skips the match check for that part but still
        // counts its timestamp toward the cutoff.
        for (POID keepPOID : versionsToKeep) {
            if (keepPOID.getTypeName().length() > 0 && !keepPOID.getTypeName().equals(type.getName())) {
                throw new IllegalArgumentException("POID " + keepPOID + " does not match for type " + type.getName());
            }
            if (keepPOID.getName().length() > 0 && !keepPOID.getName().equals(name)) {
                throw new IllegalArgumentException("POID " + keepPOID + " does not match for name " + name);
            }
            TimeStamp poidTS = keepPOID.getVTS();
            if (poidTS.before(oldestKeepTS)) {
                oldestKeepTS = poidTS;
            }
        }

        // get all POIDs of the given name
        IOTypeExtent iot = project.getIOTypeExtent(type.getName());
        // The extent for the type is used without a null check, so the type must have one in the
        // project.
        IOSlot ios = iot.getSlot(name);
        Set<POID> deletablePOIDs = new HashSet<>();

        // get list of user and baseline product id's
        List<String> productNames = new ArrayList<>();
        Map<POID, Object> foundPOIDs;
        // The product names and the version search are read under the project's lock so both come
        // from the same product context. The context product is always first in productNames,
        // followed by its baseline path.
        synchronized (project) {
            Product product = project.getProductContext();
            if (product != null) {
                productNames.add(product.getPOID().getName());
                Product[] baselines = product.getBaselineProductPath();
                for (Product baseline : baselines) {
                    productNames.add(baseline.getPOID().getName());
                }
            }
            // get all POIDs of the given name, together with tgisEffectivity attribute
            foundPOIDs = new HashMap<>(ios.searchPOID(Tiss.tEX("tgisPOID"), "tgisEffectivity"));
        }

        for (POID foundPOID : foundPOIDs.keySet()) {
            // Versions at or after the cutoff are never candidates, whatever their effectivity
            // says.
            if (foundPOID.getVTS().before(oldestKeepTS)) {

                // check if POID belongs to a product context
                Object effectivityValues = foundPOIDs.get(foundPOID);
                boolean mustKeepForBaselines = false;
                if (effectivityValues != null && !productNames.isEmpty()) {
                    Set<POID> shipPOIDs = getPOIDsFromAttr(effectivityValues);
                    for (POID shipPOID : shipPOIDs) {
                        // indexOf > 0 skips index 0, the context product itself. Only a ship
                        // belonging to a baseline product forces the version to stay; with no
                        // product context the list is empty and every candidate is deletable.
                        if (productNames.indexOf(shipPOID.getName()) > 0) {
                            // found POID for ship belonging to a product in context
                            // this means the corresponding POID must remain untouched
                            // for the baselined ships
                            mustKeepForBaselines = true;
                            break;
                        }
                    }
                }

                if (!mustKeepForBaselines) {
                    deletablePOIDs.add(foundPOID);
                }
            }
        }

        // What remains in foundPOIDs after this loop are the versions to keep, and its key set is
        // returned as the right side of the pair.
        for (POID deletablePOID : deletablePOIDs) {
            foundPOIDs.remove(deletablePOID);
        }
        getObsoleteObjects().addPOIDsOfTypeAndName(type, name, deletablePOIDs);
        return Pair.of(deletablePOIDs, foundPOIDs.keySet());
    }

    /**
     * Entry point of the reachability scan: finds Process objects matching the name and keeps the
     * latest keepLiveVersionCount versions of each name. It then descends into their activities
     * and into every Part among their targets.
     */
    public void scanNGs(String name, int keepLiveVersionCount) {
        // For example, a count of 3 gives the spec "#-3", so scanFor keeps the three latest live
        // versions per name.
        SearchQuery condition = new SearchQuery(org.bradetia.binding.erm.Process.class, name, "#-" + keepLiveVersionCount);
        ScanResult scanResult = scanFor(condition, false);
        Set<POID> ngPOIDs = scanResult.getPOIDs();
        if (!ngPOIDs.isEmpty()) {
            log.info("found " + ngPOIDs.size() + " matches for " + condition + ": "
                    + CollectionsHelper.formatAsColumns(scanResult));
        }
        for (POID ngPOID : ngPOIDs) {
            getVisitedObjects().addPOID(ngPOID);
            scanNTs(ngPOID);
            Set<POID> targetPOIDs = getAttrWithPOIDValues(ngPOID, "tgisTarget", true, false);
            log.info("NG " + ngPOID + " has " + targetPOIDs.size() + " targets");
            getVisitedObjects().addPOIDs(targetPOIDs);
            int i = 0;
            int count = targetPOIDs.size();
            int lastProgress = 0;
            for (POID targetPOID : targetPOIDs) {
                // Scales progress to 0..50 so each step prints one more character of STARS. With
                // 200 targets, i = 4 gives progress 1. The loop body runs only when count is above
                // zero, so the division never sees a zero divisor.
                int progress = i * 50 / count;
                if (progress > lastProgress) {
                    lastProgress = progress;
                    log.info("scanning  targets: (" + i + "/" + count + ") " + STARS.substring(0, lastProgress));
                }
                if (targetPOID.isA(Part.class)) {
                    scanPart(targetPOID);
                }
                i++;
            }
        }
    }

    /**
     * Finds the latest version of each Activity whose parent matches the process regardless of its
     * version key. For each activity it records the nesting descriptions that target it and its
     * own targets, then scans its activity instances.
     */
    public void scanNTs(POID ngPOID) {
        // maskVKey widens the parent match to every version of the process, so activities linked
        // to an older process version are found too.
        SearchQuery condition = new SearchQuery(Activity.class, null, "#-1", new Expression("tgisParent", BinaryOperator.EQUALS, ngPOID.maskVKey().toLDAPSearchExpr()));
        ScanResult scanResult = scanFor(condition, false);
        Set<POID> poids = scanResult.getPOIDs();
        if (!poids.isEmpty()) {
            log.info("found " + poids.size() + " matches for " + condition + ": "
                    + CollectionsHelper.formatAsColumns(scanResult));
        }
        getVisitedObjects().addPOIDs(poids);

        for (POID ntPOID : poids) {
            condition = new SearchQuery(NestingDescription.class, null, "#-1", new Expression("tgisTarget", BinaryOperator.EQUALS, ntPOID.toLDAPSearchExpr()));
            scanResult = scanFor(condition, false);
            Set<POID> ndPoids = scanResult.getPOIDs();
            if (!ndPoids.isEmpty()) {
                getVisitedObjects().addPOIDs(ndPoids);
            }
            Set<POID> targetPOIDs = getAttrWithPOIDValues(ntPOID, "tgisTarget", true, false);
            log.info("NT " + ntPOID + " has " + targetPOIDs.size() + " targets");
            getVisitedObjects().addPOIDs(targetPOIDs);
            scanAI(ntPOID);
        }
    }

    /**
     * Finds the latest version of each ActivityInstance under the activity. It records their
     * targets, scans the plate cutting descriptions among those targets, and collects document
     * references for each instance.
     */
    public void scanAI(POID ntPOID) {
        SearchQuery condition = new SearchQuery(ActivityInstance.class, null, "#-1", new Expression("tgisParent", BinaryOperator.EQUALS, ntPOID.toLDAPSearchExpr()));
        ScanResult scanResult = scanFor(condition, false);
        Set<POID> poids = scanResult.getPOIDs();
        if (!poids.isEmpty()) {
            log.info("found " + poids.size() + " matches for " + condition + ": "
                    + CollectionsHelper.formatAsColumns(scanResult));
            getVisitedObjects().addPOIDs(poids);
        }

        for (POID aiPOID : poids) {
            // link the targets (parts and special attributes)
            Set<POID> targetPOIDs = getAttrWithPOIDValues(aiPOID, "tgisTarget", true, false);
            log.info("AI " + aiPOID + " has " + targetPOIDs.size() + " targets");
            getVisitedObjects().addPOIDs(targetPOIDs);

            for (POID targetPOID : targetPOIDs) {
                if (targetPOID.isA(PlateCuttingDescription.class)) {
                    scanPCD(targetPOID);
                }
            }

            // search DocumentReference objects related to the A-I
            scanDocRef(aiPOID);
        }

    }

    /**
     * Records the targets of a plate cutting description, then the document references that target
     * it.
     */
    public void scanPCD(POID pcdPOID) {
        // grab Plate + NestingDescription
        Set<POID> targetPOIDs = getAttrWithPOIDValues(pcdPOID, "tgisTarget", true, false);
        log.info("PCD " + pcdPOID + " has " + targetPOIDs.size() + " targets");
        getVisitedObjects().addPOIDs(targetPOIDs);

        // search DocumentReference objects related to the PCD
        scanDocRef(pcdPOID);
    }

    /**
     * Records the latest version of every DocumentReference whose tgisTarget matches the given
     * object.
     */
    public void scanDocRef(POID parentPOID) {
        SearchQuery condition = new SearchQuery(DocumentReference.class, null, "#-1", new Expression("tgisTarget", BinaryOperator.EQUALS, parentPOID.toLDAPSearchExpr()));
        ScanResult scanResult = scanFor(condition, false);
        Set<POID> poids = scanResult.getPOIDs();
        if (!poids.isEmpty()) {
            getVisitedObjects().addPOIDs(poids);
        }
    }

    /**
     * Records the latest CurveGeometry objects parented by the part and whose names contain the
     * part name. It then records the PartReflectionRelationship objects that target the part.
     */
    public void scanPart(POID partPOID) {
        // get valid CurveGeometry objects
        SearchQuery condition = new SearchQuery(CurveGeometry.class, "*" + partPOID.getName() + "*", "#-1", new Expression("tgisParent", BinaryOperator.EQUALS, partPOID.toLDAPSearchExpr()));
        ScanResult scanResult = scanFor(condition, false);
        Set<POID> poids = scanResult.getPOIDs();
        if (!poids.isEmpty()) {
            log.info("found " + poids.size() + " matches for " + condition + ": "
                    + CollectionsHelper.formatAsColumns(scanResult));
            getVisitedObjects().addPOIDs(poids);
        }

        // Strips the trailing name part to get a name prefix. For example, a name "P100S" whose
        // trailing part is "S" gives the pattern "P100*".
        String partNamePrefix = partPOID.getName().substring(0, partPOID.getName().length() - partPOID.getTrailingNamePart().length());
        condition = new SearchQuery(PartReflectionRelationship.class, partNamePrefix + "*", "#-1", new Expression("tgisTarget", BinaryOperator.EQUALS, partPOID.maskRCID().toLDAPSearchExpr()));
        scanResult = scanFor(condition, false);
        Set<POID> prrPOIDs = scanResult.getPOIDs();
        // The second search, with the version key masked instead of the RCID, runs only when
        // getPOIDs() returns null.
        if (prrPOIDs == null) {
            condition = new SearchQuery(PartReflectionRelationship.class, partNamePrefix + "*", "#-1", new Expression("tgisTarget", BinaryOperator.EQUALS, partPOID.maskVKey().toLDAPSearchExpr()));
            scanResult = scanFor(condition, false);
            prrPOIDs = scanResult.getPOIDs();
        }
        if (!prrPOIDs.isEmpty()) {
            log.info("found " + scanResult.getPOIDs().size() + " matches for " + condition + ": "
                    + CollectionsHelper.formatAsColumns(scanResult));
            getVisitedObjects().addPOIDs(prrPOIDs);
        }
    }

    /**
     * Reads one attribute of the object the POID names, turns its values into POIDs and resolves
     * wildcards and version conditions into concrete stored versions. Null attribute values
     * contribute nothing.
     */
    public Set<POID> getAttrWithPOIDValues(POID poid, String attrName, boolean selectLatest, boolean includeRetired) {
        Map<POID<? extends Instance>, Object> ntTargetMap = project.getIOTypeExtent(poid.getTypeName()).searchPOID(Tiss.tEQ("tgisPOID", poid.toLDAPSearchExpr()), attrName);
        Set<POID> targetPOIDs = getPOIDsFromAttrMap(ntTargetMap);
        return resolveWildcardPOIDs(targetPOIDs, selectLatest, includeRetired);
    }

    /**
     * EOL targets are dropped, and concrete targets are passed through unchanged. Every other
     * target is looked up by name across all stored versions and replaced by at most one concrete
     * version per name found.
     */
    public Set<POID> resolveWildcardPOIDs(Set<POID> targetPOIDs, boolean selectLatest, boolean includeRetired) {

        // resolve targets, return all found targets in result set, including master targets
        Set<POID> poidSet = new HashSet<>();
        for (POID targetPOID : targetPOIDs) {

            // filter EOLs
            if (targetPOID.isEOL()) {
                continue;
            }

            // look for special POIDs
            if (!targetPOID.isWildcard() && !targetPOID.isVC()) {
                // A target that is neither a wildcard nor a version condition already names one
                // version, so no search is needed.
                poidSet.add(targetPOID);
                continue;
            }

            // get all real POIDs of the given name
            SearchQuery condition;
            try {
                // No version spec is given, so scanFor keeps every version. Retired versions are
                // included only when includeRetired is set.
                condition = new SearchQuery(Class.forName(targetPOID.getTypeName()), targetPOID.getName(), null);
            } catch (ClassNotFoundException ex) {
                throw new IllegalArgumentException("can't find class for poid " + targetPOID);
            }

            ScanResult scanResult = scanFor(condition, includeRetired);

            // now scanResult contains all POIDs, separated into sets by name
            // there should be only one set here
            TimeStamp targetVTS = targetPOID.getVTS();
            for (Map<TimeStamp, POID> timeStampMap : scanResult.values()) {
                POID newTargetPOID = null;
                // Timestamps ascend, so this finds the first version newer than the condition's
                // timestamp. With selectLatest on a TOE target the loop keeps going, and the last
                // newer version wins instead.
                if (targetPOID.isVC()) {

                    // found version condition or "now", find first timestamp that is younger than target timestamp
                    for (TimeStamp ts : timeStampMap.keySet()) {
                        if (targetVTS.before(ts)) {
                            newTargetPOID = timeStampMap.get(ts);
                            if (selectLatest && targetPOID.isTOE()) {
                                continue;
                            }
                            break;
                        }
                    }
                } else {
                    // A wildcard without a timestamp picks the youngest version, which is the last
                    // value of the ascending map. A wildcard with a timestamp needs an exact match
                    // and otherwise adds nothing.
                    if ((targetVTS == null) && timeStampMap.size() > 0) {

                        // timestamp is null, get last element (youngest timestamp) of timeStampMap
                        List<POID> sortedPOIDs = new ArrayList<>(timeStampMap.values());
                        newTargetPOID = sortedPOIDs.get(sortedPOIDs.size() - 1);
                    } else {
                        newTargetPOID = timeStampMap.get(targetVTS);
                    }
                }

                if (newTargetPOID != null) {
                    // An EOL hit is rebuilt from its RCID, type, name and its timestamp's version
                    // string, so the added POID carries the version rather than the EOL entry
                    // itself.
                    if (newTargetPOID.isEOL()) {
                        newTargetPOID = new POID(newTargetPOID.getRCID(), newTargetPOID.getTypeName(), newTargetPOID.getName(), newTargetPOID.getVTS().getVersionString());
                    }
                    poidSet.add(newTargetPOID);
                }
            }
        }
        return poidSet;
    }

    private Set<POID> getPOIDsFromAttrMap(Map<POID<? extends Instance>, Object> targetMap) {
        Set<POID> poidSet = new HashSet<>();
        for (Object attr : targetMap.values()) {
            if (attr != null) {
                poidSet.addAll(getPOIDsFromAttr(attr));
            }
        }
        return poidSet;
    }

    /**
     * A collection attribute adds one POID per element, and any other value adds a single POID.
     */
    private Set<POID> getPOIDsFromAttr(Object attr) {
        Set<POID> poidSet = new HashSet<>();
        if (attr instanceof Collection) {
            Collection attrValues = (Collection) attr;
            for (Object attrValue : attrValues) {
                poidSet.add(getPOIDFromAttrValue(attrValue));
            }
        } else {
            poidSet.add(getPOIDFromAttrValue(attr));
        }
        return poidSet;
    }

    /**
     * Strings are parsed as POIDs and POID values are used as they are. Any other value type
     * raises IllegalArgumentException.
     */
    private POID getPOIDFromAttrValue(Object attrValue) {
        if (attrValue instanceof String) {
            return new POID((String) attrValue);
        }
        if (attrValue instanceof POID) {
            return (POID) attrValue;
        }
        throw new IllegalArgumentException("attribute value " + attrValue + " cannot be converted into a POID");
    }

    /**
     * Fifty characters for the progress display in scanNGs, with a digit marking every fifth
     * position.
     */
    static final String STARS = "****1****2****3****4****5****6****7****8****9****0";

    static {
        // Fills the operator symbols used by buildLDAPExpr.
        opMap.put(UnaryOperator.NOT, "!");
        opMap.put(BinaryOperator.AND, "&");
        opMap.put(BinaryOperator.OR, "|");
        opMap.put(BinaryOperator.EQUALS, "=");
        opMap.put(BinaryOperator.NOT_EQUALS, "!=");
    }
}
