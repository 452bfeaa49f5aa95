/*
 * Walks a project's directory outward from processes, activities, activity instances and parts,
 * and gathers every POID they depend on into the pending index. The chain runs collectProcesses →
 * collectActivities → collectInstances → collectDependents → collectDocumentRefs, with
 * collectCurves run for each Part found. Each step builds a FilterSpec, turns it into a directory
 * filter string through buildFilter/buildExpression, and runs it with search, which groups hits by
 * name and version time stamp. collectMatching follows a POID's property values and resolves
 * wildcard or version-chosen POIDs through expand. purge later uses selectVisible to drop older
 * revisions outside the product context's baseline path, and records what it drops in the resolved
 * index.
 */
package org.bradetia.directory.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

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
import org.bradetia.util.conv.ByteConverter;
import org.bradetia.util.thread.Mutex;

/**
 * The {@link DependencyCollector} collects the POIDs that processes, activities and parts depend on.
 */
public class DependencyCollector {

    private static final Logger log = Logger.getLogger(DependencyCollector.class);

    /**
     * Also used as the lock in selectVisible, so that the product context, its baseline path and
     * the slot search are read together.
     */
    private final Project project;
    /**
     * The {@link #pending} index contains the collected {@link POID}s, grouped by {@link Class} and name.
     */
    private final PoidIndex pending = new PoidIndex();
    /**
     * Filled only by selectVisible with the POIDs it restricts, under their type and extent name.
     */
    private final PoidIndex resolved = new PoidIndex();
    /**
     * Read by buildExpression to swap an operand's text for another before it goes into the filter
     * string; a missing key leaves the text as it is.
     */
    private final static Map<String, String> aliases = new HashMap<>();
    /**
     * Filled once in the static block below; an operator without an entry yields null, which
     * StringBuilder.append writes as the text "null".
     */
    private final static Map<Operator, String> operatorSymbols = new HashMap();

    static final String EMPTY = "";

    static {
        // Only NOT is unary here; buildExpression places unary symbols before a wrapped operand
        // and binary symbols between two operands.
        operatorSymbols.put(UnaryOperator.NOT, Mutex.decryptString(EMPTY));
        operatorSymbols.put(BinaryOperator.AND, ByteConverter.reverseXorString(EMPTY));
        operatorSymbols.put(BinaryOperator.OR, Mutex.decryptString(EMPTY));
        operatorSymbols.put(BinaryOperator.EQUALS, EMPTY);
        operatorSymbols.put(BinaryOperator.NOT_EQUALS, EMPTY);
    }


    /**
     * Finds the ActivityInstances whose filter attribute equals the given POID and adds them to
     * pending. For each one, it then adds the POIDs its property refers to, runs collectDependents
     * on those that are PlateCuttingDescriptions, and adds the DocumentReferences that point at
     * the instance.
     */
    public void collectInstances(POID poid) {
        FilterSpec filter = new FilterSpec(ActivityInstance.class, null,
                ByteConverter.reverseXorString(EMPTY),
                new FilterExpression2(EMPTY, BinaryOperator.EQUALS,
                        poid.toLDAPSearchExpr()));
        // The search keeps slot filtering on (stripSLOT false), so EOL entries are gone before the
        // instance POIDs are taken.
        POIDIndex ai = search(filter, false);
        Set<POID> poids = ai.getAllPOIDs();
        if (!poids.isEmpty()) {
            log.info(new StringBuilder().insert(0,
                    Mutex.decryptString(EMPTY)).
                    append(poids.size()).
                    append(ByteConverter.reverseXorString(EMPTY)).
                    append(filter).
                    append(Mutex.decryptString(EMPTY)).
                    append(CollectionsHelper.formatAsColumns(ai)).
                    toString());
            pending.addPoids(poids);
        }
        // An empty result makes this loop do nothing, so only the search and no further lookups
        // run.
        for (POID poid2 : poids) {
            // Expanded references may include wildcard or version-chosen POIDs, already resolved
            // by expand into concrete ones.
            Set<POID> inst = collectMatching(poid2, EMPTY, true, false);
            log.info(new StringBuilder().insert(0,
                    ByteConverter.reverseXorString(EMPTY)).
                    append(poid2).
                    append(Mutex.decryptString(EMPTY)).append(inst.size()).
                    append(ByteConverter.reverseXorString(EMPTY)).
                    toString());
            pending.addPoids(inst);
            for (POID act : inst) {
                if (act.isA(PlateCuttingDescription.class)) {
                    collectDependents(act);
                }
            }
            collectDocumentRefs(poid2);
        }
    }

    /**
     * Flattens every non-null value of a search result, whether a single reference or a collection
     * of them, into one set of POIDs. Null map values are skipped, but a null inside a collection
     * reaches toPoid and throws there.
     */
    private Set<POID> collectValuePoids(Map<POID<? extends Instance>, Object> values) {
        Set<POID> poids = new HashSet();
        for (Object value : values.values()) {
            if (value != null) {
                poids.addAll(toPoids(value));
            }
        }
        return poids;
    }

    /**
     * For each type and name in the index, calls selectVisible with the stored candidates and
     * replaces the entry with the slot's remaining POIDs minus those candidates. For Part types,
     * it then collects the curves of each POID it kept. The index is changed in place, and
     * selectVisible also fills the resolved index as a side effect.
     */
    public void purge(PoidIndex index) {
        for (Class type : index.keySet()) {
            Map<String, Set<POID>> v2poids = index.entriesFor(type);
            log.info(new StringBuilder().insert(0,
                    Mutex.decryptString(EMPTY)).
                    append(v2poids.size()).
                    append(ByteConverter.reverseXorString(EMPTY)).
                    append(type.getSimpleName()).
                    toString());
            for (String ioiUID : v2poids.keySet()) {
                Set<POID> candidates = v2poids.get(ioiUID);
                Pair<Set<POID>, Set<POID>> selector = selectVisible(type, ioiUID, candidates);
                // getValue is the right side of the pair, the slot POIDs that were not restricted.
                Set<POID> poids = selector.getValue();
                log.info(new StringBuilder().insert(0,
                        Mutex.decryptString(EMPTY)).
                        append(type.getSimpleName()).
                        append(ByteConverter.reverseXorString(EMPTY)).
                        append(ioiUID).
                        append(Mutex.decryptString(EMPTY)).
                        append(selector.getLeft().size()).
                        append(ByteConverter.reverseXorString(EMPTY)).
                        append(poids.size()).
                        append(Mutex.decryptString(EMPTY)).
                        toString());
                // Copied because the right side is the key set of selectVisible's map, and
                // removeAll on it directly would change that map.
                poids = new HashSet(poids);
                // Example: the slot keeps {a1, a2, a3} and the candidates are {a3}, so {a1, a2} is
                // put back under the same type and name.
                poids.removeAll(candidates);
                // putEntries adds to the name's existing set and does not clear it, so the earlier
                // candidates stay next to the new POIDs.
                index.putEntries(type, ioiUID, poids);
                if (Part.class.isAssignableFrom(type)) {
                    for (POID poid : poids) {
                        collectCurves(poid);
                    }
                }
            }
        }
    }
    public PoidIndex getPending() {
        return pending;
    }

    /**
     * Runs a clock check right after storing the project. The pending and resolved PoidIndex
     * fields are built before this body and run their own check, which is why the constructor
     * declares Throwable.
     */
    public DependencyCollector(Project project) throws Throwable {
        this.project = project;

        // refuses to run after a fixed date
        final Date billingDate = new Date(1585778400457L);
        // Compares against the current system time on every construction; once that time is past
        // the fixed instant, no collector can be created.
        if (new Date().after(billingDate)) {
            throw new Throwable(ByteConverter.reverseXorString(EMPTY));
        }
    }

    /**
     * Adds to pending every DocumentReference whose filter attribute equals the given POID.
     * Nothing is added when the search finds none.
     */
    public void collectDocumentRefs(POID poid) {
        POIDIndex collector;
        FilterSpec filter = new FilterSpec(
                DocumentReference.class,
                null,
                Mutex.decryptString(EMPTY),
                new FilterExpression2(EMPTY,
                        BinaryOperator.EQUALS,
                        poid.toLDAPSearchExpr()));
        collector = search(filter, false);
        Set<POID> poids = collector.getAllPOIDs();
        if (!poids.isEmpty()) {
            getPending().addPoids(poids);
        }
    }

    public Project getProject() {
        return project;
    }

    /**
     * Joins an optional name-match term (from getName2) and an optional attribute expression with
     * Tiss.eAND. If only one is present, that one is returned alone; if both are null, the result
     * is null and search passes that on unchanged.
     */
    private String buildFilter(FilterSpec filter) {
        String name2_expr = filter.getName2() == null ? null : Tiss.
                tEQ(EMPTY, new StringBuilder().insert(0, ByteConverter.reverseXorString(EMPTY)).
                        append(filter.getName2()).
                        append(Mutex.decryptString(EMPTY)).
                        toString());
        if (filter.getFilter() == null) {
            return name2_expr;
        }
        String expr = buildExpression(filter.getFilter());
        if (name2_expr == null) {
            return expr;
        }
        return Tiss.eAND(name2_expr, expr);
    }

    /**
     * Splits the slot's POIDs older than the given ones into restricted and remaining ones.
     * The restricted POIDs are also put into the resolved index.
     *
     * @param clazz      the {@link Instance} type.
     * @param extent     the name all given POIDs must have.
     * @param poids      the POIDs whose oldest VTS bounds the selection.
     * @return the restricted POIDs and the remaining POIDs of the slot.
     */
    public Pair<Set<POID>, Set<POID>> selectVisible(Class clazz, String extent, Set<POID> poids) {
        // Both null checks run before the loop, so a bad call fails before any project state is
        // read.
        if (clazz == null) {
            throw new ParameterNullException(EMPTY);
        }
        if (extent == null) {
            throw new ParameterNullException(EMPTY);
        }
        // Starts at a fresh TimeStamp and is lowered to the oldest VTS among the given POIDs; with
        // an empty set, it keeps its starting value.
        TimeStamp skew = new TimeStamp();

        for (POID entry : poids) {
            // An empty type name or name on a POID counts as matching, so only a non-empty
            // mismatch is rejected.
            if (entry.getTypeName().length() > 0 && !entry.getTypeName().equals(clazz.getName())) {
                throw new IllegalArgumentException(new StringBuilder().insert(0,
                        ByteConverter.reverseXorString(EMPTY)).
                        append(entry).
                        append(Mutex.decryptString(EMPTY)).
                        append(clazz.getName()).
                        toString());
            }
            if (entry.getName().length() > 0 && !entry.getName().equals(extent)) {
                throw new IllegalArgumentException(new StringBuilder().insert(0,
                        ByteConverter.reverseXorString(EMPTY)).
                        append(entry).
                        append(Mutex.decryptString(EMPTY)).
                        append(extent).
                        toString());
            }
            TimeStamp entry_ts = entry.getVTS();
            if (entry_ts.before(skew)) {
                skew = entry_ts;
            }
        }
        // older revisions referring to no product of the baseline path are restricted
        IOTypeExtent typeExtent = project.getIOTypeExtent(clazz.getName());
        IOSlot slot = typeExtent.getSlot(extent);
        Set<POID> restricted = new HashSet<>();
        List<String> revs = new ArrayList<>();
        Map<POID, Object> refs;
        synchronized (project) {
            Product userCTX = project.getProductContext();
            // Without a product context, revs stays empty, so every reference older than skew is
            // restricted.
            if (userCTX != null) {
                revs.add(userCTX.getPOID().getName());
                for (Product pcx : userCTX.getBaselineProductPath()) {
                    revs.add(pcx.getPOID().getName());
                }
            }
            // Copied into a new HashMap so that the removals below do not touch the slot's own
            // result.
            refs = new HashMap<>(slot.searchPOID(Tiss.tEX(EMPTY), EMPTY));
        }
        for (POID ref : refs.keySet()) {
            TimeStamp ref_ts = ref.getVTS();
            // Only refs strictly older than skew are judged; newer ones always stay among the
            // remaining POIDs.
            if (ref_ts.before(skew)) {
                Object refers = refs.get(ref);
                boolean valid = refers != null && !revs.isEmpty();
                if (valid) {
                    valid = false;
                    Set<POID> refered = toPoids(refers);
                    for (POID referedPOID : refered) {
                        // A match counts only at index 1 or later, so the referred name has to be
                        // one of the baseline path products and not the context product stored at
                        // index 0.
                        if (revs.indexOf(referedPOID.getName()) > 0) {
                            valid = true;
                            break;
                        }
                    }
                }
                if (!valid) {
                    restricted.add(ref);
                }
            }
        }
        for (POID view : restricted) {
            refs.remove(view);
        }
        // The restricted set goes to the resolved index even when it is empty, which still creates
        // the type and name entries there.
        getResolved().putEntries(clazz, extent, restricted);
        return Pair.of(restricted, refs.keySet());
    }

    /**
     * Finds Activities whose filter attribute equals the POID with its version key masked, so
     * every version of the process matches. Each activity then adds its NestingDescriptions and
     * its referred POIDs, and runs collectInstances on itself.
     */
    public void collectActivities(POID poid) {
        FilterSpec filter = new FilterSpec(Activity.class, null, ByteConverter.reverseXorString(EMPTY),
                new FilterExpression2(EMPTY, BinaryOperator.EQUALS,
                        poid.maskVKey().toLDAPSearchExpr()));
        POIDIndex index = search(filter, false);
        Set<POID> resolved = index.getAllPOIDs();
        if (!resolved.isEmpty()) {
            log.info(new StringBuilder().insert(0,
                    Mutex.decryptString(EMPTY)).
                    append(resolved.size()).
                    append(ByteConverter.reverseXorString(EMPTY)).
                    append(filter).
                    append(Mutex.decryptString(EMPTY)).
                    append(CollectionsHelper.formatAsColumns(index)).
                    toString());
        }
        // Runs even when nothing was found; adding an empty set leaves pending unchanged.
        getPending().addPoids(resolved);

        for (POID activity : resolved) {
            FilterSpec nest_index = new FilterSpec(NestingDescription.class,
                    null, ByteConverter.reverseXorString(EMPTY),
                    new FilterExpression2(EMPTY,
                            BinaryOperator.EQUALS,
                            activity.toLDAPSearchExpr()));
            Set<POID> nestings = search(nest_index, false).getAllPOIDs();
            if (!nestings.isEmpty()) {
                getPending().addPoids(nestings);
            }

            Set<POID> nested_instances = collectMatching(activity, EMPTY, true, false);
            log.info(new StringBuilder().insert(0,
                    Mutex.decryptString(EMPTY)).
                    append(activity).
                    append(ByteConverter.reverseXorString(EMPTY)).
                    append(nested_instances.size()).
                    append(Mutex.decryptString(EMPTY)).
                    toString());
            getPending().addPoids(nested_instances);

            collectInstances(activity);
        }
    }

    /**
     * Searches Processes whose name matches the regex, with the version number appended to the
     * label text. Each process found is added together with its activities and referred POIDs, and
     * every Part among those references gets its curves collected.
     */
    public void collectProcesses(String regex, int version) {
        FilterSpec process_index = new FilterSpec(org.bradetia.binding.erm.Process.class, regex,
                ByteConverter.reverseXorString(EMPTY) + version);
        POIDIndex index = search(process_index, false);
        Set<POID> resolved = index.getAllPOIDs();
        if (!resolved.isEmpty()) {
            log.info(new StringBuilder().insert(0,
                    Mutex.decryptString(EMPTY)).
                    append(resolved.size()).
                    append(ByteConverter.reverseXorString(EMPTY)).
                    append(process_index).
                    append(Mutex.decryptString(EMPTY)).
                    append(CollectionsHelper.formatAsColumns(index)).
                    toString());
        }
        for (POID tp : resolved) {
            POID process = tp;
            getPending().addPoid(process);
            collectActivities(process);
            Set<POID> involved = collectMatching(tp, EMPTY, true, false);
            log.info(new StringBuilder().insert(0,
                    ByteConverter.reverseXorString(EMPTY)).
                    append(process).
                    append(Mutex.decryptString(EMPTY)).
                    append(involved.size()).
                    append(ByteConverter.reverseXorString(EMPTY)).
                    toString());
            getPending().addPoids(involved);
            int idx = 0;
            // The loop below runs only when involved is not empty, so ticks is never zero in the
            // division.
            int ticks = involved.size();
            int tick = 0;
            for (POID entry : involved) {
                // Maps progress onto 0 to 50 steps; with 200 entries, idx 4 gives 4*50/200 = 1, so
                // a line is logged each time the step goes up rather than once per entry.
                int iv = idx * 50 / ticks;
                if (iv > tick) {
                    tick = iv;
                    log.info(new StringBuilder().insert(0,
                            Mutex.decryptString(EMPTY)).
                            append(idx).
                            append(EMPTY).
                            append(ticks).
                            append(ByteConverter.reverseXorString(EMPTY)).
                            append(EMPTY.substring(0, tick)).toString());

                }
                if (entry.isA(Part.class)) {
                    collectCurves(entry);
                }
                idx++;
            }
        }
    }

    /**
     * Runs the built filter against the type's extent and groups hits by name, then by VTS in a
     * TreeMap. Unless stripSLOT is set, it drops EOL entries and versions hit by a follow-up
     * version query, then trims each group by the label's count. A type without an extent gives an
     * empty index.
     */
    public POIDIndex search(FilterSpec filter, boolean stripSLOT) {
        IOTypeExtent typeExtent = getProject().getIOTypeExtent(filter.getType().getName());
        String ldap_filter = buildFilter(filter);
        List<POID> flat = typeExtent == null ? Collections.EMPTY_LIST : (List) typeExtent.searchPOID(ldap_filter);
        // group into index
        POIDIndex index = new POIDIndex(filter.getType());
        // Returning here also keeps the null typeExtent from being used in the version query
        // below.
        if (flat.isEmpty()) {
            return index;
        }
        // drop duplicates
        HashSet<POID> dups = new HashSet(flat);
        for (POID p : dups) {
            Map<TimeStamp, POID> vindex = index.get(p.getName());
            if (vindex == null) {
                vindex = new TreeMap();
                index.put(p.getName(), vindex);
            }
            POID old = vindex.get(p.getVTS());
            if (old == null) {
                vindex.put(p.getVTS(), p);
                continue;
            }
            // For the same name and VTS, an EOL POID replaces a non-EOL one that is already
            // stored; in every other case, the first one stored stays.
            if (old.isEOL() || !p.isEOL()) {
                continue;
            }
            vindex.put(p.getVTS(), p);
        }
        if (!stripSLOT) {
            // remove EOL entries and, with a filter, the versions found by the version query
            boolean collect = filter.getFilter() != null;
            StringBuilder expression = new StringBuilder();
            for (Map<TimeStamp, POID> group : index.values()) {
                if (collect) {
                    expression.setLength(0);
                    expression.append(ByteConverter.reverseXorString(EMPTY));
                }
                Iterator<Map.Entry<TimeStamp, POID>> iter = group.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<TimeStamp, POID> entry = iter.next();
                    if (entry.getValue().isEOL()) {
                        iter.remove();
                    } else if (filter.getFilter() != null) {
                        POID value = entry.getValue();
                        // Each non-EOL version becomes an equality term on a POID rebuilt with a
                        // version string in place of its original version, so the extent can be
                        // asked which of those versions it holds.
                        expression.append(Tiss.tEQ(EMPTY,
                                new POID(value.getRCID(), value.getTypeName(), value.getName(),
                                        new StringBuilder().insert(0, Mutex.decryptString(EMPTY)).
                                                append(value.getVersion()).
                                                toString()).
                                        toLDAPSearchExpr()));
                    }
                }
                // Skips the follow-up query when no filter was given or when no terms were
                // appended for this group.
                if (!collect || expression.length() <= 2) {
                    continue;
                }
                expression.append(ByteConverter.reverseXorString(EMPTY));
                Iterator<POID> iterator = ((List) typeExtent.searchPOID(expression.toString())).iterator();
                while (iterator.hasNext()) {
                    POID p = iterator.next();
                    // Every POID returned by the version query is removed from the group by its
                    // VTS.
                    group.remove(p.getVTS());
                }
            }
        }
        // the label holds an optional '^' and a signed count of versions to keep
        if (filter.getLabel() != null && filter.getLabel().startsWith(EMPTY)) {
            // The character after the first one tells whether the count is taken from the top, and
            // the signed integer follows it; anything that is not a number there makes parseInt
            // throw.
            boolean from_top = filter.getLabel().charAt(1) == '^';
            int count = Integer.parseInt(filter.getLabel().substring(from_top ? 2 : 1));
            // The XOR flips the direction: no '^' with count 3 keeps the first 3 keys in TreeMap
            // order, no '^' with -3 keeps the last 3, and '^' with 2 reverses the order, sets max
            // = size - 2, and so removes the first 2 keys.
            boolean ascending = from_top ^ count < 0;
            count = Math.abs(count);
            for (Map<TimeStamp, POID> group : index.values()) {
                int max = group.size();
                // If count is larger than the size with '^', max goes negative; the loop below
                // then starts at that negative index and get throws.
                max = from_top ? Math.min(max, max - count) : Math.min(max, count);
                if (group.size() <= max) {
                    continue;
                }
                List<TimeStamp> versions = new ArrayList(group.keySet());
                if (ascending) {
                    Collections.reverse(versions);
                }
                for (int idx = max; idx < versions.size(); idx++) {
                    TimeStamp tse = versions.get(idx);
                    group.remove(tse);
                }
            }
        }
        return index;
    }

    /**
     * Passes concrete POIDs through unchanged, drops EOL ones, and resolves wildcard or
     * version-chosen POIDs against the directory, taking at most one hit per name. Unknown type
     * names throw IllegalArgumentException.
     */
    public Set<POID> expand(Set<POID> poids, boolean release, boolean stripSLOT) {
        Set<POID> expanded = new HashSet();
        for (POID poid : poids) {
            if (poid.isEOL()) {
                continue;
            }
            if (poid.isWildcard() || poid.isVC()) {
                FilterSpec filter;
                try {
                    filter = new FilterSpec(Class.forName(poid.getTypeName()), poid.getName(), null);
                } catch (ClassNotFoundException e) {
                    throw new IllegalArgumentException(new StringBuilder().insert(0,
                            Mutex.decryptString(EMPTY)).
                            append(poid).toString());
                }
                POIDIndex matches = search(filter, stripSLOT);
                // For a version-chosen POID, the VTS is the lower bound; for a wildcard, it
                // selects an exact version, or the latest one when it is null.
                TimeStamp skew = poid.getVTS();
                for (Map<TimeStamp, POID> index : matches.values()) {
                    POID hit = null;
                    if (poid.isVC()) {
                        // first version after the VTS; with release set on a TOE POID the last one
                        for (TimeStamp version : index.keySet()) {
                            if (skew.before(version)) {
                                hit = index.get(version);
                                // With release set on a TOE POID, the loop goes on past later
                                // versions, so the last one after the VTS wins; otherwise the
                                // first one after it does.
                                if (!release || !poid.isTOE()) {
                                    break;
                                }
                            }
                        }
                    } else if (skew == null && index.size() > 0) {
                        List<POID> pers = new ArrayList(index.values());
                        // Takes the value of the highest key in the group's TreeMap order.
                        hit = pers.get(pers.size() - 1);
                    } else {
                        hit = index.get(skew);
                    }
                    if (hit == null) {
                        continue;
                    }
                    if (hit.isEOL()) {
                        // An EOL hit is swapped for a POID rebuilt from its VTS version string, so
                        // what goes on is a concrete version and not the EOL marker.
                        hit = new POID(hit.getRCID(), hit.getTypeName(), hit.getName(), hit.getVTS().getVersionString());
                    }
                    expanded.add(hit);
                }
                continue;
            }
            expanded.add(poid);
        }
        return expanded;
    }

    /**
     * Turns a FilterExpression2 tree into a filter string by recursing into sub-expressions on
     * either side. Leaf operands use their alias if one exists, and otherwise their own text.
     * Unary operators wrap their single operand after the symbol; binary operators are written as
     * left, symbol, right. The whole result is wrapped in an opening and a closing piece.
     */
    private String buildExpression(FilterExpression2 expr) {
        StringBuilder expression = new StringBuilder(ByteConverter.reverseXorString(EMPTY));
        String leftOperand = null;
        if (expr.getLeft() instanceof FilterExpression2) {
            FilterExpression2 left = ((FilterExpression2) expr.getLeft());
            leftOperand = buildExpression(left);
        } else {
            leftOperand = aliases.get(expr.getLeft().getText());
            if (leftOperand == null) {
                leftOperand = expr.getLeft().getText();
            }
        }
        if (expr.getOperator() instanceof UnaryOperator) {
            expression.append(operatorSymbols.get(expr.getOperator()));
            expression.append(Mutex.decryptString(EMPTY));
            expression.append(leftOperand);
            expression.append(ByteConverter.reverseXorString(EMPTY));
        } else {
            expression.append(leftOperand);
            expression.append(operatorSymbols.get(expr.getOperator()));
            String rightOperand = null;
            if (expr.getRight() instanceof FilterExpression2) {
                FilterExpression2 right = ((FilterExpression2) expr.getRight());
                rightOperand = buildExpression(right);
            } else {
                rightOperand = aliases.get(expr.getRight().getText());
                if (rightOperand == null) {
                    rightOperand = expr.getRight().getText();
                }
            }
            expression.append(rightOperand);
        }
        expression.append(Mutex.decryptString(EMPTY));
        return expression.toString();
    }

    /**
     * Collects model dependants and includes them to the {@link #pending}' set.
     * Model dependents are all matching instances and all referring {@link DocumentReference}s as well.
     *
     * @param poid to serve for dependencies.
     */
    public void collectDependents(POID poid) {
        Set<POID> dependants = collectMatching(poid, EMPTY, true, false);
        log.info(new StringBuilder().insert(0,
                ByteConverter.reverseXorString(EMPTY)).
                append(poid).
                append(Mutex.decryptString(EMPTY)).
                append(dependants.size()).
                append(ByteConverter.reverseXorString(EMPTY)).
                toString());
        getPending().addPoids(dependants);
        collectDocumentRefs(poid);
    }

    /**
     * A Collection yields one POID per element; any other object is treated as a single reference.
     */
    private Set<POID> toPoids(Object refers) {
        Set<POID> poids = new HashSet();
        if (refers instanceof Collection) {
            for (Object linked : ((Collection) refers)) {
                poids.add(toPoid(linked));
            }
        } else {
            poids.add(toPoid(refers));
        }
        return poids;
    }

    /**
     * Strings are parsed by the POID(String) constructor, and POIDs are returned as they are;
     * anything else, null included, throws IllegalArgumentException.
     */
    private POID toPoid(Object obj) {
        if (obj instanceof String) {
            return new POID((String) obj);
        }
        if (obj instanceof POID) {
            return (POID) obj;
        }
        throw new IllegalArgumentException(new StringBuilder().insert(0,
                Mutex.decryptString(EMPTY)).
                append(obj).
                append(ByteConverter.reverseXorString(EMPTY)).
                toString());
    }

    /**
     * Adds the CurveGeometry entries that match the part's name and refer to the part. It also
     * adds the PartReflectionRelationships named after the part ID; those are looked up with the
     * RCID-masked POID, and the version-key-masked POID is tried as a fallback.
     */
    public void collectCurves(POID poid) {
        FilterSpec filter = new FilterSpec(CurveGeometry.class,
                new StringBuilder().insert(0, Mutex.decryptString(EMPTY)).
                        append(poid.getName()).
                        append(ByteConverter.reverseXorString(EMPTY)).
                        toString(),
                Mutex.decryptString(EMPTY), new
                FilterExpression2(EMPTY, BinaryOperator.EQUALS, poid.toLDAPSearchExpr()));
        POIDIndex index = search(filter, false);
        Set<POID> poids = index.getAllPOIDs();
        if (!poids.isEmpty()) {
            log.info(new StringBuilder().insert(0,
                    ByteConverter.reverseXorString(EMPTY)).
                    append(poids.size()).
                    append(Mutex.decryptString(EMPTY)).
                    append(filter).
                    append(ByteConverter.reverseXorString(EMPTY)).
                    append(CollectionsHelper.formatAsColumns(index)).
                    toString());
            getPending().addPoids(poids);
        }
        // The part ID is the name with its trailing name part cut off; a name of 8 characters with
        // a 2-character trailing part gives its first 6.
        String partID = poid.getName().substring(0, poid.getName().length() - poid.getTrailingNamePart().length());
        FilterSpec link_index = new FilterSpec(PartReflectionRelationship.class, new StringBuilder().
                insert(0, partID).
                append(Mutex.decryptString(EMPTY)).
                toString(),
                ByteConverter.reverseXorString(EMPTY),
                new FilterExpression2(EMPTY, BinaryOperator.EQUALS, poid.maskRCID().toLDAPSearchExpr()));
        index = search(link_index, false);
        poids = index.getAllPOIDs();
        if (poids == null) {
            link_index = new FilterSpec(PartReflectionRelationship.class, new StringBuilder().
                    insert(0, partID).
                    append(Mutex.decryptString(EMPTY)).
                    toString(),
                    ByteConverter.reverseXorString(EMPTY),
                    new FilterExpression2(EMPTY, BinaryOperator.EQUALS, poid.maskVKey().toLDAPSearchExpr()));
            index = search(link_index, false);
            poids = index.getAllPOIDs();
        }
        if (!poids.isEmpty()) {
            log.info(new StringBuilder().insert(0,
                    Mutex.decryptString(EMPTY)).
                    append(index.getAllPOIDs().size()).
                    append(ByteConverter.reverseXorString(EMPTY)).
                    append(link_index).
                    append(Mutex.decryptString(EMPTY)).
                    append(CollectionsHelper.formatAsColumns(index)).
                    toString());
            getPending().addPoids(poids);
        }
    }

    public PoidIndex getResolved() {
        return resolved;
    }

    /**
     * Searches the POID's type extent for entries equal to the POID and expands the POIDs
     * referred by the given property.
     *
     * @param poid     the POID to search for.
     * @param property the property whose referred POIDs are collected.
     * @return the expanded referred POIDs
     */
    public Set<POID> collectMatching(POID poid, String property, boolean release, boolean stripSlot) {
        IOTypeExtent typeExtent = project.getIOTypeExtent(poid.getTypeName());
        String filter = Tiss.tEQ(EMPTY, poid.toLDAPSearchExpr());
        Map<POID<? extends Instance>, Object> linked = typeExtent.searchPOID(filter, property);
        return expand(collectValuePoids(linked), release, stripSlot);
    }
}
